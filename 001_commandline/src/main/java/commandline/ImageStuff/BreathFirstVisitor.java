/*
 * Walks a hierarchy breadth-first, using the caller's ArrayList directly as the FIFO. next takes
 * the head, appends its children to the tail, and updates counters so getCurrentlevel gives the
 * level of the node it last returned. The level counts start from the nodes present at
 * construction. Nodes added later through addNode are queued but are not added to those counts.
 */
package commandline.ImageStuff;

import java.util.ArrayList;
import java.util.Iterator;

public class BreathFirstVisitor<T extends HierachicalInterFace<T>> implements Iterator<HierachicalInterFace<T>> {

    protected ArrayList<T> FIFO;
    /**
     * Starts at 0 and goes up by one each time a new level begins.
     */
    private int currentlevel;
    /**
     * Nodes of the current level that have not yet been returned.
     */
    private int nodes_on_current_level;
    /**
     * Children collected so far that belong to the level after the current one.
     */
    private int nodes_on_following_level;

    public BreathFirstVisitor(T node, ArrayList<T> void_list) {
        this.FIFO = void_list;
        addNode(node);
        addnodesoncurrentlevel(1);
    }


    public BreathFirstVisitor(ArrayList<T> nodes) {
        this.FIFO = nodes;
        addnodesoncurrentlevel(FIFO.size());
    }



    private T pop() {
        // Removing index 0 shifts every remaining element, so each pop costs time linear in the
        // queue length.
        return FIFO.remove(0);
    }

    public void addNode(T node) {
        FIFO.add(node);
    }

    private void addNodes(ArrayList<T> nodes) {
        FIFO.addAll(nodes);
    }

    public boolean hasNext() {
        if (FIFO.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public T next() {
        T currentnode = pop();
        // Zero remaining means the node just popped is the first one of the next level. Example:
        // for a root with two children, the first next leaves 0 on level 0, and the second next
        // switches to level 1 with a count of 2.
        if (nodes_on_current_level == 0) {
            movetonextlevel();
        }
        if (currentnode.hasChildren()) {
            addNodes(currentnode.getChildren());
            addnodesonfollowinglevel(currentnode.getChildren().size());
        }
        removenodesfromcurrentlevel(1);

        return currentnode;
    }

    @Override
    public void remove() {

    }

    private void addnodesoncurrentlevel(int number) {
        nodes_on_current_level += number;
    }

    private void addnodesonfollowinglevel(int number) {
        nodes_on_following_level += number;
    }

    private void removenodesfromcurrentlevel(int number) {
        nodes_on_current_level -= number;
    }

    private void movetonextlevel() {
        this.currentlevel += 1;
        this.nodes_on_current_level = nodes_on_following_level;
        this.nodes_on_following_level = 0;

    }

    public int getCurrentlevel() {
        return currentlevel;
    }
}
