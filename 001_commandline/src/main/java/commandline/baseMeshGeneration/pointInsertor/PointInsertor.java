/*
 * Base class that runs the subclass's insertPoints on the input during construction and keeps the
 * result for getTriangulation.
 */
package commandline.baseMeshGeneration.pointInsertor;

import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

public abstract class PointInsertor {
	protected Triangulation triangulation;
	
	public PointInsertor(Triangulation input) {
		// This call runs before any subclass constructor body, so insertPoints must not rely on
		// subclass fields.
		triangulation = insertPoints(input);
	}
	
	protected abstract Triangulation insertPoints(Triangulation input);
	
	public Triangulation getTriangulation() {
		return triangulation;
	}
}
