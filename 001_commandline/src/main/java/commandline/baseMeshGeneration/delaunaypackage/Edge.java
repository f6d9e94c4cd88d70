/*
 * An undirected edge held as two point indices. Its methods test whether an index is on the edge
 * and find the point two edges share. Nothing checks that the indices are valid or distinct.
 */
package commandline.baseMeshGeneration.delaunaypackage;

/**
 * Kant tussen twee punten, gegeven als index in de puntenlijst van de triangulatie. The direction
 * carries no meaning.
 */
public class Edge {
    private int beginPunt;
    private int eindPunt;

    public Edge(int beginPunt, int eindPunt) {
        this.beginPunt = beginPunt;
        this.eindPunt = eindPunt;
    }

    public int getBeginPunt() {
        return beginPunt;
    }

    public int getEindPunt() {
        return eindPunt;
    }

    public boolean contains(int punt) {
        return beginPunt == punt || eindPunt == punt;
    }

    /**
     * True if this edge joins a and b in either direction, so containsboth(p,p) holds only for an
     * edge from p to p.
     */
    public boolean containsboth(int a, int b) {
        // containsboth compares indices only, not coordinates, so two different indices at the
        // same position do not match.
        return (beginPunt == a && eindPunt == b) || (beginPunt == b && eindPunt == a);
    }

    /**
     * Returns the point this edge shares with e (its begin point if both are shared), or -1.
     */
    public int getCommonPointIndex(Edge e) {
        // When both points are shared, as for edges (3,5) and (5,3), the begin point 3 is
        // returned. Edges (3,5) and (5,7) give 5, and (3,5) and (6,7) give -1.
        if (e.contains(beginPunt)) return beginPunt;
        if (e.contains(eindPunt)) return eindPunt;
        return -1;
    }
}
