/*
 * Overrides both EncoderEdgeConstructor overloads, so a caller holding a GenericEdgeConstructor
 * gets two-valued edges; TwoValuedEdgeConstructorTriangleMakerFactory hands this class out.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.Encoder.EncoderEdge;
import commandline.Encoder.TwoValuedEncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;

/**
 * Builds TwoValuedEncoderEdge. The lijn overload declares that narrower return type; the other
 * declares EncoderEdge.
 */
public class TwoValueEncoderEdgeConstructor extends EncoderEdgeConstructor {
	@Override
	public TwoValuedEncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] lijn, int maxRico) {
		// Unlike the int-only overload, this one also passes the Image singleton to the edge.
		return new TwoValuedEncoderEdge(v0, v1, Image.getInstance(),lijn , maxRico);
	}
	@Override
	public EncoderEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRico) {
		return new TwoValuedEncoderEdge(v0, v1, maxRico);
	}
}
