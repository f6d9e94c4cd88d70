package commandline.Encoder;

import commandline.Encoder.Events.RecodingEvent;

/**
 * NormalMeshEncoder calls update once after pruning, and only when a listener is set.
 */
public interface RecodingListener {

	/*
	 * Used to update the gui during and after pruning
	 */
	void update(RecodingEvent evt);
}
