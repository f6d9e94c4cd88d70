/*
 * Picks the probability mass function for one state's edge through visitor callbacks, one per
 * state kind, and stores it for getPMF. Kind A is a flat edge whose mass is split evenly over two
 * entries. Kinds B and C each choose between two distributions by comparing the edge's height with
 * its Euclidean length. The four distributions are fetched once, in the constructor, from the
 * given vertical distribution. getPMF returns the result of the latest visit, or null before any
 * visit.
 */
package commandline.Distributions;

import commandline.CodingUtils.State;
import commandline.CodingUtils.StateVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.debuggingCode.Debug;

import junit.framework.Assert;
import junit.framework.AssertionFailedError;

public class PMFVisitor implements StateVisitor {

	private double[] PMF = null;
	private NormalIndicesDistribution normalIndicesDistribution_1A;
	private NormalIndicesDistribution normalIndicesDistribution_1B;
	private NormalIndicesDistribution normalIndicesDistribution_2A;
	private NormalIndicesDistribution normalIndicesDistribution_2B;
	
	public PMFVisitor(VerticalDistribution distribution) {
		normalIndicesDistribution_1A = distribution.getNormalIndicesDistribution_1A();
		normalIndicesDistribution_1B = distribution.getNormalIndicesDistribution_1B();
		normalIndicesDistribution_2A = distribution.getNormalIndicesDistribution_2A();
		normalIndicesDistribution_2B = distribution.getNormalIndicesDistribution_2B();
	}
	
	@Override
	public void VisitStateA(State state) {
		Assert.assertTrue(state.getGenericEdge().isFlat());
		PMF  = new double[] {0.5,0.5};
		try {
			// A mismatch only prints a debug message; the fixed two-entry PMF is kept.
			Assert.assertTrue(state.getGenericEdge().getNormalOffset()==state.getGenericEdge().getMiddenIndex());
		} catch (AssertionFailedError e) {
			Debug.print("normal offset for flat edge is not zero!");
		}
		
	}

	@Override
	public void VisitStateB(State state) {
		GenericEdge ge = state.getGenericEdge();
		// A height strictly below the Euclidean length takes the A variant; equal or taller takes
		// the B variant.
		if (ge.getHoogte() < ge.getEuclidischeLengte()){
			PMF = normalIndicesDistribution_1A.getPMF_disc(ge);
		} else {
			PMF = normalIndicesDistribution_1B.getPMF_disc(ge);
		}
	}

	@Override
	public void VisitStateC(State state) {
		GenericEdge ge = state.getGenericEdge();
		if (ge.getHoogte() < ge.getEuclidischeLengte()){
			PMF = normalIndicesDistribution_2A.getPMF_disc(ge);
		} else {
			PMF = normalIndicesDistribution_2B.getPMF_disc(ge);
		}
	}

	public double[] getPMF() {
		return PMF;
	}


	
	
	
	
}
