/*
 * Wraps a single-band 8-bit grayscale BufferedImage. Samples are clamped into 0..255 on write, and
 * the image can be saved as PNG, dumped as text or compared pixel by pixel with another image.
 */
package commandline.dataToImage;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.imageio.ImageIO;

public class GrayImage {
	BufferedImage image;
	WritableRaster raster;

	public GrayImage(int breedte, int hoogte) {
		image = new BufferedImage(breedte,hoogte,BufferedImage.TYPE_BYTE_GRAY);
		raster = image.getRaster();
	}

	/**
	 * Out-of-range values are clamped, e.g. -5 becomes 0 and 300 becomes 255.
	 */
	public void setSample(int x, int y, int sample) {
		if (sample < 0) {
			sample = 0;
		}
		if (sample > 255) {
			sample = 255;
		}
		raster.setSample(x, y, 0, sample);
	}

	/**
	 * to view an image after setting the samples...
	 * @return
	 */
	public BufferedImage getBufferedImage() {
		return this.image;
	}

	public void writePNG(File file) throws IOException {
		ImageIO.write(image, "PNG", file);
	}

	/**
	 * write the samples one line at a time to a stream
	 * 
	 * @param p
	 */
	public void print(PrintStream p) {
		// The outer loop runs over x, so each printed line is one column; a 4-wide, 2-high image
		// prints four lines of two values.
		for (int x = 0; x != raster.getWidth(); x++) {
			for (int y = 0; y != raster.getHeight(); y++) {
				p.print(raster.getSample(x, y, 0) + " ");
			}
			p.println("");
		}
	}

	/**
	 * Sizes and band counts must match or ImageNotEquallySizedException is thrown. Each result
	 * pixel is |a-b| of band 0, e.g. 200 and 50 give 150, which always lies in 0..255.
	 */
	public GrayImage getAbsoluteDifference(GrayImage img)
			throws ImageNotEquallySizedException {
		int hoogte = img.getBufferedImage().getHeight();
		int breedte = img.getBufferedImage().getWidth();
		int aantalband = img.getBufferedImage().getRaster().getNumBands();
		if (this.getBufferedImage().getHeight() != hoogte
				|| this.getBufferedImage().getWidth() != breedte
				|| this.getBufferedImage().getRaster().getNumBands() != aantalband) {
			throw new ImageNotEquallySizedException();
		} else {
			GrayImage result = new GrayImage(breedte, hoogte);
			for (int x = 0; x != breedte; x++) {
				for (int y = 0; y != hoogte; y++) {
					result.setSample(
							x,
							y,
							Math.abs(this.getBufferedImage().getRaster()
									.getSample(x, y, 0)
									- img.getBufferedImage().getRaster()
											.getSample(x, y, 0)));
				}
			}
			return result;
		}

	}
}
