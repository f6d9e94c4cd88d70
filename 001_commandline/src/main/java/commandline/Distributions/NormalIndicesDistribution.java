package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
 * subclasses represent probability densities on {0,...,L} for all
 * normal vectors on an edge of length L*sqrt(2)
 */
public abstract class NormalIndicesDistribution {

	protected abstract double evaluatePDF(double x, float A_0, float A_1,
			GenericEdge edge);

	/**
	 * Samples evaluatePDF at aantalDoordeelstukken evenly spaced points from 0 to valRechts and
	 * scales them to sum to 1; valLinks is not read. Needs at least two points: 5 points over 10
	 * give 0, 2.5, 5, 7.5, 10.
	 */
	public double[] getPMF(float valLinks, float valRechts, int aantalDoordeelstukken,
			float A_0, float A_1) {
		double[] vals = new double[aantalDoordeelstukken];
		float sum = 0;
		float stapGrootte = valRechts / (aantalDoordeelstukken - 1);
		for (int i = 0; i != vals.length; i++) {
			// The edge is null here, so a subclass used through getPMF must not read it.
			vals[i] = evaluatePDF(i * stapGrootte, A_0, A_1, null);
			sum += vals[i];
		}
		for (int i = 0; i != vals.length; i++) {
			vals[i] = vals[i] / sum;
		}
		return vals;
	}

	/**
	 * One value per integer index 0 to getLengte()-1, with A_0 and A_1 passed as -1.
	 */
	public double[] getPMF_disc(GenericEdge edge) {
		double[] vals = new double[edge.getLengte()];
		for (int i = 0; i != vals.length; i++) {
			vals[i] = this.evaluatePDF(i, -1, -1, edge);
		}
		return normalize(vals);
	}
	
	/**
	 * Scales in place and returns the same array; the sum is kept as a float.
	 */
	protected double[] normalize(double[] vals){
		float sum = 0;
		for (int i = 0; i != vals.length; i++) {
			sum += vals[i];
		}
		for (int i = 0; i != vals.length; i++) {
			vals[i] = vals[i] / sum;
		}
		return vals;
	}
	
	/**
	 * All PMFs are defined on the interval [0 1) (unit interval) with specific
	 * schatter parameters (p, lambda and mu for example). Estimators of these
	 * parameter are estimated given the length of an edge. For ease of use the
	 * estimator has to be redefined on intervals [0 L) for every possible edge
	 * length L.
	 * 
	 * @param lambdaEstimate
	 *            discreteparameter defined on the unit interval
	 * @param edgeLength
	 *            greater or equal to 1 L
	 * @return lambda parameter of discrete distribution on interval[0 L)
	 */
	public static float scaleLambaEstimator(float lambdaEstimate, float edgeLength) {
		// Example: 0.039 on the unit interval for an edge of length 100 gives 3.9.
		return lambdaEstimate*edgeLength;
	}

}
