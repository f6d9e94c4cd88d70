/*
 * Pairs two encoder edges with a normal and a vertical offset, passes all four to the generic base
 * class, and keeps its own EncoderEdge-typed references so the getters return the encoder type.
 */
package commandline.Encoder;

import commandline.NormalMeshAlgorithm.Generic_Children_Offset_Compound;

public class Children_OffsetsCompoud extends Generic_Children_Offset_Compound{
    private EncoderEdge beginEdge;
    private EncoderEdge eindEdge;

    public Children_OffsetsCompoud(EncoderEdge child1,EncoderEdge child2, int normalOffset, int vertikalOffset) {
        super(child1,child2, normalOffset, vertikalOffset);
        beginEdge=child1;
        eindEdge=child2;
    }

    @Override
    public EncoderEdge getBeginEdge() {
        return beginEdge;
    }

    @Override
    public EncoderEdge getEindEdge() {
        return eindEdge;
    }
    
    /**
     * Replaces only this class's own references; the new edges are not passed to the base class.
     */
    public void setEdgesIfAlreadyExist(EncoderEdge begin,EncoderEdge eind){
        this.beginEdge=begin;
        this.eindEdge=eind;
    }

}
