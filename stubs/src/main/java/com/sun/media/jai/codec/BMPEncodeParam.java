/*
 * Stand-in for Java Advanced Imaging's BMP encoder parameters, which no registry serves: the
 * defaults, which are all the callers use.
 */
package com.sun.media.jai.codec;

/**
 * Holds no settings, unlike JAI's BMPEncodeParam, which sets version, compression and top-down
 * order.
 */
public class BMPEncodeParam {
}
