/*
 * Pairs an edge constructor with the triangle type that tessellation receives from the same
 * factory.
 */
package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

public abstract class EdgeConstructorTriangleMakerFactory  {
	public abstract GenericEdgeConstructor getEdgeConstructor() ;
	public abstract TriangleImplType getTriangleImplType();
}
