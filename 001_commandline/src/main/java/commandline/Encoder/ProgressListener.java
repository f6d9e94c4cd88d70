/*
 * Callback interface that receives a ProgressEvent through updateProgress.
 */
package commandline.Encoder;

public interface ProgressListener {
	void updateProgress(ProgressEvent evt);
}
