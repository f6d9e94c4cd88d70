/*
 * Greedy refinement that ends on the number of edges rather than the error. stop ignores the norm,
 * and the empty setOutputName leaves the configured output name unchanged.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;

public class GreatestErrorFirstWithNCoefficients extends
		GreatestErrorFirstMeshIterator {


	
	public GreatestErrorFirstWithNCoefficients(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium,Configuration configuration,EdgeConstructorTriangleMakerFactory edgeConst) {
		super(program,m, dataStructure,PixelStrategy, connectieCriterium,configuration,edgeConst);
	
	}
                protected void setOutputName() {

            }
	/**
	 * The test is strictly greater: with stop value 500 the loop goes on at 500 edges and ends at
	 * the first check that sees 501 or more.
	 */
	@Override
	protected boolean stop(float norm) {
		return dataStructure.getEdgeList().size()>configuration.getStopValue();
	}

}
