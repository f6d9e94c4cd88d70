/*
 * Picks which edges of a triangle should be split further and returns them as a list. An edge is
 * left out when a neighbour across it already holds it as a child. It is also left out when
 * midenTap is false, so that setting always yields an empty list. Finally, it is left out when it
 * fails the checks in shouldEdgeMakePartOfFurtherDecom, or when the neighbour across it still has
 * to be considered.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Loc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class Splitter {
	public static ArrayList<GeometricObject> split(Triangle triangle, boolean midenTap) {
		ArrayList<GeometricObject> lijstTeVerdelen = new ArrayList<GeometricObject>();
		GenericEdge[] edges = triangle.getEdges();
		for (GenericEdge edge : edges) {
			// Controleer of er al een buur met deze edge is afgesplitst
			if (aNeighboringTriangleAlreadyHasThisAsAChild(edge, triangle)) {
				continue;
			}
			if (!midenTap) {
				continue;
			}
			// Controleer of edge verder opgedeeld moet worden
			if (!shouldEdgeMakePartOfFurtherDecom(edge, triangle)) {
				continue;
			}
			// Controleer of de edge geen waardige triangle heeft
			// (anders vervalt deze taak)
			if (hasWorthyTriangle(edge, triangle) && midenTap) {
				continue;
			}
			lijstTeVerdelen.add(edge);
		}
 		return lijstTeVerdelen;
	}


	/**
	 * The neighbour is whichever non-null side of the edge is not this triangle; if both sides
	 * qualify, the right one is used. No neighbour gives false.
	 */
	private static boolean aNeighboringTriangleAlreadyHasThisAsAChild(GenericEdge edge, Triangle triangle) {
		Triangle buur = null;
		if (edge.getLeftTriangle() != null && edge.getLeftTriangle() != triangle) {
			buur = edge.getLeftTriangle();
		}
		if (edge.getRightTriangle() != null && edge.getRightTriangle() != triangle) {
			buur = edge.getRightTriangle();
		}
		if (buur == null) {
			return false;
		}
		if (buur.getChildren().contains(edge)) {
			return true;
		}
		return false;
	}

	private static boolean shouldEdgeMakePartOfFurtherDecom(GenericEdge edge, Triangle triangle) {
		// An edge whose two ends lie on the same spot is never split.
		if (edge.getBegin().isOn(edge.getEind()))
			return false;
		GenericEdge[] edges = triangle.getEdges();
		for (GenericEdge otherEdge : edges) {
			if (otherEdge == edge) {
				continue;
			}
			// voorwaarde: Waarde aan de begin(eind) vd edge splitting is
			// kleiner dan of gelijk aan de andere edge
			if (edge.getBegin().isOn( otherEdge.getBegin())  && edge.getEind().isOn( otherEdge.getEind())) {
				if (hasWorthyTriangle(otherEdge, triangle)) {
					continue;
				}
				if (edge.getBegin().getZ() > otherEdge.getBegin().getZ()
						|| edge.getEind().getZ() > otherEdge.getEind().getZ()) {
					return false;
				}
			}

			// The same test for an edge running the opposite way, so the ends are matched
			// crosswise.
			if (edge.getBegin().isOn( otherEdge.getEind())  && edge.getEind().isOn( otherEdge.getBegin())) {
				if (hasWorthyTriangle(otherEdge, triangle)) {
					continue;
				}
				if (edge.getBegin().getZ() > otherEdge.getEind().getZ()
						|| edge.getEind().getZ() > otherEdge.getBegin().getZ()) {
					return false;
				}
			}
		}

		// Collects every location of the other edges and notes whether any of them has a worthy
		// neighbour.
		HashSet<Loc> edgeSet = new HashSet<Loc>();
		boolean geenWaardigeBuur = true;
		for (GenericEdge otherEdge : edges) {
			if (otherEdge == edge) {
				continue;
			}
			if (hasWorthyTriangle(otherEdge, triangle)) {
				geenWaardigeBuur = false;
			}
			edgeSet.addAll(otherEdge.getLocs());
		}

		Collection<Loc> edgeLocs = edge.getLocs();
		// The split is refused when this edge's locations already include all of the other edges'
		// locations and none of those edges has a worthy neighbour.
		if (edgeLocs.containsAll(edgeSet) && geenWaardigeBuur) {
			return false;
		}
		return true;
	}

	/**
	 * The left neighbour is checked first. The right one is looked at only when the left is null
	 * or is this triangle, so a left neighbour that need not be considered gives false whatever
	 * the right one is.
	 */
	private static boolean hasWorthyTriangle(GenericEdge edge, GeometricObject triangle) {
		boolean res = false;
		if (edge.getLeftTriangle() != null && edge.getLeftTriangle() != triangle) {
			if (edge.getLeftTriangle().hasToBeConsidered()) {
				res = true;
			}
		} else if (edge.getRightTriangle() != null && edge.getRightTriangle() != triangle) {
			if (edge.getRightTriangle().hasToBeConsidered())
				res = true;
		}
		return res;
	}
}
