package commandline.Encoder;

/**
 * Attach to GreatesError meshIterator when an event occurs, start pruning
 */
public interface PruneListener {
	/**
	 * The NormalMeshIterator has calculated all normal offsets. Time to start
	 * pruning.
	 */
	void startEncoding();

	/**
	 * @param f new Lagrangian
	 */
	void setLagrangian(float f);
}
