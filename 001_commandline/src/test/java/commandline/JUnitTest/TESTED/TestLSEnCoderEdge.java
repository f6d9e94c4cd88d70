/*
 * Checks that an LSEncoderEdge across a 100x1 image, whose gray value equals the column index,
 * reproduces each pixel value it covers. The check is run with the edge in both directions. setUp
 * replaces the shared Image singleton and builds the two end vertices before each test. testEdge
 * compares the edge's function value with the image value at every Loc the edge reports.
 */
package commandline.JUnitTest.TESTED;

import commandline.Encoder.LSEncoderEdge;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.Configuration;

import java.awt.Dimension;

import junit.framework.TestCase;

public class TestLSEnCoderEdge extends TestCase
{
	Image image;
	Configuration configuration;
	
	ParametrizedPiercingVertex a;
	ParametrizedPiercingVertex b;

	@Override
	protected void setUp()
			throws Exception
	{
		int width= 100;
		
		System.out.println("initializing image");
		// setInstance replaces the global image, so each test starts from a fresh 100x1 image.
		Image.setInstance(new Dimension(width,1));
		image= Image.getInstance(); 
		
		//init pixel grayvalues
		for (int i= 0; i != width; i++)
		{
			// Pixel (i,0) gets z = i, a linear ramp. A straight edge from column 0 to column 99
			// should therefore match each pixel; column 37, for example, should give 37.
			image.getPuntOpEnty(i, 0).setZ(i);
		}
		
		configuration= new Configuration();
		Pixel beginPixel= image.getPuntOpEnty(0, 0);
		Pixel endPixel= image.getPuntOpEnty(width-1, 0);
		a= new ParametrizedPiercingVertex(beginPixel, 0, 0);
		b= new ParametrizedPiercingVertex(endPixel, 0, 1);
	}

	
	public void testLSEncoderEdgeParametrizedPiercingVertexParametrizedPiercingVertexInt()
	{
		System.out.println("testLSEncoderEdgeParametrizedPiercingVertexParametrizedPiercingVertexInt");
		this.testEdge(new LSEncoderEdge(a, b, configuration.getMaxRico()));
		// The same two vertices in reverse order check that the result does not depend on which
		// vertex is the begin.
		this.testEdge(new LSEncoderEdge(b, a, configuration.getMaxRico()));

	}

	private void testEdge(GenericEdge lsedge)
	{
		for (Loc o : lsedge.getLocs())
		{
			System.out.println("lsedge.getFunctiewaardeOn(i) -- image.getPuntOpEnty(i,0).getZ()");
			System.out.println(lsedge.getFunctiewaardeOn(o) + "--" +image.getPuntOpEnty(o).getZ());
		
			assertEquals(lsedge.getFunctiewaardeOn(o),  image.getPuntOpEnty(o).getZ());
		}
	}

}
