/*
 * Pairs GenericEdgeConstantConstructor, which yields ConstantEncoderEdge objects, with the MEAN
 * triangle type; each getEdgeConstructor call returns a new constructor.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

public class ConstantEdgeConstructorTriangleMakerFactory extends
		EdgeConstructorTriangleMakerFactory {

	@Override
	public GenericEdgeConstructor getEdgeConstructor() {
		return new GenericEdgeConstantConstructor();
	}

	@Override
	public TriangleImplType getTriangleImplType() {
		return TriangleImplType.MEAN;
	}

}
