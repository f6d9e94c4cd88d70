/*
 * Stand-in for Java Advanced Imaging's image encoder, which no registry serves: writes the image
 * in the given format through javax.imageio.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class ImageEncoder {

	private final String format;
	private final OutputStream out;

	ImageEncoder(String format, OutputStream out) {
		this.format = format;
		this.out = out;
	}

	/**
	 * Does nothing here, unlike JAI, where setParam changes how encode writes the image.
	 */
	public void setParam(BMPEncodeParam param) {
	}

	public void encode(RenderedImage image) throws IOException {
		if (!ImageIO.write(image, format, out)) {
			throw new IOException("no " + format + " writer for this image");
		}
	}
}
