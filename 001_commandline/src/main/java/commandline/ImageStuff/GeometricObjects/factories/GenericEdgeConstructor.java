package commandline.ImageStuff.GeometricObjects.factories;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;

/**Maakt de edge want er zouden immers ook verschillende soorten edges moeten kunnen zijn
 * Zo hebben we dan een tekort te EXTENDEN
 *
 */
public class GenericEdgeConstructor extends AbstractEdgeConstructor {
	/**
	 * Plain GenericEdge builder. Subclasses override both overloads to return other edge types,
	 * while factories keep declaring this type.
	 */
	@Override
	public GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int[][] lijn, int maxRico) {
		return new GenericEdge(v0, v1, lijn, maxRico);
	}
	
	@Override
	public GenericEdge makeEdge(ParametrizedPiercingVertex v0,
			ParametrizedPiercingVertex v1, int maxRico) {
		return new GenericEdge(v0, v1, maxRico);
	}
}
