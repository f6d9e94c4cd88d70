/*
 * Flat density for the 1B paper case: it requires height at least the Euclidean length, then
 * returns h/s for any offset.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_1B_paper extends NormalIndicesDistribution {

	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		float h = ge.getHoogte();
		double s = ge.getEuclidischeLengte();
		Assert.assertTrue(h >= s);
		double beta = s / h;
		double delta = d / h;
		float phi = 1;
		// Example: height 4 and Euclidean length 2 give beta 0.5, so the result is 2.0.
		return 1.0 / beta;
	}

	}
