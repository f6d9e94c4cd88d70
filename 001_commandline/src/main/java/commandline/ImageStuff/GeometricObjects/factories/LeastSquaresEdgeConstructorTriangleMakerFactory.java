/*
 * Pairs LSEncoderEdgeConstructor with the LSQUARE triangle type; because getEdgeConstructor
 * returns GenericEdgeConstructor, LSEncoderEdgeConstructor must be a subclass of it. Each call
 * makes a new constructor.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.LSEncoderEdgeConstructor;

public class LeastSquaresEdgeConstructorTriangleMakerFactory extends
		EdgeConstructorTriangleMakerFactory {

	@Override
	public GenericEdgeConstructor getEdgeConstructor() {
		return new LSEncoderEdgeConstructor();
	}

	@Override
	public TriangleImplType getTriangleImplType() {
		return TriangleImplType.LSQUARE;
	}

}
