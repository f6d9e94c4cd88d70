/*
 * Builds a panel of three JOGL canvases with one OpenGLSettingsPanel each. All three renderers
 * register with one shared MouseRotation, but only the main canvas receives mouse input. The main
 * canvas spans two rows on the left. Two smaller 3D views stack on the right, one showing only
 * vertical offsets and one without them. The settings panels repeat that arrangement in the rows
 * below.
 */
package gui.OpenGL;

import commandline.dataToImage.MeshToImageDataFilter;

import gui.Widgets.OpenGLSettingsPanel;
import gui.navigation.MouseRotation;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class OpenGLPanel {

	public static JPanel getOpenGLJPanelWithPanel(JFrame f, MeshToImageDataFilter filter, 
			Dimension dimension) {
		// All three canvases share these capabilities: hardware acceleration, double buffering and
		// 8 bits per RGBA channel.
		final GLCapabilities caps = new GLCapabilities(GLProfile.getDefault());
		caps.setHardwareAccelerated(true);
		caps.setDoubleBuffered(true);
		caps.setRedBits(8);
		caps.setBlueBits(8);
		caps.setGreenBits(8);
		caps.setAlphaBits(8);

		GLCanvas mainCanvas = new GLCanvas(caps);
		mainCanvas.setSize(new Dimension(200, 200));

		MouseRotation mouseRotation = new MouseRotation(500f);

		mouseRotation.addRepaintListeners(mainCanvas);

		MovableTestRenderer mainTestRenderer = new MovableTestRenderer(filter,dimension,mouseRotation);
		mainCanvas.addGLEventListener(mainTestRenderer);
		// Only the main canvas forwards mouse events, so dragging happens there. The smaller
		// canvases follow through the shared rotation and its repaint list.
		mainCanvas.addMouseListener(mainTestRenderer);
		mainCanvas.addMouseMotionListener(mainTestRenderer);

		OpenGLSettingsPanel openGLSettingsPanel = new OpenGLSettingsPanel(
				mainTestRenderer, mainCanvas);

		GLCanvas canvas2 = new GLCanvas(caps);
		canvas2.setSize(new Dimension(100, 100));
		mouseRotation.addRepaintListeners(canvas2);
		MovableTestRenderer testRenderer2 = new MovableTestRenderer(filter,dimension,mouseRotation);
		// This view shows only the vertical offsets, drawn in 3D. changeSettings takes a key and a
		// value from TestRenderer's constants.
		testRenderer2.changeSettings(TestRenderer.SHOW_ONLY_VERTICAL_OFFSETS, TestRenderer.TRUE);
		testRenderer2.changeSettings(TestRenderer.SHOW_3D, TestRenderer.TRUE);

		canvas2.addGLEventListener(testRenderer2);
		OpenGLSettingsPanel openGLSettingsPanel2 = new OpenGLSettingsPanel(
				testRenderer2, canvas2);

		GLCanvas canvas3 = new GLCanvas(caps);
		canvas3.setSize(new Dimension(100, 100));
		mouseRotation.addRepaintListeners(canvas3);

		MovableTestRenderer testRenderer3 = new MovableTestRenderer(filter,dimension,mouseRotation);
		testRenderer3.changeSettings(TestRenderer.SHOW_WITHOUT_VERTICAL_OFFSETS, TestRenderer.TRUE);
		testRenderer3.changeSettings(TestRenderer.SHOW_3D, TestRenderer.TRUE);

		canvas3.addGLEventListener(testRenderer3);
		OpenGLSettingsPanel openGLSettingsPanel3 = new OpenGLSettingsPanel(
				testRenderer3, canvas3);

		JPanel jPanel = new JPanel();

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object is reused for every component, so each field is set again before
		// each add. setConstraints stores a copy.
		c.fill = GridBagConstraints.BOTH;

		jPanel.setLayout(gridbag);
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.5;
		c.weighty = 0.5;
		// RELATIVE width and a height of 2 let the main canvas fill rows 0 and 1 on the left. That
		// leaves column 1 for the two REMAINDER canvases.
		c.gridheight = 2;
		gridbag.setConstraints(mainCanvas, c);
		jPanel.add(mainCanvas);

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.gridheight = 1;
		gridbag.setConstraints(canvas2, c);
		jPanel.add(canvas2);

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.gridheight = 1;
		gridbag.setConstraints(canvas3, c);
		jPanel.add(canvas3);

		c.gridwidth = GridBagConstraints.RELATIVE;
		c.gridx = 0;
		c.gridy = 2;
		c.weightx = 0.5;
		// Settings rows get weighty 0.6 against 0.5 for canvas rows, so spare height goes slightly
		// more to the settings panels.
		c.weighty = 0.6;
		// The main settings panel spans rows 2 and 3, beside the two smaller settings panels
		// stacked on the right.
		c.gridheight = 2;
		gridbag.setConstraints(openGLSettingsPanel, c);
		jPanel.add(openGLSettingsPanel);

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 1;
		c.gridy = 2;
		c.weightx = 0.5;
		c.weighty = 0.6;
		c.gridheight = 1;
		gridbag.setConstraints(openGLSettingsPanel2, c);
		jPanel.add(openGLSettingsPanel2);

		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 1;
		c.gridy = 3;
		c.weightx = 0.5;
		c.weighty = 0.6;
		c.gridheight = 1;
		gridbag.setConstraints(openGLSettingsPanel3, c);
		jPanel.add(openGLSettingsPanel3);

		return jPanel;

	}

}
