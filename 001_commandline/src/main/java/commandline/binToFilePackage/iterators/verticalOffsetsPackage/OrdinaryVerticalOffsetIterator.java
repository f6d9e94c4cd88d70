package commandline.binToFilePackage.iterators.verticalOffsetsPackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.Distributions.VerticalDistribution;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.MyDataInPutStream;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Reads the vertical offset bits from the stream into a bitlist and decodes
 * them as fixed-length code words.
 */
public class OrdinaryVerticalOffsetIterator {
	protected ArrayList<Integer> verticalOffsetArrayList;
	protected MyDataInPutStream dis;
	protected ArrayList<String> bitlist;
	protected int nbr_verticaloffsetbits;


	public OrdinaryVerticalOffsetIterator(MyDataInPutStream dis)
	{
		this.dis = dis;
		// Stream order: bit count, then any subclass parameters, then the bits themselves.
		readMetaData();
		readBitsList();

	}
	
	/**
	 * Fixed-length codes need no distribution; subclasses override this.
	 */
	public VerticalDistribution getVerticalDistribution()
	{
		return null;
	}
		
	
	/**
	 * Reads all the vertical offset bits of the stream into the bitlist.
	 */
	protected void readBitsList() {
		Assert.assertTrue(nbr_verticaloffsetbits>=0);
		
		// Rounded up to whole bytes: 20 bits read 3 bytes, giving 24 bit strings with 4 trailing
		// padding bits.
		int[] bitsAsArrayOfUnits = new int[ (int) Math.ceil(nbr_verticaloffsetbits/8f)];
		
		// Nu kunnen we eindelijke de edge bits lijst opvragen.
		try {
			dis.readMyBytes(bitsAsArrayOfUnits);
		} catch (IOException e) {
			e.printStackTrace();
		}
		bitlist = ByteConvertor.getStringArrayListofBitsFor(bitsAsArrayOfUnits);
		Assert.assertEquals(bitsAsArrayOfUnits.length*ByteConvertor.BITS_PER_BYTE,bitlist.size());
	}

	
	
	protected void readVerticalOffsetBits() {
		this.nbr_verticaloffsetbits = dis.readMyInt();
	}

	protected void readMetaData() {
		readVerticalOffsetBits();
	}


	protected String readNextCodeWord(GenericEdge e) {
		String codeword = "";
		// Every offset has the same width, BITS_PER_VERTICAL_OFFSET bits.
		for (int j = 0; j != ByteConvertor.BITS_PER_VERTICAL_OFFSET; j++) {
			codeword = codeword.concat(bitlist.remove(0));
		}
		Assert.assertEquals(ByteConvertor.BITS_PER_VERTICAL_OFFSET, codeword.length());
		return codeword;
	}

	public int getNextVertikalOffset(GenericEdge e) {
		String codeword = readNextCodeWord(e);
		// Values are stored shifted up by 256, so a stored 0 gives -256.
		return ByteConvertor.getIntegerfor(codeword.toCharArray()) - 256;
	}

}
