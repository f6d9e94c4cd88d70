package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

public class NormalIndicesDistribution_1A_discr extends
		NormalIndicesDistribution {

	VerticalDistribution verticalDistribution_discr;

	public NormalIndicesDistribution_1A_discr(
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
		double l = edge.getHoogte();
		double c = edge.getEuclidischeLengte();
		double p = verticalDistribution_discr.getP();
		double delta;
		// delta is the distance from the middle index and is never negative.
		if (x > edge.getMiddenIndex()) {
			delta = x - edge.getMiddenIndex();
		} else {
			delta = edge.getMiddenIndex() - x;
		}
		double lambda = verticalDistribution_discr.getSchatter();
		// Geometric decay in 1-|lambda|, with exponent |(c/l)*delta - l/2|, which is smallest at
		// delta = l²/(2c).
		double result = (1 - p)
				* lambda
				/ 2
				* Math.pow((1 - Math.abs(lambda)), Math
						.abs((c / l) * delta - l / 2));
		// With l=30 and c=100, l²/(2c)=4.5 rounds to 5, so delta 5 gets the point mass p and
		// deltas 0 to 4 get 1/c.
		if (delta == Math.round(Math.pow(l, 2) / (2 * c))) {
			result += p;
		} else if (delta < l * l / (2 * c)) {
			result += extrawaarde(c);
		}
		// Taper that falls to zero at delta = c/2, the ends of the edge.
		result = result * (c / 2 - delta) / c;
		return result;
	}

	/**
	 * Extra mass inside the l²/(2c) band; subclasses may override it.
	 */
	protected double extrawaarde(double c) {
		return 1 / c;
	}

}
