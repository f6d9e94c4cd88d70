/*
 * Rebuilds a mesh from a flat list of "0"/"1" flags by replaying a breadth-first walk. The root
 * triangles seed the queue, and each popped object reads flags through the shared cursor teller to
 * decide whether and how it splits. Its children are queued, so the next flags belong to them. The
 * constructor commits the base mesh to the data structure and then runs the whole rebuild, so all
 * work happens at construction. The flags must follow the same visiting order and skipping rules
 * as BreathFirstTreeStructureEncoder, since the cursor's position is the only link between a flag
 * and its object.
 */
package commandline.Encoder;

import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 *
 * Uses the coded tree structure to reobtain back the children of a triangle. By
 * the help of a FIFO.
 */
public class BreathFirstMeshEncoder extends AbstractBreathFirst {

    private int teller; // teller de de aanduiding in de tree structuur
    ArrayList<String> codedTreeStructure;
    SnijPixelStrategy snij;
    DataStructure dataStructure;
    ConnectieCriterium connectieCriterium;
    EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;
    Configuration configuration;

    public BreathFirstMeshEncoder(EncoderMesh mesh, SnijPixelStrategy snij, ConnectieCriterium disambiguatieStrategy, DataStructure dataStructure, ArrayList<String> codedTreeStructure, EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory, Configuration configuration) {
        super(mesh.getRootTriangles(), new LinkedList<GeometricObject>());
        this.configuration = configuration;
        mesh.commit(dataStructure);
        this.connectieCriterium = disambiguatieStrategy;
        this.edgeConstructorTriangleMakerFactory = edgeConstructorTriangleMakerFactory;
        teller = 0;
        this.snij = snij;
        this.dataStructure = dataStructure;
        this.codedTreeStructure = codedTreeStructure;
        rebuild();
    }

    /**
     * Reads the flag at the cursor and advances it, answering true for "1" and false for "0". Any
     * other string is printed and answered as false without advancing the cursor.
     */
    private boolean refineNext() {
        if (codedTreeStructure.get(teller).equalsIgnoreCase("0")) {
            teller++;
            return false;
        } else if (codedTreeStructure.get(teller).equalsIgnoreCase("1")) {
            teller++;
            return true;
        } else {
            System.out.print("failure in refineNext:-> corrupt file. Should be 0 or 1 but " + codedTreeStructure.get(teller) + " found");
            return false;
        }
    }

    private void rebuild() {
        ArrayList<GeometricObject> children;
        // Ends when every flag is consumed or, through the break below, when the queue runs dry
        // first.
        while (teller != codedTreeStructure.size()) {

            GeometricObject obj;
            try {
                obj = super.pop();
            } catch (NoSuchElementException e) {
                Debug.print("no furter element in the list");
                break;
            }

            // A triangle not marked for consideration reads one flag for whether it has children,
            // then one flag per edge for whether that edge is kept as a child. For example, a
            // three-edge triangle reading 1,1,0,1 keeps edges 0 and 2, and only those are queued.
            if (obj.isATriangle() && !obj.hasToBeConsidered()) {
                if (refineNext()) {
                    children = new ArrayList<GeometricObject>();
                    for (int i = 0; i != obj.getNbrOfEdges(); i++) {
                        if (refineNext()) {
                            children.add(obj.getEdge(i));
                        }
                    }
                    obj.setChildren(children);
                    super.addNodes(children);
                }
            } else {
                // Edges of length 2 or less read no flag at all, matching the encoder, which
                // writes none for them. Every other object reads one flag and is tesselated when
                // it is 1.
                if (!obj.isAnEdge() || obj.getEdge(0).getLengte() > 2) {
                    if (refineNext()) {// iff edge can be split
                        tesselateCommitAndAddToQueue(obj);
                    }
                }
            }
        }
    }

    /**
     * Commits the tesselation into the shared data structure before queuing the object's children,
     * so their flags are read after those of every object already waiting.
     */
    private void tesselateCommitAndAddToQueue(GeometricObject obj) {
        obj.getBestEncoderTesselation(snij, connectieCriterium, edgeConstructorTriangleMakerFactory, configuration).commit(dataStructure);
        super.addNodes(obj.getChildren());
    }
}
