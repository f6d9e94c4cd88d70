/*
 * Decodes vertical offsets with the same Huffman scheme, but with a power-law distribution whose
 * parameters k and p are read after the bit count.
 */
package commandline.binToFilePackage.iterators.verticalOffsetsPackage;

import commandline.Distributions.VerticalDistribution_Power_Law;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;

public class PowerLawVerticalOffsetIterator extends HuffmanVerticalOffsetIterator {

	protected float k;
	
	public PowerLawVerticalOffsetIterator(MyDataInPutStream dis) 
	{
		super(dis);
	}
	
	@Override
	protected void init()
	{
		huffmanverticalOffsets = new Huffman();
		// k was set by readMetaData during the superclass constructor, before this override runs.
		this.verticalDistribution = new VerticalDistribution_Power_Law(k,p);
	}
	
	@Override
	protected void readMetaData() {
		super.readVerticalOffsetBits();
		
		k = dis.readMyFloat(); 
		p = dis.readMyFloat();
	}
	
	
}
