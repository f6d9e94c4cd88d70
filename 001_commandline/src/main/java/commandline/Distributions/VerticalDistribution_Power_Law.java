/*
 * Models the vertical offset as a point mass p at zero plus a power law a*|x|^-k elsewhere. When
 * built from data, it puts the offsets of the parent-commit-ordered edges into a 256-bin
 * histogram. It fits k from that histogram, takes p as the share of zero offsets, and sets a so
 * that offsets 1 to 255 carry the remaining 1-p. The other constructor takes k and p directly.
 * Each edge-case distribution is built fresh on request.
 */
package commandline.Distributions;

import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

import java.util.ArrayList;

import junit.framework.Assert;

public class VerticalDistribution_Power_Law extends VerticalDistribution {

	/**
	 * Exit status used by getLambdaEstimator.
	 */
	public static final int UNUSED = -1;
	protected float k;
	protected float a;
	public VerticalDistribution_Power_Law(Configuration configuration,
			DataStructure breathFirstDatastructure) {
		super(configuration, breathFirstDatastructure);
		// The order matters: k and p both come from the histogram, and getAFrom reads the field p,
		// so p must be set before a.
		Histogram histogram = makeHistogram();
		k = getAbsValueOfKEstimate(histogram);
		p = getPEstimate(histogram);
		a = getAFrom(k);
		Debug.print("k= " + k);
		Debug.print("a= " + a);
		Debug.print("p= " + p);
		Assert.assertTrue(p >= 0);
		Assert.assertTrue(a >= 0);
		Assert.assertTrue(k >= 0);


	}

	/**
	 * p is assigned first because getAFrom reads the field.
	 */
	public VerticalDistribution_Power_Law(float k, float p) {
		this.p = p;
		this.k = k;
		this.a = getAFrom(k);
	}

	/**
	 * Returns the exponent k in place of lambda_streep, so code that calls getSchatter receives k.
	 */
	@Override
	public float getSchatter() {
		return  k;
	}

	
	public static final float PROB = 0.4f;
	public static final float LAMBDA= 0.05f;
	@Override
	public double getPMF_at(double x, float phi, double NparentsInParenttable) {
		double absOffset = Math.abs(x);
		double pmfAtx;
		// Zero offset gets p; otherwise a*|x|^-k, where a already carries 1-p. Example: a 0.3, k 2,
		// x 2 gives 0.3/4 = 0.075.
		if (absOffset != 0) {
			pmfAtx = a*Math.pow(absOffset, -k);
		} else {
			pmfAtx = p;
		}
		return pmfAtx;
	}
	

	
	/**
	 * Share of histogram entries in bin 0; the result is also stored in p. Example: 40 zero
	 * offsets among 100 edges give 0.4.
	 */
	protected float getPEstimate(Histogram histogram) {
		p =  (float) histogram.getN(0)/histogram.getPopulationCount();
		return p;
	}
	
	/**
	 * Ends the process with status UNUSED; this model estimates from the histogram instead.
	 */
	protected float getLambdaEstimator(Configuration configuration, DataStructure dataStructure) {
		System.err.println("getLambdaEstimator should not be invoced");
		System.exit(UNUSED);
		return 0;
	}
	
	/**
	 * Adds one histogram entry per edge, in parent-commit order, into 256 bins.
	 */
	private Histogram makeHistogram() {
		SnijPixelStrategy snijPixelStrategy = SnijPixelStrategyBuilder.makeSnijPixelStrategy(configuration.getSnijPixelStrategyTYPE(), configuration);
		Histogram result = new Histogram(256);
		
		ArrayList<GenericEdge> parentCommitOrderedList = breathFirstDatastructure.getParentCommitOrderedList();
		for (GenericEdge genericEdge : parentCommitOrderedList) {
			int verticalOffset = genericEdge.getVerticalOffset();
			// Flat edges longer than two pixels get their offset recomputed from the strategy's
			// middle height and the image z at the edge midpoint. All other edges keep their
			// stored vertical offset.
			if (genericEdge.isFlat() && genericEdge.getLengte()>2) {
				float berekenMiddenHoogte = snijPixelStrategy.berekenMiddenHoogte(genericEdge);
				float z = Image.getInstance().getPuntOpEnty(genericEdge.getMidLoc()).getZ();
				verticalOffset = SnijPixelStrategy.calculateVerticalOffset(berekenMiddenHoogte, z);
			}
			result.addToBin(verticalOffset);
		}
		return result;
	}

	protected float getAbsValueOfKEstimate(Histogram histogram) {
		// Only non-empty bins from 1 upward enter the log sums, so bin 0, which feeds p, is left
		// out.
		ArrayList<Integer> notEmptyBinsBetween = histogram.getNotEmptyBinsBetween(1, histogram.size()-1);
		float sum = 0;
		float sum2 = 0;
		for (Integer index: notEmptyBinsBetween) {
			sum += Math.log(index);
			sum2 += Math.log(histogram.getN(index));
		}
		float avargeLOGX = sum / notEmptyBinsBetween.size();
		float averageYLOG = sum2/ notEmptyBinsBetween.size();
		float squaresLogX = 0;
		float squaresLogY = 0;
		for (Integer index : notEmptyBinsBetween) {
			squaresLogX += Math.pow((Math.log(index)-avargeLOGX),2);
			squaresLogY += Math.pow((Math.log(histogram.getN(index))-averageYLOG),2);
		}
		float sqrt1 = (float) Math.sqrt(squaresLogX);
		float sqrt2 = (float) Math.sqrt(squaresLogY);
		float r = sqrt2/sqrt1;
		Cumulative cumulative = new Cumulative(histogram);
		// Least-squares slope (n*Sxy - Sx*Sy)/(n*Sxx - Sx^2) over the cumulative sums, minus one
		// and made absolute, so k is never negative.
		return Math.abs((float) ((cumulative.size()*cumulative.getS_xy()-cumulative.getS_x()*cumulative.getS_y())/(cumulative.size()*cumulative.getS_x_2()-Math.pow(cumulative.getS_x(),2))) -1);
	}
	
	/**
	 * Divides 1-p by the sum of x^-|k| for x from 1 to 255, so a*x^-k summed over offsets 1 to 255
	 * equals 1-p. Example: k 0 gives a sum of 255, and with p 0.49 that gives a = 0.002.
	 */
	private float getAFrom(float k) {
		float sum = 0;
		for (int x = 1; x != 256; x++) {
			sum += Math.pow(x, -Math.abs(k));
		}
		return (1-p)/sum;
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_1A() {
		// The 1A and 2A variants receive this distribution; the 1B and 2B variants take no
		// arguments.
		return new NormalIndicesDistribution_1A_Power_Law(this);
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_1B() {
		return new NormalIndicesDistribution_1B_Power_Law();
	}
	
	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_2A() {
		return new NormalIndicesDistribution_2A_Power_Law(this);
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_2B() {
		return new NormalIndicesDistribution_2B_Power_Law();
	}



}
