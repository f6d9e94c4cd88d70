/*
 * Builds an edge's index PMF directly rather than through evaluatePDF. It fills the left ceil(c/2)
 * entries from a power-law vertical probability times a horizontal weight, completes the array
 * from ArrayHandler.Flip of that half, and normalises the result. evaluatePDF is not meant to be
 * used and stops the program.
 */
package commandline.Distributions;

import commandline.Algorithms.ArrayHandler;
import commandline.ImageStuff.GeometricObjects.GenericEdge;

import junit.framework.Assert;

public class NormalIndicesDistribution_1A_Power_Law extends
		NormalIndicesDistribution {

	VerticalDistribution_Power_Law distribution_Power_Law;

	public NormalIndicesDistribution_1A_Power_Law(
			VerticalDistribution_Power_Law distribution_Power_Law) {
		super();
		this.distribution_Power_Law = distribution_Power_Law;
	}

	@Override
	public double[] getPMF_disc(GenericEdge edge) {
		// The array length c is edge.getLengte(); l is the edge height.
		return normalize(makePMF(edge.getHoogte(), edge.getLengte()));
	}

	private double[] makePMF(int l, int c) {
		double[] result = new double[c];
		float[] vals = makeLeft(l, c);
		float[] vals2 = ArrayHandler.Flip(vals);
		// For c = 6 the half has 3 entries and the tail takes vals2[0..2]. For c = 5 the half also
		// has 3, but the tail takes vals2[1..2] and skips vals2[0], so the result still has c
		// entries.
		if (2 * vals.length == c) {
			for (int i = 0; i < vals.length; i++) {
				result[i] = vals[i];
			}
			for (int i = vals.length; i != result.length; i++) {
				result[i] = vals2[i - vals.length];
			}
		} else if (2 * vals.length == c + 1) {
			for (int i = 0; i < vals.length; i++) {
				result[i] = vals[i];
			}
			for (int i = vals.length; i != result.length; i++) {
				result[i] = vals2[i - vals.length + 1];
			}
		} else {
			System.err
					.println("Length of the edge does not allow for a symmetric distribution");
			System.exit(-1);
		}
		return result;
	}

	private float[] makeLeft(int l, int c) {
		float[] result = new float[(int) Math.ceil(c / 2.0f)];
		for (int i = 0; i != result.length; i++) {
			addProbabilityForVertikalOffset(result, i, l, c);
		}
		return result;
	}

	private void addProbabilityForVertikalOffset(float[] vals, int i,
			int aantalVerticaal, int aantalHorizontaal) {
		// The vertical offset passed in is (0.5 - i)·c²/l - l/2; c = 10, l = 4 and i = 0 give
		// 10.5.
		float probaVertikaal = (float) distribution_Power_Law.getPMF_at(
				(0.5f - i) * aantalHorizontaal * aantalHorizontaal / aantalVerticaal
						- aantalVerticaal / 2.0f,
				-1.0f, -1.0);
		Assert.assertTrue(probaVertikaal >= 0.0f);

		// proba toeval horizontal: uniforme verdeling
		// afgevlakt rond i=1/2
		float probaHorizontaal = 0.5f - i * 1.0f / aantalHorizontaal;
		Assert.assertTrue(probaHorizontaal >= 0.0f);
		
		vals[i] += probaVertikaal * probaHorizontaal;
		// The remaining weight i/c is spread evenly over all entries after i; at i=0 nothing is
		// spread. With one entry (c = 1 or 2) there is no entry after i to spread over.
		probaHorizontaal = (0.5f - probaHorizontaal) / (vals.length - 1);
		float prob = probaHorizontaal * probaVertikaal;
		if(prob<0)System.err.println("probability must be >= 0");
		for (int j = vals.length - 1; j != i; j--) {
			vals[j] +=  prob;
		}
	}

	/**
	 * Only the inherited getPMF can reach this, and it would end the JVM here.
	 */
	protected double evaluatePDF(double x, float A_0, float A_1,
			GenericEdge edge) {
		System.err
				.println("should not use evaluatePDF(double x,float A_0,float  A_1,GenericEdge edge) in class "
						+ this.getClass().getName());
		System.exit(-1);
		return 0;
	}

}
