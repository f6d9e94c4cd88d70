/*
 * Read-only AWT text area that reports the current image's name, its size in Kb and its pixel
 * dimensions, all read from the shared Configuration. A file-path change and a new image both
 * rebuild the text through changeText, but only a new image adds the dimension line. printOut
 * appends lines to whatever is already shown.
 */
package gui.Widgets;

import commandline.NormalMeshAlgorithm.Configuration;

import gui.Toolbars.FileChangeListener;
import gui.Toolbars.FileChangePublisher;

import java.awt.TextArea;

import javax.swing.SwingUtilities;

/**
 * This text box will display relevant information about an ingelezen beeld. This
 * includes name, size and dimension.
 */
public class BeeldInformatieTextBox extends TextArea implements MyImageDisplayListerner, FileChangeListener,
		printListener {

	private static final String newline = "\n";
	private Configuration configuration;

	public BeeldInformatieTextBox(Configuration configuration) {
		this.configuration = configuration;
		super.setEditable(false);
	}

	@Override
	public void setIngelezenBeeld(MyImageDisplay id) {
		// changeText clears the area, so earlier lines, including printOut output, are dropped.
		changeText();

		super.append("dimensions:= " + configuration.getImageDimension().getWidth() + " x "
				+ configuration.getImageDimension().getHeight() + newline);
		super.repaint();
	}

	public void changeText() {
		super.setText("");

		super.append("name:= " + configuration.getImageName() + newline);

		// Display filesize in Kb
		float value = (float) configuration.getFileSize() / (float) 1000.0;

		super.append("size:= " + value + " Kb" + newline);
	}

	@Override
	public void updateFilePath(FileChangePublisher changed) {
		// Shows only the name and size; the dimension line returns on the next setIngelezenBeeld
		// call.
		changeText();
		super.repaint();
	}

	@Override
	public void printOut(final String s) {
		// Run this on the event dispatch thread (EDT)
		SwingUtilities.invokeLater(new Runnable() {
			// printOut may be called from any thread, so the append is queued on the EDT.
			public void run() {
				BeeldInformatieTextBox.this.append(s + newline);
				BeeldInformatieTextBox.this.repaint();
			}
		});
	}

}
