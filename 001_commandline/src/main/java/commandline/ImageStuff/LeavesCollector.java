/*
 * Collects childless objects by breadth-first traversal with BreathFirstVisitor. It can start from
 * a list of roots, one GeometricObject root, or one Node root, and returns the leaves in
 * breadth-first order. There is no visited set, so a node reachable through two parents is
 * collected twice. A separate counter tallies the childless triangles held by a
 * CommitDataStructure.
 */
package commandline.ImageStuff;

import commandline.CodingUtils.CommitDataStructure;
import commandline.Encoder.dynamicProg.Node;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;

import java.util.ArrayList;
import java.util.Iterator;

public class LeavesCollector {


    public static ArrayList<GeometricObject> getLeaves(ArrayList<? extends GeometricObject> approximation) {
        ArrayList<GeometricObject> leaves = new ArrayList<GeometricObject>();
        // Starting from an empty list gives a level count of zero; the roots are then queued one
        // by one through addNode.
        BreathFirstVisitor<GeometricObject> traverser = new BreathFirstVisitor<GeometricObject>(new ArrayList<GeometricObject>());
        for (GeometricObject t : approximation) {
            traverser.addNode(t);
        }
        GeometricObject node;
        while (traverser.hasNext()) {
            node = traverser.next();
            // A root with no children is itself a leaf, so a list holding one childless triangle
            // returns that triangle.
            if (node.hasChildren() == false) {
                leaves.add(node);
            }
        }
        return leaves;
    }


    /**
     * breedte-eerst de leaves op zoeken, vanuit een root node.
     */
    public static ArrayList<GeometricObject> getLeaves(GeometricObject node) {
        ArrayList<GeometricObject> leaves = new ArrayList<GeometricObject>();
        BreathFirstVisitor<GeometricObject> traverser = new BreathFirstVisitor<GeometricObject>(node, new ArrayList<GeometricObject>());
        GeometricObject nodeforlooking;
        /**
         * Looping over the breathe first hier, en opslaan als het een niet hiero node is.
         */
        while (traverser.hasNext()) {
            nodeforlooking = traverser.next();
            // Children are queued by the visitor itself; here the code only decides whether to
            // keep the node.
            if (nodeforlooking.hasChildren() == false) {
                leaves.add(nodeforlooking);
            }
        }
        return leaves;
    }

    /**
     * breedte-eerst de leaves op zoeken, vanuit een root node.
     */
    public static ArrayList<Node> getLeavesFromNode(Node node) {
        ArrayList<Node> leaves = new ArrayList<Node>();
        // The Node hierarchy is walked here, not the geometric objects the nodes wrap.
        BreathFirstVisitor<Node> traverser = new BreathFirstVisitor<Node>(node, new ArrayList<Node>());
        Node nodeforlooking;
        /**
         * Looping over the breathe first hier, en opslaan als het een niet hiero node is.
         */
        while (traverser.hasNext()) {
            nodeforlooking = traverser.next();
            if (nodeforlooking.hasChildren() == false) {
                leaves.add(nodeforlooking);
            }
        }
        return leaves;
    }

    public static int testCountLeavesFromDataStructure(CommitDataStructure o) {
        int aantal = 0;
        // Counts only the triangles in the collection returned by getTriangles that have no
        // children, without walking down into their children.
        Iterator<Triangle> i = o.getTriangles().iterator();
        Triangle t;
        while (i.hasNext()) {
            t = i.next();
            if (t.hasChildren() == false) {
                aantal = aantal + 1;
            }
        }
        return aantal;
    }
}
