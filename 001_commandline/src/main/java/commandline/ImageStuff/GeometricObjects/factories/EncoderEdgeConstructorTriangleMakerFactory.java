/*
 * Pairs EncoderEdgeConstructor, which builds EncoderEdge objects, with the INTERPOLOLATING
 * triangle type; each call returns a new constructor.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

public class EncoderEdgeConstructorTriangleMakerFactory extends
		EdgeConstructorTriangleMakerFactory {

	@Override
	public GenericEdgeConstructor getEdgeConstructor() {
		return new EncoderEdgeConstructor();
	}

	@Override
	public TriangleImplType getTriangleImplType() {
		return TriangleImplType.INTERPOLOLATING;
	}

}
