/*
 * A Swing component that paints a JAI image unscaled at the origin. set swaps the image and the
 * preferred size, then revalidate lets the layout resize the component and repaint redraws it.
 */
package commandline.ImageTools;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.media.jai.PlanarImage;
import javax.swing.JComponent;

/**
 * Swing component showing a PlanarImage at its own size in the top left corner; without an image
 * it stays empty.
 */
public class ImageDisplay extends JComponent {

	private PlanarImage image;

	public ImageDisplay() {
	}

	public ImageDisplay(PlanarImage image) {
		set(image);
	}

	public ImageDisplay(int width, int height) {
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * Shows the given image instead of the current one; the preferred size becomes the image size.
	 */
	public void set(PlanarImage image) {
		this.image = image;
		// The image must not be null here, since its width and height are read. A component
		// without an image comes only from the other constructors.
		setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
		revalidate();
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// getAsBufferedImage is called on every paint, and an empty component paints only its
		// background.
		if (image != null) g.drawImage(image.getAsBufferedImage(), 0, 0, null);
	}
}
