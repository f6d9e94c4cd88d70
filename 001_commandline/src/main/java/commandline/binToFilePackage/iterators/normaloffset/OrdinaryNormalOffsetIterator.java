package commandline.binToFilePackage.iterators.normaloffset;

import commandline.CodingUtils.ByteConvertor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Decodes normal offsets as fixed-width binary numbers whose width ByteConvertor derives from each
 * edge's length. The constructor reads the total normal offset bit count. After that, bytes are
 * pulled from the stream only when bitlist holds too few bits for the next code word, and leftover
 * bits stay in bitlist for the next call.
 */
public class OrdinaryNormalOffsetIterator {
	protected MyDataInPutStream dis;

	protected ArrayList<String> bitlist;

	protected int numberofnormaloffsetbits;

	protected OrdinaryVerticalOffsetIterator ordinaryVerticalOffsetIterator;

	protected OrdinaryNormalOffsetIterator(MyDataInPutStream dis,
			OrdinaryVerticalOffsetIterator ordinaryVerticalOffsetIterator) {
		this.dis = dis;
		this.ordinaryVerticalOffsetIterator = ordinaryVerticalOffsetIterator;
		readMetaData();
		bitlist = new ArrayList<String>();
	}

	/**
	 * Advances dis in the DataInputStream steam.
	 */
	public int getNextNormalOffset(GenericEdge e) {
		int nbrNormaloffsetbits = ByteConvertor.nbrBitsForNbrCodeWords(e
				.getLengte());
		return getNextNormalOffsetWithLength(nbrNormaloffsetbits);
	}

	protected void readMetaData()  {
		numberofnormaloffsetbits = dis.readMyInt();
	}

	private void fillUpBitlist(int length) {

		// Reads whole bytes, e.g. 3 leftover bits with length 10 take one byte to reach 11 bits,
		// leaving 1 for the next call; a failed read prints the trace and appends the eight bits
		// of the value 0.
		while (bitlist.size() < length) {
			int nextbyte = 0;
			try {
				nextbyte = dis.readMyByte();
			} catch (IOException e) {

				e.printStackTrace(System.out);
			}
			/**
			 * Een byte lezen.
			 */
			bitlist.addAll(ByteConvertor.getStringArrayListofBitsFor(nextbyte,
					ByteConvertor.BITS_PER_BYTE));
		}

	}

	private int getNextNormalOffsetWithLength(int length) {

		fillUpBitlist(length);

		Assert.assertTrue(bitlist.size() >= length);
		// The buffer never exceeds length plus one byte, because filling stops as soon as length
		// is reached.
		Assert.assertTrue(bitlist.size() <= length + ByteConvertor.BITS_PER_BYTE);

		String codeword = "";
		for (int j = 0; j != length; j++) {
			codeword = codeword.concat(bitlist.remove(0));
		}
		return ByteConvertor.getIntegerfor(codeword.toCharArray());
	}

	
	public int getNumberofnormaloffsetbits() {
		return numberofnormaloffsetbits;
	}
}
