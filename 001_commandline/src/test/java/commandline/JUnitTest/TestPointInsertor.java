/*
 * Builds a Delaunay triangulation of the four corners of a 500 by 500 square and prints it. It
 * then hands the triangulation to a deterministic point insertor and prints the triangulation that
 * comes back. All the work is in setUp, which JUnit runs before each of the two test methods, so
 * it runs twice per class run.
 */
package commandline.JUnitTest;

import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.pointInsertor.DeterministicPointInsertor;

import junit.framework.TestCase;

public class TestPointInsertor extends TestCase {
	
	/**
	 * Test setUp
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// Corners of a square with side 500 with its origin at (0,0), given in the order (0,0),
		// (0,500), (500,0), (500,500).
		RealPoint A= new RealPoint(0.0F,0F);
		RealPoint B = new RealPoint(0.0F,500F);
		RealPoint C= new RealPoint(500.0F,0.0F);
		RealPoint D= new RealPoint(500.0F,500.0F);
		
		RealPoint[] points = new RealPoint[]{A,B,C,D};
		Triangulation t = new Triangulation(points);
		
		// The algorithm fills the triangulation object passed in, so t is printed after it has
		// been triangulated.
		new QuadraticAlgorithm().triangulate(t);
		
		t.print(System.out);
		// The insertor is built from the triangulated mesh, and its result is read back as a
		// separate Triangulation for printing.
		DeterministicPointInsertor pointInsertor = new DeterministicPointInsertor(t);
		Triangulation t2 = pointInsertor.getTriangulation();
		t2.print(System.out);

	}
	
	public void testPointInsertor(){
	
		
	}
	
	
	public void testGetTriangulation(){
		
	}
	

}
