/*
 * Hands every caller the same static PriorityQueue of Float in natural order, never a new one.
 */
package commandline.Encoder;

import java.util.PriorityQueue;

public class ReusablePriorityQueue {

	private static PriorityQueue<Float> reuasablePQ = new PriorityQueue<Float>();

	public static PriorityQueue<Float> getReuasablePQ() {
		return reuasablePQ;
	}
}
