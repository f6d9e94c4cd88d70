/*
 * Collects the three child-offset compounds for one triangle's edges, ordered by the indices from
 * arrangeChildPairsAccordingToTriangle. An edge that already has children reuses them with its
 * stored normal and vertical offsets and reads nothing. An edge without children reads one normal
 * offset and one vertical offset from the iterators and is split by
 * Decoder_ChildrenOffsetsCompoundMaker. The arranged edge order also fixes the order in which
 * offsets are taken from the streams.
 */
package commandline.Decoder;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Topology.GenericTriangleTesselation;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.DecoderChildPacket;
import commandline.NormalMeshAlgorithm.Generic_Children_Offset_Compound;
import commandline.binToFilePackage.iterators.normaloffset.OrdinaryNormalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;

public class DecoderTriangleChildPakket extends DecoderChildPacket
{
    public DecoderTriangleChildPakket(Triangle triangle, OrdinaryNormalOffsetIterator normalOffsetIterator, OrdinaryVerticalOffsetIterator verticalOffsetIterator, Configuration configuration)
    {
        super(configuration,normalOffsetIterator,verticalOffsetIterator);

        int[] childEdgeIndices = GenericTriangleTesselation.arrangeChildPairsAccordingToTriangle(triangle);
        GenericEdge een = triangle.getEdge(childEdgeIndices[0]);
        GenericEdge twee = triangle.getEdge(childEdgeIndices[1]);
        GenericEdge drie = triangle.getEdge(childEdgeIndices[2]);

        // Java evaluates the arguments left to right, so for each unsplit edge the normal offset
        // is read before the vertical offset.
        Generic_Children_Offset_Compound compound1 = een.hasChildren() ? new Generic_Children_Offset_Compound(een.getBeginChild(), een.getEindChild(), een.getNormalOffset(), een.getVerticalOffset() ) :  new Decoder_ChildrenOffsetsCompoundMaker(configuration).children_OffsetsCompoudMaker(een, normalOffsetIterator.getNextNormalOffset(een), verticalOffsetIterator.getNextVertikalOffset(een));
        Generic_Children_Offset_Compound compound2 = twee.hasChildren() ? new Generic_Children_Offset_Compound(twee.getBeginChild(), twee.getEindChild(), twee.getNormalOffset(), twee.getVerticalOffset() ) :  new Decoder_ChildrenOffsetsCompoundMaker(configuration).children_OffsetsCompoudMaker(twee, normalOffsetIterator.getNextNormalOffset(twee), verticalOffsetIterator.getNextVertikalOffset(twee));
        Generic_Children_Offset_Compound compound3 = drie.hasChildren() ? new Generic_Children_Offset_Compound(drie.getBeginChild(), drie.getEindChild(), drie.getNormalOffset(), drie.getVerticalOffset() ) :  new Decoder_ChildrenOffsetsCompoundMaker(configuration).children_OffsetsCompoudMaker(drie, normalOffsetIterator.getNextNormalOffset(drie), verticalOffsetIterator.getNextVertikalOffset(drie));

        // The compounds stay in the arranged edge order, not the triangle's own edge order.
        this.children_OffsetsCompouds = new Generic_Children_Offset_Compound[]{compound1,compound2,compound3};
    }

}
