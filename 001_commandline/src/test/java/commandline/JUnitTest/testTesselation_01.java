/*
 * Uses the same three vertices and interpolating triangle setup as Test_Tesselation_00, but
 * orients two edges differently. The second and third edges both start at C, running C to B and C
 * to A, instead of following one closed cycle. That lets the triangle constructor receive edges
 * that are not chained head to tail. The three test methods hold no statements, so a run passes
 * whenever setUp completes.
 */
package commandline.JUnitTest;

import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import junit.framework.TestCase;

public class testTesselation_01 extends TestCase {

	
	EncoderEdge een;
	EncoderEdge twee;
	EncoderEdge drie;
	ParametrizedPiercingVertex vertexA;
	ParametrizedPiercingVertex vertexB;
	ParametrizedPiercingVertex vertexC;
	SnijPixelStrategy snij;
	Triangle triangle;
	Configuration configuration;
	
	
	public testTesselation_01() {
		super();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	
	protected void setUp() throws Exception {
		this.configuration=new Configuration();
		super.setUp();
		
		// Vertices at (0,10), (0,100) and (110,20), with third arguments 1, 0 and 2 and a null
		// last argument.
		this.vertexA= new ParametrizedPiercingVertex(0,10,1F,0,-1F,null);
		this.vertexB= new ParametrizedPiercingVertex(0,100,0F,0,-1F,null);
		this.vertexC= new ParametrizedPiercingVertex(110,20,2F,0,-1F,null);
	
		this.snij = new SnijPixelPiercingWaardeStrategy(configuration);
		
		new Image_test().testsetUpImage();
		
		this.een=new EncoderEdge(vertexA, vertexB,configuration.getMaxRico());
		// Starts at C rather than B. Together with the next edge, C therefore begins two of the
		// three edges.
		this.twee=new EncoderEdge(this.vertexC, vertexB,configuration.getMaxRico());
		this.drie=new EncoderEdge(this.vertexC, vertexA,configuration.getMaxRico());
		
		this.triangle= new Triangle(this.een,this.twee,this.drie,TriangleImplType.INTERPOLOLATING);
	}

	public void testConstructor() throws Exception {
		
	}
	

	
	public void testInit(){
		
	}
	
	
	public void testLink(){
		
	
		
	}
	
}
