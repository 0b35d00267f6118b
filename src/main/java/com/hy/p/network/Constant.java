package com.hy.p.network;

/**
 * Base server address, port included, ending with a slash.
 */
public class Constant {


    public static final String HOST_URL ="http://app.example:8081/";


}
