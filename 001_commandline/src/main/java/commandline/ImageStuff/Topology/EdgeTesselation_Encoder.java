package commandline.ImageStuff.Topology;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

/**
 * zie EdgeTesselation.java
 * Edge tesselation verantwoordelijk voor de generatie van de 2 kinderen. TriangleFactory krijgt een reeds bestaande Edge door (child edge)
 */
public class EdgeTesselation_Encoder extends EdgeTesselation {
	
	/**
	 * constructor
	 */
	public EdgeTesselation_Encoder(GenericEdge e, ChildMaker childMaker,GenericEdgeConstructor edgeConstructor,TriangleImplType tit, Configuration configuration) {
		super(e,childMaker,edgeConstructor, tit, configuration);
	}

	/**
	 * zorg voor een encoder vorm.
	 */
	protected void builtChildren() {
		// Builds fresh child edges from e first.
		children_OffsetsCompoud_edge = childMaker.buildChildEdges(e);
		// If e already has children, those existing children are put into the new compound in
		// place of new ones.
		if(e.hasChildren()){
			//__ betree aan de hand van die reeks data de kinderen van de ouder.
			try{
				( (Children_OffsetsCompoud) children_OffsetsCompoud_edge).setEdgesIfAlreadyExist((EncoderEdge) e.getBeginChild(),  (EncoderEdge)e.getEindChild());
			}  catch (ClassCastException cce){Debug.print("classcastException in EdgeTesselation_encoder");}
		}
	}
	

	
	
}
