/*
 * Greedy refinement that ends on mesh size rather than error. stop ignores the norm, and the empty
 * setOutputName leaves the configured output name as it is.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;

public class GreatestErrorFirstIteratorUntilNTriangles extends
		GreatestErrorFirstMeshIterator {

	

	public GreatestErrorFirstIteratorUntilNTriangles(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium,Configuration config, EdgeConstructorTriangleMakerFactory edgeConst) {
		super(program,m, dataStructure,PixelStrategy,connectieCriterium,config,edgeConst);
	}
        @Override
        protected void setOutputName() {
        }
	/**
	 * The test is strictly greater: with stop value 100 the loop goes on at 100 triangles and ends
	 * at the first check that sees 101 or more.
	 */
	protected boolean stop(float norm) {
		
		return dataStructure.getTriangles().size()>configuration.getStopValue();
	}
        
}
