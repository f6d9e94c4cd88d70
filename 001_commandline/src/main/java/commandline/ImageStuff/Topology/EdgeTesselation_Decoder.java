/*
 * Decoder form of the edge tesselation: the inherited constructor calls makeTesselation, which
 * calls builtChildren, and here builtChildren takes the child edges and offsets from the
 * childMaker instead of splitting the edge itself.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

/**
 * zie EdgeTesselation.java
 */
public class EdgeTesselation_Decoder extends EdgeTesselation {
	
	/**
	 * constructor
	 */
	public EdgeTesselation_Decoder(GenericEdge e, ChildMaker childMaker, GenericEdgeConstructor edgeConstructor, TriangleImplType tit, Configuration configuration) {
		// builtChildren already runs inside this super call, before anything else in this
		// constructor.
		super(e,childMaker,edgeConstructor,tit,configuration);
	}

	/**
	 * decoder: vraag de kind edges op bij de childMaker
	 */
	protected void builtChildren() {
		// The argument is always 0 and e is not passed; commitOnlyDecodingStuff later fails if
		// either child returned here is e itself.
		children_OffsetsCompoud_edge = childMaker.getChildEdgesOfEdge(0);
	}

	

	
	
	
	
	
	
}
