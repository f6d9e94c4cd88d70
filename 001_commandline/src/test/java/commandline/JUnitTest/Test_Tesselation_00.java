/*
 * Builds three piercing vertices, chains them into three encoder edges and makes one interpolating
 * triangle from those edges. The image set up by Image_test runs before the edges are built. All
 * of the work is in setUp, and every test method holds no statements. So a run passes as long as
 * setUp completes, and setUp repeats before each of the ten test methods.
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

public class Test_Tesselation_00 extends TestCase {

	
	/**
	 * The three edges run A to B, B to C and C to A, so each one starts where the previous one
	 * ends.
	 */
	EncoderEdge een;
	EncoderEdge twee;
	EncoderEdge drie;
	ParametrizedPiercingVertex vertexA;
	ParametrizedPiercingVertex vertexB;
	ParametrizedPiercingVertex vertexC;
	SnijPixelStrategy snij;
	Triangle triangle;
	/**
	 * Created before super.setUp, and its max slope setting is passed to every edge.
	 */
	Configuration configuration;
	
	
	public Test_Tesselation_00() {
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
		this.twee=new EncoderEdge(vertexB, vertexC,configuration.getMaxRico());
		this.drie=new EncoderEdge(vertexC, vertexA,configuration.getMaxRico());
		// The triangle takes the edges in the order een, twee, drie, which follows the closed A to
		// B to C cycle.
		this.triangle= new Triangle(this.een,this.twee,this.drie,TriangleImplType.INTERPOLOLATING);
	}

	public void testConstructor() throws Exception {
		
	}
	

	
	public void testInit(){
		
	}
	
	
	public void testLink(){
		
	
		
	}


	
	public void testTesselation_00(){
		
	
		
	}

	
	public void testTesselation(){
		
	}
	
	public void testGetTriangle(){
		
	}
	
	
	public void testGetDriehoeken(){

	
	}

	
	public void testCommit(){

		
	}

	
	public void testGetAllLocs(){
	
	}
	
	
	public void testGetAantalDriehoeken(){
		
	}
	
	public void testError(){
		
		
	}
	
	
	
	
}
