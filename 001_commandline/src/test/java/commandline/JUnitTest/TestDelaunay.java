/*
 * Checks that QuadraticAlgorithm leaves a Delaunay triangulation, reading each face's corners back
 * through its edges' point indices. assertDelaunay does the judging for every test: it orients
 * each face, tests all points against the face's circumcircle, counts the faces per edge and
 * compares the totals with what n points must give.
 */
package commandline.JUnitTest;

import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

import java.util.Random;
import java.util.TreeSet;

import junit.framework.TestCase;

/**
 * Delaunay rules on the triangulation as the base mesh code reads it: faces through their edges,
 * edges through point indices.
 */
public class TestDelaunay extends TestCase {

	/**
	 * The algorithm fills the Triangulation in place, so faces and edges exist only after this
	 * call.
	 */
	private static Triangulation triangulate(RealPoint... points) {
		Triangulation t = new Triangulation(points);
		new QuadraticAlgorithm().triangulate(t);
		return t;
	}

	/** The three corners of face i, read from its edges. */
	private static int[] corners(Triangulation t, int i) {
		// The sorted set merges the six end points of the three edges, so a closed triangle gives
		// exactly three indices in ascending order and a broken face fails the count.
		TreeSet<Integer> s = new TreeSet<Integer>();
		for (int k = 0; k != 3; k++) {
			Edge e = t.getEdge(t.getFace(i).getEdge_index(k));
			s.add(e.getBeginPunt());
			s.add(e.getEindPunt());
		}
		assertEquals(3, s.size());
		int[] c = new int[3];
		int k = 0;
		for (int v : s) c[k++] = v;
		return c;
	}

	private static double orient(RealPoint a, RealPoint b, RealPoint c) {
		// Twice the signed area, positive when c lies left of a to b: a = (0,0), b = (4,0), c =
		// (2,2) gives 4 * 2 - 0 * 2 = 8.
		return (b.x() - a.x()) * (double) (c.y() - a.y()) - (b.y() - a.y()) * (double) (c.x() - a.x());
	}

	/**
	 * Every face is a proper triangle with no point strictly inside its circumcircle, every edge
	 * borders one or two faces, and with h border edges there are 2n-2-h faces and 3n-3-h edges.
	 */
	private static void assertDelaunay(Triangulation t, int n) {
		int[] faceCount = new int[t.getNEdges()];
		for (int i = 0; i != t.getNFaces(); i++) {
			int[] c = corners(t, i);
			RealPoint a = t.getPoint(c[0]), b = t.getPoint(c[1]), d = t.getPoint(c[2]);
			// The incircle sign needs counter-clockwise corners, so a clockwise face swaps b and
			// d; three corners on one line stay at 0 and fail next.
			if (orient(a, b, d) < 0) {RealPoint h = b; b = d; d = h;}
			assertTrue(orient(a, b, d) > 0);
			for (RealPoint q : t.getPoints()) {
				double ax = a.x() - q.x(), ay = a.y() - q.y(), bx = b.x() - q.x(), by = b.y() - q.y(), dx = d.x() - q.x(), dy = d.y() - q.y();
				// Positive only when q lies strictly inside the circle through a, b and d; the
				// corners give 0, and 1e-6 lets cocircular points and rounding pass.
				double incircle = (ax * ax + ay * ay) * (bx * dy - dx * by) + (bx * bx + by * by) * (dx * ay - ax * dy) + (dx * dx + dy * dy) * (ax * by - bx * ay);
				assertTrue("point inside circumcircle of face " + i, incircle <= 1e-6);
			}
			for (int k = 0; k != 3; k++) faceCount[t.getFace(i).getEdge_index(k)]++;
		}
		int h = 0;
		for (int f : faceCount) {
			// An edge with one face lies on the hull, so h counts hull edges; an edge in no face
			// fails.
			assertTrue(f == 1 || f == 2);
			if (f == 1) h++;
		}
		// For the square with centre, n = 5 and h = 4 give 2 * 5 - 2 - 4 = 4 faces and 3 * 5 - 3 -
		// 4 = 8 edges.
		assertEquals(2 * n - 2 - h, t.getNFaces());
		assertEquals(3 * n - 3 - h, t.getNEdges());
	}

	public void testSquareWithCentre() {
		Triangulation t = triangulate(new RealPoint(0, 0), new RealPoint(4, 0), new RealPoint(4, 4), new RealPoint(0, 4), new RealPoint(2, 2));
		assertEquals(4, t.getNFaces());
		assertEquals(8, t.getNEdges());
		// The centre has the highest index, 4, so sorted corners put it last: every face touches
		// the centre.
		for (int i = 0; i != 4; i++) assertEquals(4, corners(t, i)[2]);
		assertDelaunay(t, 5);
	}

	public void testRandomPoints() {
		Random r = new Random(7);
		RealPoint[] points = new RealPoint[300];
		for (int i = 0; i != points.length; i++) points[i] = new RealPoint(r.nextFloat() * 500, r.nextFloat() * 300);
		assertDelaunay(triangulate(points), points.length);
	}

	/**
	 * Jittered lattice with exact image corners, as the base mesh makers feed it.
	 */
	public void testJitteredLattice() {
		Random r = new Random(3);
		RealPoint[] points = new RealPoint[12 * 12 + 4];
		// Points 20 apart from 8 to 228, moved under 0.2, so many groups of four lie nearly on one
		// circle.
		for (int i = 0; i != 144; i++) points[i] = new RealPoint(8 + 20 * (i % 12) + r.nextFloat() * 0.2f, 8 + 20 * (i / 12) + r.nextFloat() * 0.2f);
		points[144] = new RealPoint(0, 0);
		points[145] = new RealPoint(255, 0);
		points[146] = new RealPoint(0, 255);
		points[147] = new RealPoint(255, 255);
		assertDelaunay(triangulate(points), points.length);
	}

	/**
	 * A point on the hull edge between two others stays a hull point and gets no flat face; a
	 * repeated point and a set on one line get no edges.
	 */
	public void testDegenerateInput() {
		// (2,3) lies on the line from (5,0) to (0,5), so the hull has four edges and 2 * 5 - 2 - 4
		// = 4 faces.
		Triangulation t = triangulate(new RealPoint(1.5f, 1.5f), new RealPoint(0, 0), new RealPoint(5, 0), new RealPoint(2, 3), new RealPoint(0, 5));
		assertEquals(4, t.getNFaces());
		assertDelaunay(t, 5);

		// Index 3 repeats (3,0), so no edge may use it.
		t = triangulate(new RealPoint(0, 0), new RealPoint(3, 0), new RealPoint(0, 3), new RealPoint(3, 0));
		assertEquals(1, t.getNFaces());
		for (Edge e : t.getEdges()) assertFalse(e.contains(3));

		t = triangulate(new RealPoint(0, 0), new RealPoint(1, 1), new RealPoint(2, 2));
		assertEquals(0, t.getNFaces());
		assertEquals(0, t.getNEdges());
	}
}
