/*
 * Orders piercing-point structs by offset from largest to smallest, returning 0 for equal offsets,
 * so a sort with it yields descending offsets.
 */
package commandline.baseMeshGeneration.utilities;

import java.util.Comparator;

public class OffsetComparator implements Comparator<PiercingPointOffsetStruct> {

    public OffsetComparator() {
    }

      public int compare(PiercingPointOffsetStruct o1, PiercingPointOffsetStruct o2) {

        if(o1.getOffset()==o2.getOffset())
            return 0;
        else    if(o1.getOffset()>o2.getOffset()){
                  return -1;
        }
        else
            return 1;

    }

}
