/*
 * Writes edge offsets as plain fixed-width binary within the tree-compressed layout, with no
 * probability model and no extra metadata.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.NormalMeshAlgorithm.Configuration;

public class OrdinaryFlatToBin extends TreeCompressedCoder {

	public OrdinaryFlatToBin(Configuration configuration, DataStructure breathFirstDatastructure, CodedFile treeStructure, MyDataOutPutStream out) {
		super(configuration, breathFirstDatastructure, treeStructure, out);
	}
	

	@Override
	protected String getMethodName() {
		return "LogDecayNormalOffsets";
	}

	@Override
	protected String[] getVerticalIndex(int verticalOffset, GenericEdge edge) {
		// Adding 256 keeps the value non-negative, so -5 is written as 251 in
		// BITS_PER_VERTICAL_OFFSET bits.
		return ByteConvertor.getStringArrayOfBitsFor(verticalOffset+256, ByteConvertor.BITS_PER_VERTICAL_OFFSET );
	}

	@Override
	protected String[] getNormalIndex(GenericEdge edge) {
		// The width comes from the edge length through nbrBitsForNbrCodeWords, so each normal
		// offset uses as many bits as its edge length needs.
		int normalcodewoordLengte = ByteConvertor.nbrBitsForNbrCodeWords(edge.getLengte());
		return ByteConvertor.getStringArrayOfBitsFor(edge.getNormalOffset(),normalcodewoordLengte );
	}

	@Override
	protected void writeOtherMetaData() {
	}
	

}
