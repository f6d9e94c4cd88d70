/*
 * Greedy refinement variant that adds no behaviour of its own. The constructor hands everything to
 * the base class and perform only calls super.perform. It therefore stops under the base error
 * rule, uses the same priority queue and sends the same progress and refinement events.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;

public class GreatestErrorFirstMeshIteratorSobolov extends
		GreatestErrorFirstMeshIterator {

	public GreatestErrorFirstMeshIteratorSobolov(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium,Configuration config, EdgeConstructorTriangleMakerFactory edgeConst) {
		super(program,m, dataStructure,PixelStrategy,connectieCriterium,config, edgeConst);
	}

	public void perform() {
		super.perform();
		

	}
}
