/*
 * Extends the commit structure with the coded tesselation file passed to the constructor and a
 * list of parent edges kept in the order storeParent is called. getPrintMeta adds that list's
 * size, labelled as the number of normal offsets, to the inherited summary.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

import java.util.ArrayList;

/**
 * Bevat retrieved CodedFile tesselationFile. Tevens een geordende lijst van parentcommitedges
 */
public class DataStructure extends CommitDataStructure {
    private CodedFile tesselationFile;
    private ArrayList<GenericEdge> commitlist;

    public DataStructure(CodedFile tesselationfile) {
        tesselationFile = tesselationfile;
        commitlist = new ArrayList<GenericEdge>();
    }

    public void storeParent(GenericEdge parent) {
        commitlist.add(parent);
    }

    public CodedFile getTesselationFile() {
        return tesselationFile;
    }

    public ArrayList<GenericEdge> getParentCommitOrderedList() {
        return commitlist;
    }

    public StringBuffer getPrintMeta() {
        StringBuffer b = super.getPrintMeta();
        b.append("# normalOffsets = " + commitlist.size() + "\n");
        return b;
    }

}
