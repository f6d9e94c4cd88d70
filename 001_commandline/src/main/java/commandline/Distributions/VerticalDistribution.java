/*
 * Base class for vertical-offset distributions. Subclasses supply the pointwise mass function and
 * the four edge-case distributions. This class normalises the mass over a range of values and
 * holds the estimates p and lambda_streep.
 */
package commandline.Distributions;

import commandline.CodingUtils.DataStructure;
import commandline.NormalMeshAlgorithm.Configuration;

public abstract class VerticalDistribution {



	protected Configuration configuration;	
	protected DataStructure breathFirstDatastructure;
	protected float p;
	protected float lambda_streep;

	/**
	 * Leaves configuration and the data structure null, for subclasses built from given
	 * parameters.
	 */
	protected VerticalDistribution() {
	}

	public VerticalDistribution(Configuration configuration, DataStructure old) {
		this.configuration = configuration;
		this.breathFirstDatastructure = old;
	}
	public abstract NormalIndicesDistribution getNormalIndicesDistribution_1A();
	public abstract NormalIndicesDistribution getNormalIndicesDistribution_2A();
	public abstract NormalIndicesDistribution getNormalIndicesDistribution_1B();
	public abstract NormalIndicesDistribution getNormalIndicesDistribution_2B();
	
	public abstract double getPMF_at(double x, float phi, double NparentsInParenttable);

	/**
	 * Evaluates getPMF_at at each integer from from to to inclusive, then divides every entry by
	 * their sum so the entries add to 1. Example: raw values 1, 2, 1 over -1..1 become 0.25, 0.5,
	 * 0.25. A zero sum gives NaN entries.
	 */
	public double[] getPMF(int from, int to, float phi){
		double[] result = new double[to-from+1];
		double correctionTerm = 0;
		for (int i = from; i <= to; i++) {
			result[i-from] = getPMF_at(i, phi, result.length);
			correctionTerm += result[i-from];
		}
		for (int i = from; i <= to; i++) {
			result[i-from]  /= correctionTerm;
		}
		return result;
	}

	/**
	 * Subclasses may override this to report a different estimator.
	 */
	public float getSchatter() {
		return lambda_streep;
	}

	public void setLambda_streep(float lambda_streep) {
		this.lambda_streep = lambda_streep;
	}
	public float getP() {
		return p;
	}

}
