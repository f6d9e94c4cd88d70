package commandline.ImageStuff;

import java.util.ArrayList;

/**
 * Guarantee product door interfaces
 */
public interface HierachicalInterFace <T> {
    /**
     * The breadth-first visitor calls this only after hasChildren returned true.
     */
    ArrayList<T> getChildren();
    boolean hasChildren();
}
