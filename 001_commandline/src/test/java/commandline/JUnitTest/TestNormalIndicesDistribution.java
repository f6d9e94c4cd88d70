/*
 * Builds four normal-index distributions, queries each for a probability mass function at a given
 * point, and prints the four arrays for inspection. The variants ending in A and 2B are built from
 * a vertical distribution; 1B takes none. No assertion is made on the results.
 */
package commandline.JUnitTest;

import commandline.Algorithms.ArrayHandler;
import commandline.Distributions.NormalIndicesDistribution_1A;
import commandline.Distributions.NormalIndicesDistribution_1B;
import commandline.Distributions.NormalIndicesDistribution_2A;
import commandline.Distributions.NormalIndicesDistribution_2B;
import commandline.Distributions.VerticalDistribution_discr;

import junit.framework.TestCase;

public class TestNormalIndicesDistribution extends TestCase {
	

	public void testGetPMF() {
		
		VerticalDistribution_discr vd= new VerticalDistribution_discr(0.3F,0.005F);
		NormalIndicesDistribution_1A nid1a = new NormalIndicesDistribution_1A(vd);
		NormalIndicesDistribution_1B nid1b = new NormalIndicesDistribution_1B();
		
		NormalIndicesDistribution_2A nid2a = new NormalIndicesDistribution_2A(vd);
		NormalIndicesDistribution_2B nid2b = new NormalIndicesDistribution_2B(vd);
		float x =50F;
		float y =100F;
		int dsr = 102;
		float dsr1 =0F;
		float dsr2 =0F;
		// Both "a" arrays use the point (50, 100) with dsr 102 and both float offsets zero.
		double[] pmf_out_a_1= nid1a.getPMF(x,y, dsr, dsr1, dsr2);
		double[] pmf_out_a_2= nid2a.getPMF(x,y, dsr, dsr1, dsr2);
		
		x =150F;
		y =100F;
		dsr = 102;
		vd =new VerticalDistribution_discr(30.0F,0.005F);
		// The "b" arrays use the point (150, 100), with the same dsr and offsets as the "a"
		// arrays.
		double[] pmf_out_b_1= nid1b.getPMF(x,y, dsr, dsr1, dsr2);
		double[] pmf_out_b_2= nid2b.getPMF(x,y, dsr, dsr1, dsr2);
		
		// Each array is printed as one labelled row, so the output compares the variants side by
		// side.
		System.out.print("A_1=");
		ArrayHandler.printrij(pmf_out_a_1);
		System.out.print("B_1=");
		ArrayHandler.printrij(pmf_out_b_1);
		
		System.out.print("A_2=");
		ArrayHandler.printrij(pmf_out_a_2);
		System.out.print("B_2=");
		ArrayHandler.printrij(pmf_out_b_2);
	}

}
