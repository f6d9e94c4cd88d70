/*
 * Immutable pair binding an integer index to a ParametrizedPiercingVertex.
 */
package commandline.ImageStuff.util;

import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;

public class Index_VertexCompound {
private ParametrizedPiercingVertex v;
private int index;

public Index_VertexCompound(int i, ParametrizedPiercingVertex vertex){
 index=i; v = vertex;
}

public ParametrizedPiercingVertex getVertex() {
	return v;
}

public int index() {
	return index;
}

}
