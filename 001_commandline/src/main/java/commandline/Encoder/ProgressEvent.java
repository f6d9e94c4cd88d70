/*
 * A plain mutable holder with no behaviour. The fields start at 0 and false, and the setters take
 * any value without a range check.
 */
package commandline.Encoder;

/**
 * Progress of an encoding, in percent, and whether the encoding has stopped.
 */
public class ProgressEvent {

	private int progress;
	private boolean stop;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}
}
