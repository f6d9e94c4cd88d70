/*
 * Paper 2B case: with height at least the Euclidean length s, half the mass sits at offset 0, half
 * at exactly s, and zero elsewhere.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_2B_paper extends NormalIndicesDistribution {


	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		double h = ge.getHoogte();
		double s = ge.getEuclidischeLengte();
		Assert.assertTrue(h >= s);
		if (d == 0 || d == s ){
			return 0.5;
		} else {
			return 0;
		}


	}

	}
