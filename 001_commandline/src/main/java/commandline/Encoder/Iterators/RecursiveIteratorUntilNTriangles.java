/*
 * Triangle-count-limited refinement that takes objects in plain queue order rather than by error.
 * The constructor copies the base class's priority queue into a LinkedList, so polling is first-in
 * first-out and children added during refinement wait behind every earlier object. The starting
 * order is the priority queue's iteration order, which is not sorted.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;

import java.util.LinkedList;

public class RecursiveIteratorUntilNTriangles extends GreatestErrorFirstIteratorUntilNTriangles {

	public RecursiveIteratorUntilNTriangles(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium,Configuration config, EdgeConstructorTriangleMakerFactory edgeConst) {
		super(program,m, dataStructure,PixelStrategy,connectieCriterium,config, edgeConst);
		sortedGeomQueue= new LinkedList<GeometricObject>(sortedGeomQueue);
	}


}
