/*
 * A fixed record of three edge indices, filled in call order by addEdge. A fourth addEdge throws
 * ArrayIndexOutOfBoundsException, and unfilled slots read as 0.
 */
package commandline.baseMeshGeneration.delaunaypackage;

/**
 * Driehoek, gegeven door de indices van zijn drie kanten in de kantenlijst van de triangulatie.
 */
public class Face {
    private int[] edge_indices = new int[3];
    private int nEdges;

    public Face() {
    }

    public void addEdge(int edge_index) {
        edge_indices[nEdges++] = edge_index;
    }

    public int getEdge_index(int i) {
        return edge_indices[i];
    }
}
