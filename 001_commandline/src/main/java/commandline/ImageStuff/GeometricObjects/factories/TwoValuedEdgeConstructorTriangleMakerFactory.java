/*
 * Pairs TwoValueEncoderEdgeConstructor with TWO_VALUEED, the type TwoValuedTriangleImpl reports,
 * so tessellation from this factory gets two-valued edges alongside that triangle type.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

public class TwoValuedEdgeConstructorTriangleMakerFactory extends
		EdgeConstructorTriangleMakerFactory {

	@Override
	public GenericEdgeConstructor getEdgeConstructor() {
		return new TwoValueEncoderEdgeConstructor();
	}

	@Override
	public TriangleImplType getTriangleImplType() {
		return TriangleImplType.TWO_VALUEED;
	}

}
