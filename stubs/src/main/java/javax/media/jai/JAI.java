/*
 * Stand-in for Java Advanced Imaging's JAI operator factory, which no registry serves: only the
 * "url" operation, which reads the image through javax.imageio.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The image is read at once, where JAI defers the read until rendering.
 */
public class JAI {

	public static RenderedOp create(String operation, Object parameter) {
		if (!"url".equalsIgnoreCase(operation)) {
			throw new IllegalArgumentException("unsupported operation: " + operation);
		}
		try {
			BufferedImage image = ImageIO.read((URL) parameter);
			if (image == null) {
				throw new IllegalArgumentException("no image reader for " + parameter);
			}
			return new RenderedOp(image);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read " + parameter, e);
		}
	}
}
