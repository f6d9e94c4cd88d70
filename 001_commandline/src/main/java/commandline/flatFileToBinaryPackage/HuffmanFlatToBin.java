/*
 * Codes each edge's offsets with Huffman codes that are rebuilt for every edge from a probability
 * model, inside the layout inherited from TreeCompressedCoder. The edge state picks the
 * normal-offset distribution through the PMF visitor. The vertical-offset distribution is
 * evaluated over -256..256 using the edge's normalisation factor. The two model parameters are
 * written as extra metadata.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.Distributions.PMFVisitor;
import commandline.Distributions.VerticalDistribution;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;

import junit.framework.Assert;

public class HuffmanFlatToBin extends TreeCompressedCoder {

	private Huffman huffmanverticalOffsets;
	private Huffman huffmanNormalIndices;
	PMFVisitor stateVisitor;
	VerticalDistribution verticalDistribution_discr;
	
	public HuffmanFlatToBin(DataStructure breathFirstDatastructure,VerticalDistribution distribution, CodedFile treeStructure, MyDataOutPutStream out, Configuration configuration) {
		super(configuration,breathFirstDatastructure, treeStructure, out);
		this.verticalDistribution_discr=distribution;
		
		huffmanverticalOffsets= new Huffman();
		huffmanNormalIndices= new Huffman();
		stateVisitor= new PMFVisitor(verticalDistribution_discr);
	}

	@Override
	protected void writeOtherMetaData() {
		writeMyFloat(verticalDistribution_discr.getSchatter());
		writeMyFloat(verticalDistribution_discr.getP());
	}
	
	@Override
	protected String[] getNormalIndex(GenericEdge edge) {
		// accept has to run before getPMF, because the visitor holds the PMF for the state it last
		// visited; the table is then rebuilt, so codes do not carry over between edges.
		edge.getState().accept(stateVisitor);
		double[] pmf = stateVisitor.getPMF();
		huffmanNormalIndices.reinitializePMF(pmf);
		String normal=null;
		try{
			// In state "A" the symbol is the offset measured from the middle index, so offset 7
			// with middle 5 is coded as 2; in other states the raw offset is coded.
			if(edge.getState().getStateString().equals("A")){
				normal= huffmanNormalIndices.charCode(edge.getNormalOffset()-edge.getMiddenIndex());
			}else{
				normal= huffmanNormalIndices.charCode(edge.getNormalOffset());
			}
		}
		catch(java.lang.IndexOutOfBoundsException e){
			Debug.print("normal offset ="+edge.getNormalOffset());
			Debug.print("lengte van de edge = "+edge.getLengte());
			Debug.print("error");
			// deliberately aborts with a NullPointerException
			((Object) null).notify();
		}
		return ByteConvertor.StringToStringRijOfBits(normal);
	}

	@Override
	protected String[] getVerticalIndex(int verticalOffset, GenericEdge edge) {
		// Adding 256 maps offsets -255..255 to symbols 1..511 of the PMF over -256..256, so -3
		// becomes 253; an offset outside that range fails the JUnit assertion before any code is
		// built.
		int indexForDistribution =verticalOffset+ 256;
		Assert.assertTrue(-256 < verticalOffset && verticalOffset < 256);
		double[] pmf = verticalDistribution_discr.getPMF(-256,256,edge.getNormalisationFactor());
		huffmanverticalOffsets.reinitializePMF(pmf);
		return ByteConvertor.StringToStringRijOfBits(huffmanverticalOffsets.charCode(indexForDistribution));	
	}

	@Override
	protected String getMethodName(){
		return "HuffmanEncodedNormalOffsets";
	}
}
