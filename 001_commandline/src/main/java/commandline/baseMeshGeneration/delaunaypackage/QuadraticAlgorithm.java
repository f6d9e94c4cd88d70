/*
 * triangulate builds a start triangle with its three ghosts, inserts every other point through
 * voegPuntIn, and then maakUitvoer turns the surviving real triangles into Edge and Face arrays.
 * The fields p, driehoeken and kanten are rebuilt on each triangulate call and are shared by all
 * helpers. kanten must map every directed edge of every triangle in driehoeken to that triangle;
 * voegToe and the removal loop in voegPuntIn keep the two in step.
 */
package commandline.baseMeshGeneration.delaunaypackage;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Delaunay triangulation by incremental insertion (Bowyer-Watson). Each insertion scans all
 * triangles to locate the point, so the work is quadratic in the number of points. A triangle is
 * an int[3] of point indices in counter-clockwise order. The outside of the convex hull is covered
 * by ghost triangles {u, v, ONEINDIG}, one per hull edge v-u; they are not returned as faces.
 * Points already present (same coordinates) are left out of the triangulation; if all points lie
 * on one line there are no edges and no faces.
 */
public class QuadraticAlgorithm {
    /**
     * The ghost corner marker is never a valid point index. sleutel shifts it to 0, so it still
     * yields a distinct key.
     */
    private static final int ONEINDIG = -1;
    private RealPoint[] p;
    /**
     * The set holds int[] arrays, which compare by identity, so a removal needs the very array
     * that was stored, which is what kanten hands out.
     */
    private Set<int[]> driehoeken;
    // directed edge (x,y) -> the triangle that has it counter-clockwise
    private Map<Long, int[]> kanten;

    /**
     * Fills the edges and faces of t. Point indices stay those of t.getPoints().
     */
    public void triangulate(Triangulation t) {
        p = t.getPoints();
        driehoeken = new LinkedHashSet<int[]>();
        kanten = new HashMap<Long, int[]>();
        // start triangle: point 0 and the first two points after it that are not on one line
        int a = 0, b = -1, c = -1;
        // b is the first point after 0 with other coordinates. If every point coincides with point
        // 0, b stays -1 and the next loop does not run.
        for (int i = 1; i < p.length && b < 0; i++) if (!zelfdePunt(a, i)) b = i;
        // c is the first later point off the line a-b. For example, with points
        // (0,0),(0,0),(1,0),(2,0),(1,1), b is 2 and c is 4; the skipped points 1 and 3 are
        // inserted later.
        for (int i = b + 1; b >= 0 && i < p.length && c < 0; i++) if (orient(a, b, i) != 0) c = i;
        // With fewer than three non-collinear points nothing is inserted, and maakUitvoer writes
        // empty arrays.
        if (c >= 0) {
            // The swap makes a, b, c counter-clockwise, giving orient > 0. Each ghost then lists
            // its hull edge reversed; for example, {b,a,ONEINDIG} sits across the edge a->b.
            if (orient(a, b, c) < 0) {int h = b; b = c; c = h;}
            voegToe(new int[]{a, b, c});
            voegToe(new int[]{b, a, ONEINDIG});
            voegToe(new int[]{c, b, ONEINDIG});
            voegToe(new int[]{a, c, ONEINDIG});
            // Point 0 is excluded by starting at 1, and b and c are already in place. Duplicates
            // of any point are dropped inside voegPuntIn.
            for (int i = 1; i < p.length; i++) if (i != b && i != c) voegPuntIn(i);
        }
        maakUitvoer(t);
    }

    /**
     * The Bowyer-Watson step: pick a seed triangle for q, grow the cavity over neighbours in
     * conflict with q, trim it so that q sees every real boundary edge, then replace it by a fan
     * of triangles joining q to the cavity boundary.
     */
    private void voegPuntIn(int q) {
        // locate q: a real triangle holding it, else a ghost whose hull edge q sees
        int[] zaad = null;
        for (int[] d : driehoeken) {
            // Returns as soon as q coincides with any corner, so a duplicate point is never
            // inserted and gets no edges.
            for (int k = 0; k != 3; k++) if (d[k] != ONEINDIG && zelfdePunt(d[k], q)) return;
            if (d[2] != ONEINDIG) {
                // A real triangle containing q, boundary included, always wins over a ghost; among
                // several, the last in set order is kept. A ghost is taken only while no seed has
                // been found yet, and only if q lies strictly outside its hull edge.
                if (orient(d[0], d[1], q) >= 0 && orient(d[1], d[2], q) >= 0 && orient(d[2], d[0], q) >= 0) zaad = d;
            } else if (zaad == null && orient(d[0], d[1], q) > 0) zaad = d;
        }
        // the cavity: triangles in conflict with q, connected to zaad
        Set<int[]> holte = new LinkedHashSet<int[]>();
        holte.add(zaad);
        ArrayDeque<int[]> rij = new ArrayDeque<int[]>(holte);
        while (!rij.isEmpty()) {
            int[] d = rij.poll();
            for (int k = 0; k != 3; k++) {
                // The neighbour across the edge d[k]->d[k+1] is the triangle that owns the reverse
                // directed edge. Every edge has one, because the ghosts close the hull; across an
                // ONEINDIG edge the neighbour is the next ghost, so the cavity can spread along
                // the hull.
                int[] buur = kanten.get(sleutel(d[(k + 1) % 3], d[k]));
                if (!holte.contains(buur) && inConflict(buur, q)) {holte.add(buur); rij.add(buur);}
            }
        }
        // against rounding: q must see every real boundary edge of the cavity from inside
        for (int[] d = nietZichtbaar(holte, zaad, q); d != null; d = nietZichtbaar(holte, zaad, q)) holte.remove(d);
        List<int[]> nieuw = new ArrayList<int[]>();
        for (int[] d : holte) {
            for (int k = 0; k != 3; k++) {
                int x = d[k], y = d[(k + 1) % 3];
                // An edge whose reverse belongs to another cavity triangle is interior and yields
                // no new triangle.
                if (holte.contains(kanten.get(sleutel(y, x)))) continue;
                // Each boundary edge x->y gives a triangle with q in the same turning order. The
                // ghost corner is rotated into the last slot, so a boundary edge ONEINDIG->u gives
                // {u,q,ONEINDIG} and v->ONEINDIG gives {q,v,ONEINDIG}.
                nieuw.add(x == ONEINDIG ? new int[]{y, q, x} : y == ONEINDIG ? new int[]{q, x, y} : new int[]{x, y, q});
            }
        }
        // The old triangles and their keys go first. The new triangles reuse the boundary edge
        // keys, so adding before removing would delete those fresh entries.
        for (int[] d : holte) {
            driehoeken.remove(d);
            for (int k = 0; k != 3; k++) kanten.remove(sleutel(d[k], d[(k + 1) % 3]));
        }
        for (int[] d : nieuw) voegToe(d);
    }

    /**
     * Returns a cavity triangle other than the seed that has a boundary edge between two real
     * points which q does not see strictly from its left, or null. The seed is never returned,
     * since the locate step accepts q on the seed's boundary.
     */
    private int[] nietZichtbaar(Set<int[]> holte, int[] zaad, int q) {
        for (int[] d : holte) {
            for (int k = 0; k != 3; k++) {
                int x = d[k], y = d[(k + 1) % 3];
                if (d != zaad && x != ONEINDIG && y != ONEINDIG && orient(x, y, q) <= 0
                        && !holte.contains(kanten.get(sleutel(y, x)))) return d;
            }
        }
        return null;
    }

    /**
     * q lies strictly inside the circumcircle of a real triangle; for a ghost, q lies strictly
     * outside its hull edge or on the open edge itself.
     */
    private boolean inConflict(int[] d, int q) {
        // The in-circle test relies on the triangle being counter-clockwise, which every stored
        // real triangle is.
        if (d[2] != ONEINDIG) return inCirkel(d[0], d[1], d[2], q) > 0;
        double o = orient(d[0], d[1], q);
        // Off the ghost's hull line, q conflicts only on the outer side of the line.
        if (o != 0) return o > 0;
        RealPoint u = p[d[0]], v = p[d[1]], w = p[q];
        // On the line, both dot products are positive only strictly between u and v. With u=(0,0)
        // and v=(4,0), q=(2,0) gives 8 and 8, while q=(5,0) gives 20 and -4 and is not in
        // conflict.
        return ((double) w.x() - u.x()) * ((double) v.x() - u.x()) + ((double) w.y() - u.y()) * ((double) v.y() - u.y()) > 0
                && ((double) w.x() - v.x()) * ((double) u.x() - v.x()) + ((double) w.y() - v.y()) * ((double) u.y() - v.y()) > 0;
    }

    /**
     * Positive if c lies left of a->b. Always computed from the lower index, so both sides of an
     * edge get exactly opposite answers.
     */
    private double orient(int a, int b, int c) {
        // For example, with points 0=(0,0), 1=(1,0) and c=(0,1), orient(0,1,c) is 1, and
        // orient(1,0,c) returns -1 from the very same product.
        if (a > b) return -orient(b, a, c);
        // The subtraction is done in double, not float.
        double bx = (double) p[b].x() - p[a].x(), by = (double) p[b].y() - p[a].y();
        double cx = (double) p[c].x() - p[a].x(), cy = (double) p[c].y() - p[a].y();
        return bx * cy - by * cx;
    }

    /** Positive if d lies inside the circle through the counter-clockwise a, b, c. */
    private double inCirkel(int a, int b, int c, int d) {
        // Coordinates are taken relative to d. For a=(1,0), b=(0,1), c=(-1,0) and d=(0,0) the
        // three terms are 1, 0 and 1, so the result is 2 and d is inside. A clockwise a, b, c
        // flips the sign.
        double adx = (double) p[a].x() - p[d].x(), ady = (double) p[a].y() - p[d].y();
        double bdx = (double) p[b].x() - p[d].x(), bdy = (double) p[b].y() - p[d].y();
        double cdx = (double) p[c].x() - p[d].x(), cdy = (double) p[c].y() - p[d].y();
        return (adx * adx + ady * ady) * (bdx * cdy - cdx * bdy)
                + (bdx * bdx + bdy * bdy) * (cdx * ady - adx * cdy)
                + (cdx * cdx + cdy * cdy) * (adx * bdy - bdx * ady);
    }

    private boolean zelfdePunt(int i, int j) {
        // This is an exact float comparison, so points that differ by any amount count as
        // distinct.
        return p[i].x() == p[j].x() && p[i].y() == p[j].y();
    }

    private void voegToe(int[] d) {
        driehoeken.add(d);
        // A key that is already present is overwritten, so the old owner of an edge must be
        // removed before its replacement is added.
        for (int k = 0; k != 3; k++) kanten.put(sleutel(d[k], d[(k + 1) % 3]), d);
    }

    private static long sleutel(int x, int y) {
        // Indices are shifted by one, so ONEINDIG becomes 0 and both halves stay non-negative; for
        // example, (2,ONEINDIG) gives 3<<32. Keys are directed, so (x,y) and (y,x) differ.
        return ((long) (x + 1) << 32) | (y + 1);
    }

    /**
     * Numbers each edge once, in the order the real triangles first meet it; a face lists its
     * edges in counter-clockwise order, starting at its first corner.
     */
    private void maakUitvoer(Triangulation t) {
        List<Edge> edges = new ArrayList<Edge>();
        List<Face> faces = new ArrayList<Face>();
        Map<Long, Integer> index = new HashMap<Long, Integer>();
        // The LinkedHashSet keeps insertion order, so the same input always gets the same edge and
        // face numbers.
        for (int[] d : driehoeken) {
            if (d[2] == ONEINDIG) continue;
            Face f = new Face();
            for (int k = 0; k != 3; k++) {
                int x = d[k], y = d[(k + 1) % 3];
                // The undirected key puts the smaller index first, so the two triangles that share
                // an edge get the same Edge index.
                long kant = sleutel(Math.min(x, y), Math.max(x, y));
                Integer e = index.get(kant);
                if (e == null) {
                    e = edges.size();
                    index.put(kant, e);
                    // The Edge keeps the direction in which the first triangle met it; the
                    // triangle on the other side uses the same Edge reversed.
                    edges.add(new Edge(x, y));
                }
                f.addEdge(e);
            }
            faces.add(f);
        }
        // These calls replace, not merge, any edges and faces t already had.
        t.setEdge(edges.toArray(new Edge[0]));
        t.setFace(faces.toArray(new Face[0]));
    }
}
