package com.hy.p.model;

/**
 * A clip rectangle of a template's texture (MVModelInfo.getSrcClipPortList); the template files
 * this build reads give none.
 */
public class ClipPortInfo {
}
