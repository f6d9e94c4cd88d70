/*
 * Huffman converter that differs from its parent only by restating the metadata write; the scatter
 * and p floats are written in the same order, so its output matches HuffmanFlatToBin.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.Distributions.VerticalDistribution;
import commandline.NormalMeshAlgorithm.Configuration;

public class PowerLawFlatToBin extends HuffmanFlatToBin {

	
	public PowerLawFlatToBin(DataStructure breathFirstDatastructure, VerticalDistribution prob,
			CodedFile treeStructure, MyDataOutPutStream out,Configuration configuration) {
		super(breathFirstDatastructure,prob, treeStructure, out,configuration);

	}
	@Override
	protected void writeOtherMetaData() {
		writeMyFloat(verticalDistribution_discr.getSchatter());
		writeMyFloat(verticalDistribution_discr.getP());	
	}

}
