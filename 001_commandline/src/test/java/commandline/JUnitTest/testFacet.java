/*
 * Triangulates five points, collects every face of the result into one Facet and prints the
 * facet's smallest angle. The angle comes back in radians and is printed in degrees. All of this
 * happens in setUp, so it is repeated before each of the two test methods, which hold no
 * statements.
 */
package commandline.JUnitTest;

import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.facetutils.Facet;
import commandline.debuggingCode.Debug;

import junit.framework.TestCase;

public class testFacet  extends TestCase {
	

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// Point A at (1.5,1.5) lies inside the hull of the other four points, so it becomes an
		// inner vertex shared by several faces.
		RealPoint A= new RealPoint(1.5F,1.5F);
		RealPoint B= new RealPoint(0.0F,0F);
		RealPoint C= new RealPoint(5.0F,0.0F);
		RealPoint D= new RealPoint(2.0F,3.0F);
		RealPoint E= new RealPoint(0.0F,5.0F);
		RealPoint[] points = new RealPoint[]{A,B,C,D,E};
		Triangulation t = new Triangulation(points);
		
		new QuadraticAlgorithm().triangulate(t);
		
		Facet f = new Facet(0,t);
		for(int i=0;i!=t.getNFaces();i++){
			// Every face index from 0 to getNFaces()-1 is added, so the facet covers the whole
			// triangulation.
			f.addFace(t.getFace(i));}
			// 360/(2π) is about 57.2958 degrees per radian, so a smallest angle of π/4 would print
			// as 45.
			Debug.print("angle="+((360d/(2d*Math.PI))*f.getSmallestAngle() ));
		
	}
	
	public void testAddFace(){
		
	}
	
	
	

	public void testGetSmallestAngle(){
		
	}
	
	

}
