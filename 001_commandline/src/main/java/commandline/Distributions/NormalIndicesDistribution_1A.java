/*
 * Gives a closed-form weight for each normal-vector index of an edge whose height l is below its
 * Euclidean length c; getPMF_disc calls evaluatePDF for every index and normalises the results.
 * The index is mapped to the unit interval, and its distance to the middle selects one of two
 * exponential formulas. The rate lambda grows with c, and A_0 and A_1 are ignored.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.debuggingCode.Debug;

import junit.framework.Assert;

public class NormalIndicesDistribution_1A extends NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_1A(
			VerticalDistribution verticalDistribution_discr) {
		super();
		this.verticalDistribution_discr = verticalDistribution_discr;
	}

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
		// The edge must be non-null, so only getPMF_disc can reach this; getPMF passes null.
		float l = edge.getHoogte();
		float c = edge.getEuclidischeLengte();

		Assert.assertTrue(l < c);

		float slope = l/c;
		// lambda scales the shared estimator by the edge length: an estimator of 0.039 and c = 100
		// give 3.9.
		float lambda = verticalDistribution_discr.getSchatter() * c;
		// position on the unit interval and its distance to the middle
		double y = x / c;
		float u = 1.0f;
		double dist = Math.abs(y - u / 2.0f);
		float resultF;
		// With u = 1 the test is dist < slope²/2. For l = 30 and c = 100 (slope 0.3), only indices
		// within 0.045 of the middle take this branch, that is x from 46 to 54.
		if (dist < slope * slope / (2.0f * u)) {
			// tussen index 0 en l^2 /(2c)
			double offset = -(Math.exp(lambda
					* (2.0f * slope * (-slope / 2.0f + 1.0f / slope * u * u / 2.0f) + u * u)
					/ slope / 2.0f)
					+ Math.exp((-slope / 2.0f + 1.0f / slope * u * u / 2.0f) * lambda
							+ slope * lambda)
					- 2.0 * Math.exp(lambda
							* (2.0f * slope * (-slope / 2.0f + 1.0f / slope * u * u / 2.0f)
									+ slope * slope + u * u) / slope / 2.0f)
					- Math.exp(1.0f / slope * lambda * u * u / 2.0f)
					- Math.exp(slope * lambda)
					+ 2.0 * Math.exp(lambda * (slope * slope + u * u) / slope / 2.0f))
					* Math.exp(-lambda
							* (2.0f * slope * (-slope / 2.0f + 1.0f / slope * u * u / 2.0f)
									+ slope * slope + u * u) / slope / 2.0f)
					/ u / 4.0;
			// offset uses the same kind of exponentials with the argument -slope/2 + u²/(2·slope),
			// which is dist·u/slope - slope/2 taken at dist = u/2.
			resultF = (float) (-(-Math.exp(lambda
					* (2.0f * slope * (1.0f / slope * dist * u - slope / 2.0f) + Math.pow(u, 2.0))
					/ slope / 2.0)
					- Math.exp((1.0f / slope * dist * u - slope / 2.0f) * lambda + slope * lambda)
					+ 2.0 * Math.exp(lambda
							* (2.0f * slope * (1.0f / slope * dist * u - slope / 2.0f)
									+ Math.pow(slope, 2.0) + Math.pow(u, 2.0)) / slope / 2.0)
					+ Math.exp(1.0f / slope * lambda * Math.pow(u, 2.0) / 2.0)
					+ Math.exp(slope * lambda)
					- 2.0 * Math.exp(lambda * (Math.pow(slope, 2.0) + Math.pow(u, 2.0)) / slope / 2.0))
					/ u
					* Math.exp(-lambda * (Math.pow(slope, 2.0) + Math.pow(u, 2.0)) / slope / 2.0)
					/ 4.0
					+ offset
					+ lambda * (u - 2.0 * dist)
					* Math.exp(-(lambda / slope * Math.abs(2.0f * u * dist - Math.pow(slope, 2.0))) / 2.0)
					/ u / 4.0);

		} else {
			// No offset is added outside the middle band. The last term, shared with the first
			// branch, is zero at the edge ends, where dist = u/2, because of its (u - 2·dist)
			// factor.
			resultF = (float) ((-Math.exp(-lambda
					* (2.0f * slope * (1.0f / slope * dist * u - slope / 2.0f) - Math.pow(u, 2.0)
							- 2.0f * slope * (-slope / 2.0f + 1.0f / slope * Math.pow(u, 2.0) / 2.0))
					/ slope / 2.0)
					- Math.exp(-lambda * (1.0f / slope * dist * u - slope - 1.0f / slope * Math.pow(u, 2.0) / 2.0))
					+ 2.0 * Math.exp(-lambda
							* (2.0f * slope * (1.0f / slope * dist * u - slope / 2.0f) - Math.pow(u, 2.0)
									- Math.pow(slope, 2.0)
									- 2.0f * slope * (-slope / 2.0f + 1.0f / slope * Math.pow(u, 2.0) / 2.0))
							/ slope / 2.0)
					+ Math.exp(1.0f / slope * lambda * Math.pow(u, 2.0) / 2.0)
					+ Math.exp(slope * lambda)
					- 2.0 * Math.exp(lambda * (Math.pow(u, 2.0) + Math.pow(slope, 2.0)) / slope / 2.0))
					* Math.exp(-lambda
							* (2.0f * slope * (-slope / 2.0f + 1.0f / slope * Math.pow(u, 2.0) / 2.0)
									+ Math.pow(u, 2.0) + Math.pow(slope, 2.0)) / slope / 2.0)
					/ u / 4.0

					+ lambda * (u - 2.0 * dist)
					* Math.exp(-(lambda / slope * Math.abs(2.0f * u * dist - Math.pow(slope, 2.0))) / 2.0)
					/ u / 4.0);

		}
		// A large lambda overflows exp to infinity, and infinity minus infinity gives NaN. The NaN
		// is reported but still returned.
		if (Float.isNaN(resultF)) {
			Debug
					.print("resultaat= NaN; Lambda has to be in the range of 30;");
		}
		return resultF;
	}

}
