package commandline.ImageStuff.GeometricObjects.factories;

import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.ConstantEncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;

/**
 * Being an EncoderEdgeConstructor, this returns ConstantEncoderEdge wherever an EncoderEdge is
 * expected. As in the parent, only the lijn overload passes the Image singleton.
 */
public class GenericEdgeConstantConstructor extends EncoderEdgeConstructor {
	@Override
	public EncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] lijn, int maxRico) {
		return new ConstantEncoderEdge(v0, v1, Image.getInstance(),lijn, maxRico);
	}
	
	@Override
	public EncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRico) {
		return new ConstantEncoderEdge(v0, v1, maxRico);
	}
}
