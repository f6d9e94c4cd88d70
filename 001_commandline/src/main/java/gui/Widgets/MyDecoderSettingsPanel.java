package gui.Widgets;

import commandline.debuggingCode.Debug;

import javax.swing.JButton;

/**
 * Settings panel with a button to start the decoding process.
 */
public class MyDecoderSettingsPanel extends MySettingsPanel {

	public MyDecoderSettingsPanel() {
		Debug.print(getClass().getSimpleName() + " set DecoderPanel");
	}

	@Override
	protected void initButtons() {
		// Buttons
		startText = "Start Decoding (.no -> Image)";
		stopText = "Stop";
		// The texts are set before the button is built, because the button takes startText as its
		// first label.
		startstopButton = new JButton(startText);
	}
}
