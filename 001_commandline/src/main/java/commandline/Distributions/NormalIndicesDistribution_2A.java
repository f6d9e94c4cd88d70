/*
 * Evaluates the 2A density for an edge lower than its Euclidean length s. The offset d is divided
 * by s, beta is height over s, and the vertical estimator is scaled by s.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_2A extends NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_2A(VerticalDistribution prms) {
		verticalDistribution_discr = prms;
	}

	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		float h = ge.getHoogte();
		float s = ge.getEuclidischeLengte();
		// Only a height strictly below the Euclidean length passes, so beta stays below 1.
		Assert.assertTrue(h < s);
		float beta = h / s;
		float lambda = verticalDistribution_discr.getSchatter() * s;
		double delta = d / s;

		float phi = 1;
		// With phi 1, the linear factor is 1 at delta 0.5 and falls to 0 at delta 0 and 1.
		return lambda * (phi - 2 * Math.abs(delta - phi / 2)) * Math.exp(- lambda
						/ beta * Math.abs(2 * phi * Math.abs(delta - phi / 2) - Math.pow(beta, 2)) / 2) / phi / 4;
	}

	}
