package commandline.NormalMeshAlgorithm;

import commandline.Decoder.Decoder_ChildrenOffsetsCompoundMaker;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.iterators.normaloffset.OrdinaryNormalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;

/**
 * een class die de kinderen en verticaleoffset en normaloffsets aanbiedt
 * 
 * 
 *
 */
public class DecoderEdgeChildPacket extends DecoderChildPacket{

	/**
	 * edge staat voor de ouder edge op basis  van welke de kinderen te bouwen zijn
	 * @param edge
	 * @param normalOffsetIterator 
	 */
  public  DecoderEdgeChildPacket(GenericEdge edge,
		  OrdinaryNormalOffsetIterator normalOffsetIterator,
		  OrdinaryVerticalOffsetIterator verticalOffsetIterator,
		  Configuration configuration ) {
		super(configuration,normalOffsetIterator,verticalOffsetIterator);
		Generic_Children_Offset_Compound compound;
		// An edge that already has children reuses them with its stored offsets and takes nothing
		// from the iterators.
		if(edge.hasChildren()){
			compound = new Generic_Children_Offset_Compound(edge.getBeginChild(), edge.getEindChild(),edge.getNormalOffset(),edge.getVerticalOffset());
		}else{
			Decoder_ChildrenOffsetsCompoundMaker compMaker = new Decoder_ChildrenOffsetsCompoundMaker(configuration);
			// Otherwise each iterator is advanced by one value for this edge, so the call order
			// fixes which offsets each edge receives.
			compound = compMaker.children_OffsetsCompoudMaker(edge,normalOffsetIterator.getNextNormalOffset(edge),verticalOffsetIterator.getNextVertikalOffset(edge));
		}
		// A packet built here always holds exactly one compound.
		this.children_OffsetsCompouds =new Generic_Children_Offset_Compound[1];

		this.children_OffsetsCompouds[0]=  compound;
		
	}

}
