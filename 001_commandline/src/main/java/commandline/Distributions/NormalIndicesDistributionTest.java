/*
 * Builds two edges in a 200×200 image and prints the discrete PMFs that four
 * NormalIndicesDistribution subclasses give for them, then prints a plotting command naming the
 * four arrays. It asserts nothing. The 1A and 2A variants share one VerticalDistribution_discr and
 * run on the first edge; the 1B and 2B variants run on the second.
 */
package commandline.Distributions;

import commandline.Algorithms.ArrayHandler;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;

import junit.framework.TestCase;

public class NormalIndicesDistributionTest extends TestCase {

	public void testGetPMF() {
		VerticalDistribution_discr schatter = new VerticalDistribution_discr(
				0.039f, 0.4f);
		NormalIndicesDistribution e_1A_discr = new NormalIndicesDistribution_1A_discr(
				schatter);
		NormalIndicesDistribution e_1B_discr = new NormalIndicesDistribution_1B_discr();
		NormalIndicesDistribution e_2A_discr = new NormalIndicesDistribution_2A_discr(
				schatter);
		NormalIndicesDistribution e_2B_discr = new NormalIndicesDistribution_2B_discr();
		// The image instance is set before any vertex or edge is constructed.
		Image.setInstance(new Dimension(200, 200));

		ParametrizedPiercingVertex a = new ParametrizedPiercingVertex(0, 0,
				0.0f, 0, 1, 0.0f, 0.0f);
		ParametrizedPiercingVertex b = new ParametrizedPiercingVertex(0, 100,
				50.0f, 0, 1, 0.0f, 0.0f);

		GenericEdge edge1A = new GenericEdge(a, b, new Configuration()
				.getMaxRico());
		double[] A_1 = e_1A_discr.getPMF_disc(edge1A);
		double[] A_2 = e_2A_discr.getPMF_disc(edge1A);

		a = new ParametrizedPiercingVertex(0, 0, 0.0f, 0, 1, 0.0f, 0.0f);
		// The second edge differs from the first only in the end vertex's third constructor
		// argument, 150 instead of 50.
		b = new ParametrizedPiercingVertex(0, 100, 150.0f, 0, 1, 0.0f, 0.0f);

		GenericEdge edge1B = new GenericEdge(a, b, new Configuration()
				.getMaxRico());
		double[] B_1 = e_1B_discr.getPMF_disc(edge1B);
		double[] B_2 = e_2B_discr.getPMF_disc(edge1B);
		System.out.print("A_1=");
		ArrayHandler.printrij(A_1);
		System.out.print("B_1=");
		ArrayHandler.printrij(B_1);
		System.out.print("A_2=");
		ArrayHandler.printrij(A_2);
		System.out.print("B_2=");
		ArrayHandler.printrij(B_2);
		Debug
				.print("figure;stem(A_1);figure;stem(B_1);figure;stem(A_2);figure;stem(B_2)");
	}

	/**
	 * Lets the test run as a plain program, outside a JUnit runner.
	 */
	public static void main(String[] args) {
		new NormalIndicesDistributionTest().testGetPMF();

	}
}
