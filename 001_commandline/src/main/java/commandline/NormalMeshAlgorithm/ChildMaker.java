package commandline.NormalMeshAlgorithm;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.ImageStuff.GeometricObjects.GenericEdge;

import java.io.Serializable;

/**
 * Serializable; the held Configuration is Serializable as well.
 */
public abstract class ChildMaker implements Serializable {
    protected Configuration configuration;

    /**
     * @param configuration
     */
    public ChildMaker(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Method for getting the child-edges of the input-edge.
     */
    public abstract Generic_Children_Offset_Compound getChildEdgesOfEdge(int edgeIndexInVector);

    /**
     * Method for generating the child-edges of the input-edge.
     */
    public abstract Children_OffsetsCompoud buildChildEdges(GenericEdge e);


    /**
     * Copies the points of the edge's line from index a to index b (either direction).
     */
    protected int[][] maakLijn(int a, int b, GenericEdge e) {
        int[][] array_voor_coordinaten = e.getLijn();
        // Both ends are inclusive, so the length is |b-a|+1, or one point when a equals b. Both
        // must be valid indices into getLijn().
        int[][] coords = new int[(Math.abs(b - a)) + 1][2];
        int teller;
        if (a <= b) {
            teller = 0;
            for (int i = a; i <= b; i++) {
                coords[teller][0] = array_voor_coordinaten[i][0];
                coords[teller][1] = array_voor_coordinaten[i][1];
                teller++;
            }
        } else {
            // Walks backwards, so a=5 and b=2 put points 5,4,3,2 into slots 0..3.
            for (int i = a; i >= b; i--) {
                coords[a - i][0] = array_voor_coordinaten[i][0];
                coords[a - i][1] = array_voor_coordinaten[i][1];
            }
        }
        return coords;
    }
}
