package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;

/**
 * Builds an edge between two piercing vertices; one overload also takes an int[][] lijn, and both
 * pass maxRico on.
 */
public abstract class AbstractEdgeConstructor {
	public abstract GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] lijn, int maxRico);

	public abstract GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRico);
}
