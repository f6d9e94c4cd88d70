/*
 * Shows encoder progress on a Swing progress bar. Each update is posted to the event dispatch
 * thread because the program runs on its own worker thread.
 */
package gui.Main;

import commandline.Encoder.ProgressEvent;
import commandline.Encoder.ProgressListener;

import java.awt.Color;
import java.awt.EventQueue;

import javax.swing.JProgressBar;

public class ProgressBarProgressListener implements ProgressListener{
	JProgressBar progressbar;
	
	public ProgressBarProgressListener(JProgressBar progressbar){
		this.progressbar = progressbar;
		this.progressbar.setForeground(Color.RED);
		this.progressbar.setStringPainted(true);
	}
	

	public void updateProgress(final ProgressEvent progressEvent){
		EventQueue.invokeLater(new Runnable(){
			@Override
			public void run() {
				progressbar.setValue(progressEvent.getProgress());
				// The same value is shown as text, so a progress of 42 reads "42%".
				progressbar.setString(""+progressEvent.getProgress() + "%");
			}
		});
	}
}
