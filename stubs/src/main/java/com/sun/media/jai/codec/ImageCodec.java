/*
 * Stand-in for Java Advanced Imaging's codec factory, which no registry serves: hands the
 * encoding on to javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.OutputStream;

public class ImageCodec {

	public static ImageEncoder createImageEncoder(String format, OutputStream out, Object param) {
		// param is dropped here, unlike JAI, whose encoder takes it.
		return new ImageEncoder(format, out);
	}
}
