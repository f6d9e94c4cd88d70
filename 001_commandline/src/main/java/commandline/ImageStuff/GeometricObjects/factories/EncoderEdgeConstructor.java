package commandline.ImageStuff.GeometricObjects.factories;

import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;

/**
 * Builds EncoderEdge objects. Only the lijn overload passes Image.getInstance() to the edge; the
 * other gets no image.
 */
public class EncoderEdgeConstructor extends GenericEdgeConstructor {
	@Override
	public EncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] lijn, int maxRico) {
		return new EncoderEdge(v0, v1, Image.getInstance(),lijn , maxRico);
	}
	
	@Override
	public EncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRico) {
		return new EncoderEdge(v0, v1, maxRico);
	}
}
