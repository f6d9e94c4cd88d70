/*
 * Before each test, builds an interpolating Triangle from three ParametrizedPiercingVertex
 * objects. They are joined by EncoderEdges running b to a, c to b and c to a. A
 * SnijPixelPiercingWaardeStrategy and the shared test image are set up alongside.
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

public class testTesselation_10 extends TestCase
{

	ParametrizedPiercingVertex a;
	ParametrizedPiercingVertex b;
	ParametrizedPiercingVertex c;
	
	SnijPixelStrategy snij;
	EncoderEdge een;
	EncoderEdge twee;
	EncoderEdge drie;
	Triangle t;
	Configuration configuration;
	
	@Override
	protected void setUp()
			throws Exception
	{
		// The Configuration is created first because getMaxRico supplies each EncoderEdge's limit.
		configuration= new Configuration();
		super.setUp();
		
		a= new ParametrizedPiercingVertex(0, 10, 1F, 0, -1, null);
		b= new ParametrizedPiercingVertex(0, 100, 0F, 0, -1, null);
		c= new ParametrizedPiercingVertex(110, 20, 2F, 0, -1, null);
		snij= new SnijPixelPiercingWaardeStrategy(configuration);
		// The test image is set up after the vertices but before any EncoderEdge is built.
		new Image_test().testsetUpImage();
		// Here een runs b to a and twee runs c to b, the reverse of testTesselation_11. The two
		// classes build the same triangle with different edge directions.
		een= new EncoderEdge(b, a, configuration.getMaxRico());
		twee= new EncoderEdge(c, b, configuration.getMaxRico());
		drie= new EncoderEdge(c, a, configuration.getMaxRico());
		t= new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING);
		
	}

	public void testTesselation_10()
	{

	}

	public void testLink()
	{
	}

	public void testInit()
	{
	}

	public void testConstructor()
			throws Exception
	{
	}

}
