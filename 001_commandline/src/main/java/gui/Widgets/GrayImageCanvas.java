/*
 * Panel that paints one image, scaled by a zoom factor and centred in its area. getFrame wraps the
 * panel in a scroll pane and adds a slider below it. The slider listener writes the scale field
 * that both paintComponent and getPreferredSize read. Slider value v maps to scale (v + 4) / 20,
 * giving a range of 0.25 to 2.0.
 */
package gui.Widgets;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GrayImageCanvas extends JPanel {
	final BufferedImage bufferedImage;
	double scale = 1;
	Canvas canvas;

	public GrayImageCanvas(BufferedImage bufferedImage) {
		this.bufferedImage = bufferedImage;
		this.setName("ImageCanvas");
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		// Offsets by half the leftover space: a 500-wide panel with a 200-wide image at scale 1.5
		// (300 wide) starts the image at x = 100.
		AffineTransform at = AffineTransform.getTranslateInstance((getWidth() - scale * bufferedImage.getWidth()) / 2,
				(getHeight() - scale * bufferedImage.getHeight()) / 2);
		at.scale(scale, scale);

		g2.drawRenderedImage(bufferedImage, at);
	}

	@Override
	public Dimension getPreferredSize() {
		// The preferred size follows the zoom, which lets the scroll pane grow or shrink its
		// scrollable area.
		int w = (int) (scale * bufferedImage.getWidth());
		int h = (int) (scale * bufferedImage.getHeight());
		return new Dimension(w, h);
	}

	private JSlider getSlider() {
		final int min = 1;
		final int max = 36;
		final int labelInc = 5;
		// A start value of 16 maps to (16 + 4) / 20 = 1.0, which matches the field's initial
		// scale.
		final JSlider slider = new JSlider(min, max, 16);
		slider.setMajorTickSpacing(labelInc);
		slider.setMinorTickSpacing(1);
		slider.setPaintTicks(true);
		// Minor spacing is 1, so snapping still allows every integer from 1 to 36.
		slider.setSnapToTicks(true);
		slider.setLabelTable(getLabelTable(min, max, labelInc));
		slider.setPaintLabels(true);
		slider.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				int sliderValue = slider.getValue();
				// Value 1 gives 0.25 and value 36 gives 2.0.
				scale = (sliderValue + 4) / 20.0;
				// revalidate is needed so the scroll pane reads the new preferred size; repaint
				// alone would redraw without resizing.
				GrayImageCanvas.this.revalidate();
				GrayImageCanvas.this.repaint();
			}
		});
		return slider;
	}

	private Hashtable<Integer, JLabel> getLabelTable(int minval, int maxval, int inc) {
		Hashtable<Integer, JLabel> result = new Hashtable<Integer, JLabel>();
		// With 1, 36 and 5, labels fall on 1, 6, …, 36 and read 0.25, 0.50, …, 2.00.
		for (int i = minval; i <= maxval; i += inc) {
			String s = String.format("%.2f", ((i + 4) / 20.0));
			JLabel lbl = new JLabel(s);
			result.put(i, lbl);
		}
		return result;
	}

	/**
	 * Each call builds a new slider and a new scroll pane around this panel, and a component can
	 * have only one parent.
	 */
	public JComponent getFrame() {

		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(new JScrollPane(this), BorderLayout.CENTER);
		result.add(getSlider(), BorderLayout.PAGE_END);
		result.setSize(400, 400);
		result.setLocation(200, 200);
		result.setVisible(true);

		return result;
	}
}
