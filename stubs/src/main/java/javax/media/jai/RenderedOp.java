/*
 * Stand-in for Java Advanced Imaging's RenderedOp, which no registry serves: the result of
 * JAI.create, an image that has already been read.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;

public class RenderedOp extends PlanarImage {

	RenderedOp(BufferedImage image) {
		super(image);
	}
}
