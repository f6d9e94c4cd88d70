/*
 * Builds a two-level triangle hierarchy by hand: a root with four children, each with four
 * children of its own. TreeBuilder turns it into a Node tree. The test checks that LeavesCollector
 * finds 16 leaves from the Node tree root and from a list holding the root triangle. Every
 * triangle reuses the same three a-to-b edges, so they differ only in their place in the
 * hierarchy. setUp rebuilds the shared 100x1 ramp image and the two vertices before each test.
 */
package commandline.JUnitTest.TESTED;

import commandline.Encoder.dynamicProg.NodeFactory;
import commandline.Encoder.dynamicProg.Tree;
import commandline.Encoder.dynamicProg.TreeBuilder;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.Configuration;

import java.awt.Dimension;
import java.util.ArrayList;

import junit.framework.TestCase;

public class TestLeavesCollector extends TestCase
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
		Image.setInstance(new Dimension(width,1));
		image= Image.getInstance(); 
		
		//init pixel grayvalues
		for (int i= 0; i != width; i++)
		{
			image.getPuntOpEnty(i, 0).setZ(i);
		}
		
		configuration= new Configuration();
		Pixel beginPixel= image.getPuntOpEnty(0, 0);
		Pixel endPixel= image.getPuntOpEnty(width-1, 0);
		a= new ParametrizedPiercingVertex(beginPixel, 0, 0);
		b= new ParametrizedPiercingVertex(endPixel, 0, 1);
	}

	
	public void testgetLeavesFromNode()
	{
		// maak boom: root met 4 kinderen, elk met 4 kinderen
		GenericEdge edge1= new GenericEdge(a,b, 12);
		GenericEdge edge2= new GenericEdge(a,b, 12);
		GenericEdge edge3= new GenericEdge(a,b, 12);

		// All five triangles are made from the same edge objects; only the setChildren calls below
		// give them structure.
		Triangle rootNodeTriangle= new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING );
		Triangle child1Triangle= new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING );
		Triangle child2Triangle= new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING );
		Triangle child3Triangle= new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING );
		Triangle child4Triangle= new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING );

		// The four-argument setChildren sets the first level; the list form is used below for the
		// grandchildren.
		rootNodeTriangle.setChildren(child1Triangle, child2Triangle, child3Triangle, child4Triangle);
		
		// The bound comes from getChildren().size(), so each of the four children set above gets
		// four fresh triangles: 4 * 4 = 16 leaves, and the children themselves stop being leaves.
		for (int i= 0; i < rootNodeTriangle.getChildren().size(); i++)
		{
			ArrayList<GeometricObject> children= new ArrayList<GeometricObject>();
			for (int j= 0; j != 4; j++)
			{
				children.add(new Triangle(edge1, edge2, edge3, TriangleImplType.INTERPOLOLATING));
			}
			rootNodeTriangle.getChildren().get(i).setChildren(children);
		}
		
		// bouw boom
		TreeBuilder treeBuilder= new TreeBuilder(rootNodeTriangle, 0, new NodeFactory());
		// getTree is read only after buildTree has run on the root triangle, with 0 and a new
		// NodeFactory.
		treeBuilder.buildTree();
		Tree t= treeBuilder.getTree();
		
	    ArrayList<?> leaves=  LeavesCollector.getLeavesFromNode(t.getRootNode());
	    int expected= 16;
		assertEquals(expected, leaves.size());
		
		ArrayList<GeometricObject> rootTriangles= new ArrayList<GeometricObject>(); 
		rootTriangles.add(rootNodeTriangle);
		// getLeaves starts from the triangle list rather than from the Node tree. Matching counts
		// tie the two representations together.
		assertEquals(expected, LeavesCollector.getLeaves(rootTriangles).size());
		// Collecting from the same root a second time must give the same 16, so the first
		// collection leaves the tree unchanged.
		assertEquals(expected, LeavesCollector.getLeavesFromNode(t.getRootNode()).size());

	}
}
