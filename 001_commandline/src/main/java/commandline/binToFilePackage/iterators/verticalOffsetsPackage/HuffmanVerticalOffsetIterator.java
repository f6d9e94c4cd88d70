package commandline.binToFilePackage.iterators.verticalOffsetsPackage;

import commandline.Distributions.PMFVisitor;
import commandline.Distributions.VerticalDistribution;
import commandline.Distributions.VerticalDistribution_discr;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.flatFileToBinaryPackage.HuffMan.CodeRetriever;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;
import commandline.flatFileToBinaryPackage.HuffMan.NotEnoughBytesException;

import java.util.ArrayList;

/**
 * Decodes vertical offsets with a Huffman code built per edge from a discrete distribution. Its
 * parameters lambda and p follow the bit count in the stream header. The inherited constructor
 * reads the header and all the bits before init creates the distribution.
 */
public class HuffmanVerticalOffsetIterator extends OrdinaryVerticalOffsetIterator {
	
	protected Huffman huffmanverticalOffsets;
	protected PMFVisitor stateVisitor;
	protected VerticalDistribution verticalDistribution;
	
	protected float lambda;
	protected float p;

	public HuffmanVerticalOffsetIterator(MyDataInPutStream dis) {
		super(dis);	
		// readMetaData has already run inside super(dis); lambda and p keep the values it read
		// because they have no field initializers.
		init();
	}
	
	protected void init()
	{
		huffmanverticalOffsets = new Huffman();
		this.verticalDistribution = new VerticalDistribution_discr(lambda,p);
	}

	@Override
	protected void readMetaData() {
		super.readVerticalOffsetBits();
		lambda = dis.readMyFloat(); 
		p = dis.readMyFloat();
	}
	
	public VerticalDistribution getVerticalDistribution()
	{
		return this.verticalDistribution;
	}
	
	public int getNextVertikalOffset(GenericEdge e) {
		// Asks for probabilities over -256 to 256 for this edge's normalisation factor; the
		// decoded index is shifted back by 256, e.g. index 300 gives 44.
		double[] pmf = verticalDistribution.getPMF(-256, 256, e.getNormalisationFactor());
		huffmanverticalOffsets.reinitializePMF(pmf);
		ArrayList leaves = huffmanverticalOffsets
					.getArrayListOfCodeWords();
		int readverticaloffset = Integer.MAX_VALUE;
		try{
			readverticaloffset = CodeRetriever.getAndRemoveOriginal(bitlist,
					leaves);
		}catch(NotEnoughBytesException notenough)
		{
			notenough.printStackTrace();
		}
		return readverticaloffset-256;
	}
	
}
