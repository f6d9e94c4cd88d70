package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_1A_paper extends
		NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_1A_paper(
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
	protected double evaluatePDF(double value, float A_0, float A_1,
			GenericEdge edge) {
		float schatter = verticalDistribution_discr.getSchatter();
		double l = edge.getHoogte();
		double c = edge.getEuclidischeLengte();
		double i = value - c / 2;
		if (i >= 0) {
			if (i < (l * l) / (2 * c)) {
				return getPartI_right(i, l, c, schatter, A_0, A_1);
			} else {
				return getPartII_right(i, l, c, schatter, A_0, A_1);
			}
		} else {
			if (Math.abs(i) < (l * l) / (2 * c)) {
				return getPartI_left(i, l, c, schatter, A_0, A_1);
			} else {
				return getPartII_left(i, l, c, schatter, A_0, A_1);
			}
		}

	}

	// METHODES *************************************************

	private double getPartI_right(double i, double l, double c, float schatter,
			float A_0, float A_1) {
		Assert.assertTrue(i >= 0);
		double result;
		double a = i;
		double b = c;
		double x_1 = 1.0 / l * a * b - l / 2.0;
		// x_2b equals x_1 taken at a = b/2, the edge end. With l = 30 and c = 100, x_2b ≈ 151.67,
		// and a = 2 gives x_1 ≈ -8.33.
		double x_2b = -l / 2.0 + 1.0 / l * b * b / 2.0;
		double alfastar = NormalIndicesDistribution.scaleLambaEstimator(
				schatter, A_0);
		double betastar = NormalIndicesDistribution.scaleLambaEstimator(
				schatter, A_1);
		// Every exponential is cast to float, so an exponent above about 88.7 already becomes
		// infinity. The closing alfastar·(b - 2a) term is zero at a = b/2. Its exponential factor
		// is 1 at a = l²/(2b), the part I/II boundary.
		result = //
		-(-(float) Math.exp((2.0 * x_1 * alfastar * l + 2.0 * x_2b * alfastar * l
				+ betastar * b * b) / l / 2.0)
				- (float) Math.exp(x_1 * alfastar + x_2b * alfastar
						+ l * betastar)
				+ 2.0f
				* (float) Math.exp((2.0 * x_1 * alfastar * l + 2.0 * x_2b * alfastar * l
						+ l * l * betastar + betastar * b * b) / l
						/ 2.0)
				- (float) Math.exp(1.0 / l * betastar * b * b / 2.0)
				+ 2.0f
				* (float) Math.exp(l * betastar + x_2b * alfastar) + 2.0f
				* (float) Math.exp((2.0 * x_2b * alfastar * l + betastar * b * b)
						/ l / 2.0)
				- (float) Math.exp(l * betastar) - 4.0f
				* (float) Math.exp((l * l * betastar + 2.0 * x_2b * alfastar * l + betastar
						* b * b)
						/ l / 2.0) + 2.0f * (float) Math.exp(betastar
				* (l * l + b * b) / l / 2.0))
				/ b
				* (float) Math.exp(-(l * l * betastar + 2.0 * x_2b * alfastar * l + betastar
						* b * b)
						/ l / 2.0)
				/ 4.0
				+ alfastar
				* (b - 2.0 * a)
				* (float) Math.exp(-alfastar / l * Math.abs(-2.0 * a * b + l * l) / 2.0) / b / 4.0;

		return result;
	}

	private double getPartII_right(double i, double l, double c, float schatter,
			float A_0, float A_1) {
		Assert.assertTrue(i >= 0);
		double result;
		double a = i;
		double b = c;
		double x_2 = 1.0 / l * a * b - l / 2.0;
		double x_2b = -l / 2.0 + 1.0 / l * b * b / 2.0;
		double alfastar = NormalIndicesDistribution.scaleLambaEstimator(
				schatter, A_0);
		double betastar = NormalIndicesDistribution.scaleLambaEstimator(
				schatter, A_1);

		// Part II shares x_2b and the closing term. Its bracket also uses x_2 = a·b/l - l/2, and
		// the common scaling exponential includes x_2, x_2b and betastar.
		result = -((float) Math.exp((2.0 * x_2b * alfastar * l + betastar * b * b)
				/ l / 2.0) + (float) Math.exp(l * betastar + x_2b * alfastar)
				- 2.0f
				* (float) Math.exp((l * l * betastar + 2.0 * x_2b * alfastar * l + betastar
						* b * b)
						/ l / 2.0) - (float) Math.exp((2.0 * x_2 * alfastar * l + betastar
				* b * b)
				/ l / 2.0) - (float) Math.exp(l * betastar + x_2 * alfastar)
				+ 2.0f * (float) Math.exp((l * l * betastar + 2.0 * x_2 * alfastar * l + betastar
						* b * b)
						/ l / 2.0))
				/ b
				* (float) Math.exp(-(2.0 * x_2 * alfastar * l + 2.0 * x_2b * alfastar * l
						+ l * l * betastar + betastar * b * b)
						/ l / 2.0) / 4.0 + alfastar * (b - 2.0 * a)
				* (float) Math.exp(-alfastar / l * Math.abs(-2.0 * a * b + l * l) / 2.0)
				/ b / 4.0;

		return result;
	}

	private double getPartI_left(double i, double l, double c, float schatter,
			float A_0, float A_1) {
		// The junit Assert calls throw whenever they fail, whether or not JVM assertions are
		// enabled.
		Assert.assertTrue(i < 0);
		return getPartI_right(Math.abs(i), l, c, schatter, A_1, A_0);
	}

	private double getPartII_left(double i, double l, double c, float schatter,
			float A_0, float A_1) {
		Assert.assertTrue(i < 0);
		return getPartII_right(Math.abs(i), l, c, schatter, A_1, A_0);
	}

}
