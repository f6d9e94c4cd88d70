/*
 * Turns a window-closing event into StartUp.exit(), which disposes the frame, saves the
 * configuration and ends the process.
 */
package gui.Listeners;

import gui.Main.StartUp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class FrameCloseListener extends WindowAdapter {
private StartUp startUp;

public FrameCloseListener(StartUp startUp) {
	this.startUp = startUp;
}

@Override
public void windowClosing(WindowEvent event) {
	startUp.exit();
	
}





}
