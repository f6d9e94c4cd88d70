/*
 * Decodes normal offsets with Huffman codes whose probabilities come from each edge's state,
 * through a PMFVisitor over the vertical iterator's distribution. The constructor reads the bit
 * count through the superclass, then loads all normal offset bytes at once into bitlist. Each
 * getNextNormalOffset call rebuilds the code from the edge's PMF, decodes one symbol from bitlist,
 * and for state "A" adds the edge's middle index.
 */
package commandline.binToFilePackage.iterators.normaloffset;

import commandline.CodingUtils.ByteConvertor;
import commandline.Distributions.PMFVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;
import commandline.debuggingCode.Debug;
import commandline.flatFileToBinaryPackage.HuffMan.CodeRetriever;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;
import commandline.flatFileToBinaryPackage.HuffMan.NotEnoughBytesException;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

public class HuffmanNormalOffsetIterator extends OrdinaryNormalOffsetIterator {
	PMFVisitor stateVisitor;

	int aantalnormaloffsets;

	private Huffman huffmanNormalIndices = new Huffman();

	protected HuffmanNormalOffsetIterator(MyDataInPutStream dis,
			OrdinaryVerticalOffsetIterator ordinaryVerticalOffsetIterator) {
		super(dis, ordinaryVerticalOffsetIterator);
		stateVisitor = new PMFVisitor(ordinaryVerticalOffsetIterator
				.getVerticalDistribution());
		// Runs after the superclass constructor has read numberofnormaloffsetbits and set bitlist
		// to an empty list, which this call replaces.
		this.readBitsList();

	}

	public int getNextNormalOffset(GenericEdge e) {
		e.getState().accept(stateVisitor);
		double[] pmf = stateVisitor.getPMF();
		huffmanNormalIndices.reinitializePMF(pmf);
		ArrayList leaves = huffmanNormalIndices.getArrayListOfCodeWords();
		// Decoding fails with an exception when the bits run out.
		int decoded = -1;
		try {
			decoded = CodeRetriever.getAndRemoveOriginal(bitlist, leaves);
		} catch (NotEnoughBytesException e1) {

			Debug.print("");
			throw new RuntimeException(e1);
		}

		int normaloffset = 0;
		
		try {
			if (e.getState().getStateString().equals("A")) {		
				// In state "A" the decoded value is relative to the middle index, e.g. decoded 2
				// with middle index 5 gives 7.
				normaloffset = decoded + e.getMiddenIndex();
			} else {
				normaloffset = decoded;
			}
		} catch (IndexOutOfBoundsException df) {
			Debug.print("normal offset =" + e.getNormalOffset() + " : ");
			Debug.print("lengte van de edge = " + e.getLengte());
			Debug.print("error");
			((Object) null).notify();
		}
		return normaloffset;
	}

	protected void readBitsList()  {
		// This is integer division, e.g. 24 bits give 3 bytes and 24 bit entries, which the
		// assertion below checks.
		int[] bitsAsArrayOfUnits = new int[this.numberofnormaloffsetbits / ByteConvertor.BITS_PER_BYTE];
		// Nu kunnen we eindelijke de bits lijst
		// opvragen.
		try {
			dis.readMyBytes(bitsAsArrayOfUnits);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		bitlist = ByteConvertor.getStringArrayListofBitsFor(bitsAsArrayOfUnits);
		Assert.assertEquals(bitsAsArrayOfUnits.length * ByteConvertor.BITS_PER_BYTE, bitlist.size());
	}

}
