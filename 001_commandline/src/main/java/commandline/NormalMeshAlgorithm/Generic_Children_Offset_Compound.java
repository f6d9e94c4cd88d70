/*
 * Holds a begin and an end child edge together with the normal and vertical offset that go with
 * them. The constructor sets all four values, and the class only reads them afterwards.
 */
package commandline.NormalMeshAlgorithm;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
 * houdt de kinderedges bij, met de verticale en normaloffsets
 * 
 *
 */
public class Generic_Children_Offset_Compound {

    private int normalOffset;
    private int vertikalOffset;
	private GenericEdge beginEdge;
	private GenericEdge eindEdge;
	
	
	/**
	 * Argument order is begin edge, end edge, normal offset, vertical offset; the two ints are
	 * easy to swap.
	 */
	public Generic_Children_Offset_Compound(GenericEdge beginEdge,GenericEdge eindEdge,  int normalOffset, int vertikalOffset) {

        this.normalOffset = normalOffset;
        this.vertikalOffset = vertikalOffset;

        this.beginEdge=beginEdge;
        this.eindEdge=eindEdge;
	}

	public GenericEdge getBeginEdge() {
		return beginEdge;
	}
	public GenericEdge getEindEdge() {
		return eindEdge;
	}
    public int getNormalOffset() {
        return normalOffset;
    }

    public int getVertikalOffset() {
        return vertikalOffset;
    }

}
