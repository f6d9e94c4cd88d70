/*
 * Decoder form of tesselation 10: the child edges of the parent's three sides come from a decoder
 * packet, and the inner edges are constructed directly. The edge factory passed in goes to the
 * superclass, but makeInnerEdges does not use it.
 */
package commandline.ImageStuff.Topology;

import commandline.Decoder.DecoderTriangleChildPakket;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;

public class Tesselation_10_Decoder extends Tesselation_10{
	public Tesselation_10_Decoder(Triangle t, GenericEdgeConstructor decoderEdgeFactory,  TriangleImplType type, DecoderTriangleChildPakket children, Configuration configuration){
		super(t,children,decoderEdgeFactory,type,configuration);
	}

	@Override
	protected void builtChildren(){
		children_OffsetsCompoud_edge0 = childMaker.getChildEdgesOfEdge(0);
		children_OffsetsCompoud_edge1 = childMaker.getChildEdgesOfEdge(1);
		children_OffsetsCompoud_edge2 = childMaker.getChildEdgesOfEdge(2);
	}
	
	
	protected void makeInnerEdges(){
		e_d = new GenericEdge(e,d,configuration.getMaxRico()); 
		f_e = new GenericEdge(f,e,configuration.getMaxRico());
		e_a = new GenericEdge(e,a,configuration.getMaxRico());
	}
}
