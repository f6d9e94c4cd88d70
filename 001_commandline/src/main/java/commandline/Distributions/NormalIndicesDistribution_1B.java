package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_1B extends NormalIndicesDistribution {

	/**
	 * Probability distribution on Z_{⌊L⌋+1} for the indices of normal vectors
	 * if the normal distribution is given.
	 * 
	 * @param A_0
	 *            parameter 1 for discrete distribution
	 * @param A_1
	 *            parameter 2 for discrete distribution
	 */
	protected double evaluatePDF(double x, float A_0, float A_1,
			GenericEdge edge) {
		float l = edge.getHoogte();
		float c = edge.getEuclidischeLengte();
		// Only for edges whose height is at least their Euclidean length.
		Assert.assertTrue(l >= c);

		float slope = c / l;
		double y = x / l;

		// Constant l/c whatever x is, so once normalized the PMF is uniform.
		return 1.0f / slope;
	}

}
