/*
 * Encoder form of tesselation 10: the pixel strategy serves as the child maker, and each inner
 * edge comes from the shared edge constructor with the configured maximum rico.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

public class Tesselation_10_Encoder extends Tesselation_10{
	public Tesselation_10_Encoder(Triangle t, GenericEdgeConstructor enDecoderEdgeFactory,   TriangleImplType type, SnijPixelStrategy pixelStrategy, Configuration configuration){
		super(t,pixelStrategy, enDecoderEdgeFactory, type, configuration);
	}
	
		
	/**
	 * The endpoints match the decoder's: e to d, f to e, e to a.
	 */
	protected void makeInnerEdges(){	
		e_d = edgeConstructor.makeEdge(e,d,configuration.getMaxRico()); 
		f_e = edgeConstructor.makeEdge(f,e,configuration.getMaxRico());
		e_a = edgeConstructor.makeEdge(e,a,configuration.getMaxRico());
	}
}
