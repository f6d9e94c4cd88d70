/*
 * Checks four things about an interpolating Triangle built from EncoderEdges a to b, b to c and c
 * to a: that it can be constructed, that it registers in a DataStructure, that its vertices can be
 * read, and how many ordered vertices it has. setUp rebuilds every vertex, edge and the data
 * structure before each test, so no state carries over between tests. isAGoodTriangle is a static
 * helper that accepts a triangle only when its three edges touch exactly three distinct endpoints.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.DataStructure;
import commandline.CodingUtils.XMLCodedFile;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.util.ArrayList;
import java.util.HashSet;

import junit.framework.TestCase;

public class testTriangle extends TestCase
{

	ParametrizedPiercingVertex a;
	ParametrizedPiercingVertex b;
	ParametrizedPiercingVertex c;

	SnijPixelStrategy snij;
	EncoderEdge een;
	EncoderEdge twee;
	EncoderEdge drie;
	DataStructure dataStructure;
	Configuration configuration;


	@Override
	protected void setUp()
			throws Exception
	{
		super.setUp();
		
		this.configuration= new Configuration();
		// A fresh DataStructure over a new XMLCodedFile(1000) per test keeps triangles registered
		// by one test out of the next.
		this.dataStructure= new DataStructure(new XMLCodedFile(1000));
		
		a= new ParametrizedPiercingVertex(0, 10, 1F, 0, -1, null);
		b= new ParametrizedPiercingVertex(55, 15, 0F, 0, -1, null);
		c= new ParametrizedPiercingVertex(110, 20, 2F, 0, -1, null);
		snij= new SnijPixelPiercingWaardeStrategy(configuration);
		// The test image is set up after the vertices but before the edges are built.
		new Image_test().testsetUpImage();
		een= new EncoderEdge(a, b, configuration.getMaxRico());
		twee= new EncoderEdge(b, c, configuration.getMaxRico());
		drie= new EncoderEdge(c, a, configuration.getMaxRico());
	}

	public void testConstructor()
			throws Exception
	{
		new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING );
	}

	public void testRegister()
			throws Exception
	{
		Triangle t= new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING);
		t.register(dataStructure);
		// register must append: the test checks identity (==) against the last element of
		// getTriangles, not equality.
		assertEquals(true, dataStructure.getTriangles().get(dataStructure.getTriangles().size() - 1) == t);
	}

	public void testGetCommon()
			throws Exception
	{
		Triangle t= new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING);
		// Indices 0, 1 and 2 must each give a vertex; the three edges share their endpoints
		// pairwise.
		assertNotNull(t.getVertex(0));
		assertNotNull(t.getVertex(1));
		assertNotNull(t.getVertex(2));
	}


	public void testGetVertices()
			throws Exception
	{
		Triangle t= new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING);
		assertEquals(3, t.getOrderedVertices().size());
	}


	/**
	 * The six edge endpoints go into a HashSet, so repeats collapse by equals and hashCode. For a
	 * closed a-b, b-c, c-a cycle the set is {a, b, c}, size 3, and the result is true. Three
	 * unconnected edges give 6 distinct endpoints and three copies of one edge give 2, both false.
	 */
	public static boolean isAGoodTriangle(Triangle t)
	{
		ArrayList<Object> verschillendeEindpunten= new ArrayList<Object>(3);

		GenericEdge een= t.getEdge(0);
		GenericEdge twee= t.getEdge(1);
		GenericEdge drie= t.getEdge(2);
		HashSet<Object> tempset= new HashSet<Object>();

		// D : a -> b
		// NUT : b -> c
		// L : c -> a
		// 
		// {(a, b), (b, c), (c, a)} === {(e11, e12), (e21, e22), (e31, e32)}
		// zijn er 3 verschillende ==> het kan een driehoek zijn

		Object e11, e12, e21, e22, e31, e32;
		e11= een.getBegin();
		e12= een.getEind();
		e21= twee.getBegin();
		e22= twee.getEind();
		e31= drie.getBegin();
		e32= drie.getEind();

		// zijn er 3 verschillende?
		tempset.add(e11);
		tempset.add(e12);
		tempset.add(e21);
		tempset.add(e22);
		tempset.add(e31);
		tempset.add(e32);
		// The set is copied to a list only so its size can be compared with 3.
		for (Object v : tempset)
			verschillendeEindpunten.add(v);
		if (verschillendeEindpunten.size() != 3) return false;

		return true;
	}

}
