/*
 * Runs the encoder on one bitmap with a stop value of 2 and checks that each view of the result
 * holds 2 * 4^2 = 32 leaves. The views are the leaves under the first two triangles of the
 * first-iteration and breadth-first structures, the leaf counts of both structures, and the leaves
 * of the encoder's Node tree. The test also counts leaves that are triangles still to be
 * considered, printing that count without asserting it. Finally it passes the geometry of the
 * tree's leaves to an EpsWriter.
 */
package commandline.JUnitTest.TESTED;

import commandline.Encoder.NormalMeshEncoder;
import commandline.Encoder.dynamicProg.Node;
import commandline.Encoder.dynamicProg.Tree;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.LeavesCollector;
import commandline.dataToImage.EpsWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import junit.framework.TestCase;

public class TestTree extends TestCase
{

	/**
	 * 2 imgPlns krijgen een initielle 2diep boom
	 */
	public void testTree()
	{
		int stop= 2;

		// stop goes in as "-stop", so the depth in the arguments and in expected_nmbr stay tied to
		// one variable.
		String[] args= { "-i", "E:\\ImageDB\\lena512gray.bmp", "-o", "E:\\\\temp", "-n", "testTree", "-IT", 5 + "", "-stop", stop+""};
		NormalMeshEncoder normalMeshEncoder= null;
		try
		{
			// A FileNotFoundException fails the test with its own cause.
			normalMeshEncoder= NormalMeshEncoder.commandline(args);
		}
		catch (FileNotFoundException e)
		{
			throw new RuntimeException(e);
		}
		
		// Two root triangles, each split four ways per level down to depth stop: 2 * 4^2 = 32 when
		// stop is 2.
		int expected_nmbr= (int) (Math.pow(4, stop) * 2);
		ArrayList<GeometricObject> roottriangles1= new ArrayList<GeometricObject>(2);
		
		// Only the first two triangles are taken as roots, which matches the factor 2 in
		// expected_nmbr.
		roottriangles1.add(normalMeshEncoder.getFirstIterationStructure().getTriangles().get(0));
		roottriangles1.add(normalMeshEncoder.getFirstIterationStructure().getTriangles().get(1));

		System.out.println("expected_nmbr -- LeavesCollector.getLeaves(roottriangles1)");
		System.out.println(expected_nmbr + " " + LeavesCollector.getLeaves(roottriangles1).size());
		assertEquals(expected_nmbr, (LeavesCollector.getLeaves(roottriangles1)).size());

		System.out.println("expected_nmbr, LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getFirstIterationStructure())");
		System.out.println(expected_nmbr + " " + LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getFirstIterationStructure()));
		// testCountLeavesFromDataStructure counts over a whole data structure rather than from
		// chosen roots, so it is a second, independent count.
		assertEquals(expected_nmbr, (LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getFirstIterationStructure())));

		System.out.println("expected_nmbr, LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getBreathFirstDataStructure())");
		System.out.println(expected_nmbr + " " + LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getBreathFirstDataStructure()));
		assertEquals(expected_nmbr, (LeavesCollector.testCountLeavesFromDataStructure(normalMeshEncoder.getBreathFirstDataStructure())));

		ArrayList<GeometricObject> roottriangles= new ArrayList<GeometricObject>(2);
		roottriangles.add(normalMeshEncoder.getBreathFirstDataStructure().getTriangles().get(0));
		roottriangles.add(normalMeshEncoder.getBreathFirstDataStructure().getTriangles().get(1));
		
		ArrayList<GeometricObject> leaves= LeavesCollector.getLeaves(roottriangles);
		System.out.println("expected_nmbr -- leaves of datastructure.size()");
		System.out.println(expected_nmbr + "--" + leaves.size());
		// teller counts leaves that are triangles and have to be considered. It is only printed,
		// so leaves that fail that check do not fail the test; the assert covers all leaves.
		int teller= 0;
		for (GeometricObject m : leaves)
		{
			if (m.isATriangle() && m.hasToBeConsidered())
					teller++ ;
		}
		System.out.println("counted " + teller + "non-degenerated triangles as leaves in datastructure");
		assertEquals(expected_nmbr, leaves.size());
	    
		
  		Tree t= normalMeshEncoder.getTree();
		// The Node tree from getTree must give the same 32 leaves as the triangle structures.
		ArrayList<Node> leavesFromNode= LeavesCollector.getLeavesFromNode(t.getRootNode());
		
		
		
		
		System.out.println("expected_nmbr -- leaves of tree.size()");
		System.out.println(expected_nmbr + "--" + leavesFromNode.size());
		assertEquals(expected_nmbr, (leavesFromNode.size()));
		

		// The EPS file path adds "\\temp.eps" to the output dir, a Windows-style separator.
		EpsWriter e= new EpsWriter(new File(normalMeshEncoder.getConfiguration().getOutputDir() + "\\temp.eps"));
		ArrayList<Node> leavesArrayListNode= LeavesCollector.getLeavesFromNode(t.getRootNode());
		ArrayList<GeometricObject> geomArrayList= new ArrayList<GeometricObject>(leavesArrayListNode.size());
		// One GeometricObject is taken per leaf Node, so geomArrayList must match leavesFromNode
		// in size.
		for (Node n : leavesArrayListNode)
		{
			geomArrayList.add(n.getGeometricObject());
		}
		System.out.println("geomArrayList.size() -- leaves.size()");
		System.out.println(geomArrayList.size() + "--" + leavesFromNode.size());
		assertEquals(geomArrayList.size(), leavesFromNode.size());
		e.setInput(geomArrayList);
	}
}
