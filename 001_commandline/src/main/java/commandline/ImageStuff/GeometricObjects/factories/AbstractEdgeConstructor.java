package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;

/**
 * Builds an edge between two piercing vertices; one overload also takes an int[][] mask, and both
 * pass maxRadius on.
 */
public abstract class AbstractEdgeConstructor {
	public abstract GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] mask, int maxRadius);

	public abstract GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRadius);
}
