/*
 * Keeps a caller-supplied queue as the work list of a breadth-first walk over geometric objects.
 * The constructors seed it with one root or with a list of root triangles. Subclasses pop from the
 * front and append children at the back, so objects come out level by level in insertion order.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Queue;

public abstract class AbstractBreathFirst {

    private Queue<GeometricObject> FIFO;

    public AbstractBreathFirst(GeometricObject startRoot, Queue<GeometricObject> emptyList) {
        FIFO = emptyList;
        addNode(startRoot);
    }

    public AbstractBreathFirst(ArrayList<Triangle> rootTriangles, Queue<GeometricObject> emptyList) {
            
            FIFO=emptyList;
            for (Triangle t : rootTriangles) {
                addNode(t);
        }        
    }

    public GeometricObject pop() {
        // Queue.remove throws NoSuchElementException on an empty queue rather than returning null,
        // and BreathFirstMeshEncoder relies on catching it.
        return FIFO.remove();
    }

    public void addNode(GeometricObject obj) {
        FIFO.add(obj);
    }

    public void addNodes(ArrayList<GeometricObject> nodes) {
        FIFO.addAll(nodes);
    }

    public Collection<GeometricObject> getCollection() {
        return FIFO;
    }
}
