/*
 * Pairs the plain GenericEdgeConstructor with the INTERPOLOLATING triangle type, the same type the
 * encoder-edge factory reports; each call returns a new constructor.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

public class GenericEdgeConstructorTriangleMakerFactory extends
		EdgeConstructorTriangleMakerFactory {

	@Override
	public GenericEdgeConstructor getEdgeConstructor() {
		return new GenericEdgeConstructor();
	}

	@Override
	public TriangleImplType getTriangleImplType() {
		return TriangleImplType.INTERPOLOLATING;
	}

}
