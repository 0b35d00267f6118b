package com.hy.p.network;

/**
 * Base server address, port included, ending with a slash.
 */
public class Constant {


    public static final String HOST_URL ="http://app.example:8081/";

    /** The music server's address: the setting hy.music.url (runs and tests), else HOST_URL. */
    public static String hostUrl() {
        return System.getProperty("hy.music.url", HOST_URL);
    }


}
