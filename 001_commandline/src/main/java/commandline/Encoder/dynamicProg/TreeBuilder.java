/*
 * Builds a tree of Node objects that mirrors the child hierarchy of geometric objects,
 * breadth-first through a FIFO queue. Either constructor seeds the queue: the first makes a root
 * node with no geometric object at level -1 and hangs the start triangles under it at level 0,
 * while the second wraps one object as the root at a given level. buildTree then drains the queue,
 * making one node per geometric child one level deeper and linking parent and child both ways.
 * Only after that does it wrap the root in a Tree, so getTree returns null until buildTree has
 * run.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class TreeBuilder {

    Tree tree;
    /**
     * Het FIFO queu
     */
    Queue<Node> queu;

    Node rootNode;
    AbstractNodeFactory abstractNodeFactory;

    public TreeBuilder(ArrayList<Triangle> startTriangles, AbstractNodeFactory nodeFactory) {
        abstractNodeFactory = nodeFactory;
        // Level -1 puts the start triangles on level 0, since each child gets its parent's level
        // plus one.
        rootNode = nodeFactory.getInstance(null, -1);
        for (Triangle t : startTriangles) {
            Node nd = nodeFactory.getInstance(t, rootNode.getLevel() + 1);

            nd.addParentNode(rootNode);
            rootNode.addChildNode(nd);
        }
        queu = new LinkedList<Node>();
        // Only the children are queued, not the root: the root holds a null geometric object, and
        // buildTree reads getGeometricObject on every node it takes off the queue.
        queu.addAll(rootNode.getChildren());
    }


    /**
     * Om een GeometricObject te behandelen als de rootNode (ander level !)
     */
    public TreeBuilder(GeometricObject rootPressumedNode, int level, AbstractNodeFactory nodeFactory) {
        this.abstractNodeFactory = nodeFactory;
        rootNode = nodeFactory.getInstance(rootPressumedNode, level);
        queu = new LinkedList<Node>();
        // Here the root itself is queued because it wraps a real object whose children still have
        // to be expanded.
        queu.add(rootNode);
    }


    public void buildTree() {

        while (!queu.isEmpty()) {
            Node nd = queu.remove();//haal er eentje af
            if (nd.getGeometricObject().hasChildren()) {//als het niet de allerlaste driehoek is.
                for (GeometricObject child : nd.getGeometricObject().getChildren()) {
                    // A child is one level below its parent, so a level-0 start triangle gets
                    // level-1 children, and those get level 2.
                    Node childNode = abstractNodeFactory.getInstance(child, nd.getLevel() + 1);
                    childNode.addParentNode(nd);//node kent ouder
                    nd.addChildNode(childNode);//ouder kent node
                    queu.add(childNode);//connectie is gemaakt.
                }
            }
        }

        // The queue is empty by now, so a second call to buildTree adds no nodes and only wraps
        // the same root in a new Tree.
        tree = new Tree(rootNode);
    }

    public Tree getTree() {
        return tree;
    }


}
