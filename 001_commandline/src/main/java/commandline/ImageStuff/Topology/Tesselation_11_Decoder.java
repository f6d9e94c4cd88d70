/*
 * Decoder form of tesselation 11: the child edges of the parent's sides come from a decoder
 * packet, and the inner edges are constructed directly. The edge factory passed in reaches the
 * superclass, but makeInnerEdges ignores it.
 */
package commandline.ImageStuff.Topology;

import commandline.Decoder.DecoderTriangleChildPakket;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;

public class Tesselation_11_Decoder extends Tesselation_11{
	public Tesselation_11_Decoder(Triangle t,  GenericEdgeConstructor decoderEdgeFactory,   TriangleImplType type, DecoderTriangleChildPakket children, Configuration configuration){
		super(t,children,decoderEdgeFactory,type,configuration);	
	}

	@Override
	protected void builtChildren(){
		children_OffsetsCompoud_edge0 = childMaker.getChildEdgesOfEdge(0);
		children_OffsetsCompoud_edge1 = childMaker.getChildEdgesOfEdge(1);
		children_OffsetsCompoud_edge2 = childMaker.getChildEdgesOfEdge(2);
	}
	
	
	protected void makeInnerEdges(){
		d_f = new GenericEdge(d,f,configuration.getMaxRico()); 
		f_e = new GenericEdge(f,e,configuration.getMaxRico());
		b_f = new GenericEdge(b,f,configuration.getMaxRico());
	}

}
