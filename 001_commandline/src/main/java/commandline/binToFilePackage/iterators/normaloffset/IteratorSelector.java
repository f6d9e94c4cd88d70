package commandline.binToFilePackage.iterators.normaloffset;

import commandline.Encoder.EncoderTypeSelector;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.HuffmanVerticalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.PowerLawVerticalOffsetIterator;
import commandline.debuggingCode.Debug;

/**
 * Maps an EncoderTypeSelector constant to the decoding iterators for vertical and normal offsets.
 * A normal offset iterator takes a vertical one that is already built, whose constructor has
 * already consumed its own bits from the same stream.
 */
public class IteratorSelector {

	/**
	 * Generates the relevant iterator object.
	 */
	public static OrdinaryNormalOffsetIterator getNormalOffsetIteratorOfType(
			int i, MyDataInPutStream datastream,
			OrdinaryVerticalOffsetIterator verticalOffsetIterator) {

		switch (i) {
		case EncoderTypeSelector.GENERIC_COMPRESSION:
			return new OrdinaryNormalOffsetIterator(datastream,
					verticalOffsetIterator);
		case EncoderTypeSelector.HUFFMAN_COMPRESSION:
			return new HuffmanNormalOffsetIterator(datastream,
					verticalOffsetIterator);
		// Power-law streams differ only in the vertical offset model, so their normal offsets use
		// the same Huffman iterator as plain Huffman streams.
		case EncoderTypeSelector.HUFFMAN_POWER_LAW:
			return new HuffmanNormalOffsetIterator(datastream,
					verticalOffsetIterator);
		default:
			Debug.print("type of normal offset iterator not found");
			// An unknown type ends the process, so the null return after the switch is not reached
			// in normal flow.
			System.exit(-1);
		}
		return null;
	}
	
	public static OrdinaryVerticalOffsetIterator getVerticalOffsetIteratorOfType(
			int i, MyDataInPutStream datastream) {

		switch (i) {
		case EncoderTypeSelector.GENERIC_COMPRESSION:
			return new OrdinaryVerticalOffsetIterator(datastream);
		case EncoderTypeSelector.HUFFMAN_COMPRESSION:
			return new HuffmanVerticalOffsetIterator(datastream);
		case EncoderTypeSelector.HUFFMAN_POWER_LAW:
			return new PowerLawVerticalOffsetIterator(datastream);
		default:
			Debug.print("type of vertical offset iterator not found");
			System.exit(-1);
		}
		return null;
	}

}
