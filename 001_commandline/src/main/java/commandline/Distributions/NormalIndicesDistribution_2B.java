/*
 * Evaluates the 2B density for edges at least as tall as their Euclidean length s. The offset and
 * the estimator are both scaled by the height h, beta is s/h, and phi is fixed at 1.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_2B extends NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_2B(VerticalDistribution prms) {
		verticalDistribution_discr = prms;
	}

	@SuppressWarnings("unused")
	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		float h = ge.getHoogte();
		float s = ge.getEuclidischeLengte();
		// A height below the Euclidean length fails here, which keeps beta at most 1.
		Assert.assertTrue(h >= s);
		float beta = s / h;
		double delta = d / h;
		float lambda = verticalDistribution_discr.getSchatter() * h;
		float phi = 1;
		return (float) ((lambda * (beta - 2 * (Math.abs(delta - beta / 2) + phi * phi / (2 * beta) - beta / 2))
				* Math.exp(- lambda
						/ phi * Math.abs(2 * beta * (Math.abs(delta - beta / 2) + phi * phi / (2 * beta) - beta / 2) - Math.pow(phi, 2)) / 2) / (beta)) / 4);
	}

	}
