/*
 * Stand-in for Java Advanced Imaging's PlanarImage, which no registry serves: a small working
 * replacement that holds the image as a java.awt.image.BufferedImage.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class PlanarImage {

	protected BufferedImage image;

	protected PlanarImage(BufferedImage image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public int getNumBands() {
		return image.getRaster().getNumBands();
	}

	public Rectangle getBounds() {
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	/** A copy of the whole image's data. */
	public Raster getData() {
		return image.getData();
	}

	/** A copy of the whole image's data that may be written. */
	public WritableRaster copyData() {
		return image.copyData(null);
	}

	public BufferedImage getAsBufferedImage() {
		// This returns the held image itself, so writes to it change this image; JAI's method
		// returns a new copy.
		return image;
	}
}
