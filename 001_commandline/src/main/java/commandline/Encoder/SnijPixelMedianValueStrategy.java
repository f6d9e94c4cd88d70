/*
 * Smooths the inherited value at an edge index by taking the median over a window of up to eleven
 * neighbouring indices.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.NormalMeshAlgorithm.Configuration;

public class SnijPixelMedianValueStrategy extends SnijPixelPiercingWaardeStrategy {

	public SnijPixelMedianValueStrategy(Configuration configuration) {
		super(configuration);
	}

	@Override
	protected float getFunctionValue(int index, GenericEdge edge) {
		final int window_size = 11; // Kies oneven waarde zodat de  methode het midden kan bepalen!
		// The window is clamped to the edge: index 2 on an edge of length 20 gives indices 0 to 7,
		// which is eight values.
		int index_links = Math.max(0, index - window_size / 2);
		int index_rechts = Math.min(index + window_size / 2, edge.getLengte() - 1);
		int[] windowDerivatives = new int[index_rechts - index_links + 1];
		for (int i = index_links; i != index_rechts + 1; i++) {
			// Each value is truncated to an int before the median is taken.
			windowDerivatives[i-index_links] = (int) super.getFunctionValue(i, edge);
		}
		return Median.find(windowDerivatives, 0, windowDerivatives.length - 1);
	}
}
