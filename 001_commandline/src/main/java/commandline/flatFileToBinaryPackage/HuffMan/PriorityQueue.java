/*
 * Vector kept in ascending freq order. insert scans to the first element whose freq is not lower
 * and places the new element in front of it, ahead of ties. removeMin takes the front element, or
 * returns null when empty.
 */
package commandline.flatFileToBinaryPackage.HuffMan;

import java.util.Vector;

class PriorityQueue extends Vector {
    public PriorityQueue() {
        super();
    }

    public void insert(PairElement elem) {
        int i;
        for (i = 0; i < size() &&
                ((PairElement) elementAt(i)).freq < elem.freq; i++)
            ;
        insertElementAt(elem, i);
    }

    public PairElement removeMin() {
        if (size() > 0) {
            PairElement elem = (PairElement) firstElement();
            removeElementAt(0);
            return elem;
        } else
            return null;
    }
}
