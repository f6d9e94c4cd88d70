/*
 * Before each test, builds an interpolating Triangle from three ParametrizedPiercingVertex
 * objects. They are joined by EncoderEdges running a to b, b to c and c to a, a closed cycle. A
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

public class testTesselation_11 extends TestCase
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
		// Each edge's end is the next edge's begin (a-b, b-c, c-a). This differs from
		// testTesselation_10, which reverses the first two edges.
		een= new EncoderEdge(a, b, configuration.getMaxRico());
		twee= new EncoderEdge(b, c, configuration.getMaxRico());
		drie= new EncoderEdge(c, a, configuration.getMaxRico());
		t= new Triangle(een, twee, drie,  TriangleImplType.INTERPOLOLATING);
		
	}

	public void testTesselation_11()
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
