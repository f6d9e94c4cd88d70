/*
 * Evaluates the 2A paper density around the edge midpoint. d is shifted by half the Euclidean
 * length s, and the distance from the midpoint feeds one formula for both sides. The edge height
 * is used directly as beta, and the stored estimator is rescaled before use.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_2A_paper extends NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_2A_paper(VerticalDistribution prms) {
		verticalDistribution_discr = prms;
	}

	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		float beta = ge.getHoogte();
		float s = ge.getEuclidischeLengte();
		float lambdaStreep = verticalDistribution_discr.getSchatter();
		double delta = d - s/2;
		if (delta >= 0) {
			return getEersteTerm_right(delta, beta, s, lambdaStreep, scaleLambda, normalisation);
		} else {
			return getEersteTerm_left(delta, beta, s, lambdaStreep, scaleLambda, normalisation);
		}
	}

	private double getEersteTerm_right(double v, double beta, double s, float lambdaStreep, float normalisation, float phi) {
		// Callers pass the distance from the midpoint, so it is never negative here.
		Assert.assertTrue(v >= 0);
        // The stored estimator is rescaled by scaleLambaEstimator, using whatever value arrives in
        // the fifth parameter.
        double lambda =  NormalIndicesDistribution.scaleLambaEstimator(lambdaStreep, normalisation);
		// Example: with s 4, the factor s-2v is 4 at v 0 and 0 at v 2, so the linear term over s
		// goes from 1 at the midpoint to 0 at the end.
		return (float) lambda * (float) (s- 2*v) * (float) Math.exp(-(float) (lambda/beta*Math.abs(-2*v*s+beta*beta))/2.0f) / (float) s /4.f;
	}

	private double getEersteTerm_left(double delta, double beta, double s, float lambdaStreep, float normalisation,  float phi) {
		Assert.assertTrue(delta <  0);
		return getEersteTerm_right(Math.abs(delta), beta, s, lambdaStreep, phi, normalisation);
	}

}
