/*
 * Models the vertical offset as a point mass p at zero mixed with a two-sided geometric law, whose
 * rate comes from lambda_streep. When built from data, lambda_streep comes from the mean absolute
 * normalised offset of the parent-commit-ordered edges, and p is their share of zero stored
 * offsets. The other constructor takes both values directly. The edge-case distributions it
 * returns are the discrete variants.
 */
package commandline.Distributions;

import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.factories.SnijPixelStrategyBuilder;

import java.util.ArrayList;

public class VerticalDistribution_discr extends VerticalDistribution {

	public static final int UNUSED = -1;




	public VerticalDistribution_discr(Configuration configuration,
			DataStructure breathFirstDatastructure) {
		super(configuration, breathFirstDatastructure);
		lambda_streep =  getLambdaEstimator(configuration, breathFirstDatastructure);
		p = getPEstimate(breathFirstDatastructure);
		System.out.println("p=" + p+" lambdastreep= "+lambda_streep);

	}

	public VerticalDistribution_discr(float lambda_streep_opt, float p) {
		this.p = p;
		lambda_streep = lambda_streep_opt;
	}


	
	public static final float PROB = 0.4f;
	public static final float LAMBDA= 0.05f;
	@Override
	public double getPMF_at(double x, float phi, double NparentsInParenttable) {
		// The rate is lambda_streep rescaled by phi.
		float scaleLambda = NormalIndicesDistribution.scaleLambaEstimator(lambda_streep, phi);
		double absOffset = Math.abs(x);
		// Each side gets half of 1-p times the geometric mass, and zero also gets p. Example: p
		// 0.5 and rate 0.5 give 0.0625 at x 1, and 0.125 + 0.5 = 0.625 at x 0.
		double pmfAtx = (1-p)*0.5*scaleLambda*Math.pow(1-scaleLambda, absOffset);
		if (absOffset == 0) {
			pmfAtx += p;
		}
		return pmfAtx;
	}
	


	
	protected float getLambdaEstimator(Configuration configuration, DataStructure dataStructure) {
		SnijPixelStrategy snijPixelStrategy = SnijPixelStrategyBuilder.makeSnijPixelStrategy(configuration.getSnijPixelStrategyTYPE(), configuration);
		int N = 0;
		
		float sum = 0;
		float sum2 = 0;
		ArrayList<GenericEdge> parentCommitOrderedList = dataStructure.getParentCommitOrderedList();
		for (GenericEdge ge : parentCommitOrderedList) {
			float veticalOffset = ge.getVerticalOffset();
			// Flat edges longer than two pixels get their offset recomputed from the middle height
			// and the image z at the edge midpoint.
			if (ge.isFlat() && ge.getLengte()>2) {
				float middenHoogte = snijPixelStrategy.berekenMiddenHoogte(ge);
				float z = Image.getInstance().getPuntOpEnty(ge.getMidLoc()).getZ();
				veticalOffset = SnijPixelStrategy.calculateVerticalOffset(middenHoogte, z);
			}
			// Each offset is scaled by the edge's normalisation factor before its absolute value
			// is added.
			sum +=Math.abs(veticalOffset*ge.getNormalisationFactor());
			N++;
		}
		// Edge count over edge count plus summed absolute normalised offsets, 1/(1+mean): the
		// geometric law's parameter estimated from their mean, in (0, 1]. An empty list gives NaN.
		return N/(N+sum);
	}
	
	/**
	 * Counts edges whose stored vertical offset is zero, without the flat-edge recomputation the
	 * rate uses. Example: 30 of 120 give 0.25; an empty list gives NaN.
	 */
	protected float getPEstimate(	DataStructure dataStructure) {
		int N0 = 0;
		for (GenericEdge ge : dataStructure.getParentCommitOrderedList()) {
			if (ge.getVerticalOffset()==0) {
				N0++;
			}
		}
		return N0/(float)dataStructure.getParentCommitOrderedList().size();
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_1A() {
		// Each factory call builds a new instance; 1A and 2A receive this distribution.
		return new NormalIndicesDistribution_1A_discr(this);
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_1B() {
		return new NormalIndicesDistribution_1B_discr();
	}
	
	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_2A() {
		return new NormalIndicesDistribution_2A_discr(this);
	}

	@Override
	public NormalIndicesDistribution getNormalIndicesDistribution_2B() {
		return new NormalIndicesDistribution_2B_discr();
	}


}
