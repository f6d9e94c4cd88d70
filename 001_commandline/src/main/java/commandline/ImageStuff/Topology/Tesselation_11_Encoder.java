/*
 * Encoder form of tesselation 11: the pixel strategy acts as the child maker, and the shared edge
 * constructor builds each inner edge with the configured maximum rico.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

public class Tesselation_11_Encoder extends Tesselation_11{
	public Tesselation_11_Encoder(Triangle t, GenericEdgeConstructor enDecoderEdgeFactory,   TriangleImplType type, SnijPixelStrategy pixelStrategy, Configuration configuration){
		super(t,pixelStrategy, enDecoderEdgeFactory, type, configuration);
	}
	
		
	/**
	 * The endpoints match the decoder's: d to f, f to e, b to f.
	 */
	protected void makeInnerEdges(){
		d_f = edgeConstructor.makeEdge(d,f,configuration.getMaxRico());
		f_e = edgeConstructor.makeEdge(f,e,configuration.getMaxRico());
		b_f = edgeConstructor.makeEdge(b,f,configuration.getMaxRico());
	}
}
