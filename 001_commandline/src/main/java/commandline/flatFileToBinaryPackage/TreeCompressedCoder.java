/*
 * Abstract encoder that writes a tree data structure's offsets and tesselation codewords as bit
 * strings, using the inherited write helpers, and adds up bit counts and gains in inherited
 * counters. writeOffsets writes the vertical-offset block (a bit-count header, subclass metadata,
 * then the bits) before the normal-offset block. writeTesselations derives a four-symbol Huffman
 * code from how often each two-bit tesselation codeword occurs. It writes the scaled frequency
 * table first, then the codeword count and the encoded bits. Subclasses supply the per-edge bit
 * strings and any extra metadata.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.Encoder.Timer;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TreeCompressedCoder extends AbstractFlatToBin {

    /**
     * scale factor for Huffman probabilities.
     */
    public static final float PROB_SCALE_FACTOR = 1000f;


    /**
     * Kept so writeVerticalOffsets can build the SnijPixelStrategy used for flat edges.
     */
    protected Configuration configuration;


    public TreeCompressedCoder(Configuration configuration, DataStructure toCode, CodedFile cf, MyDataOutPutStream
            outputStream) {
        super(configuration, toCode, cf, outputStream);
        this.configuration = configuration;
    }

    /**
     * calculates the normal index of the edge passed.
     *
     * @param edge
     * @return
     */
    protected abstract String[] getNormalIndex(GenericEdge edge);

    /**
     * Returns the bit strings for an edge's vertical offset, each entry counted as one bit when
     * the gain over BITS_PER_VERTICAL_OFFSET is computed.
     */
    protected abstract String[] getVerticalIndex(int verticaleOffset, GenericEdge edge);

    @Override
    protected void writeOffsets() {
        // A reader has to consume the two blocks in this same order.
        writeVerticalOffsets();
        writeNormalOffsets();
    }

    protected abstract String getMethodName();

    /**
     * Collects the normal-index bit strings of every edge in parent-commit order, then writes a
     * byte-rounded bit count followed by the bits.
     */
    protected void writeNormalOffsets() {
        System.out.println("begin writing normal offsets");
        Timer encodingTime = new Timer();
        encodingTime.tic();
        ArrayList<String> encodedNormalOffsets = new ArrayList();
        int tmpNbrBitsSaved = 0;
        for (GenericEdge kant : breathFirstDatastructure.getParentCommitOrderedList()) {

            String[] normalenIndex = getNormalIndex(kant);
            // Gain per edge is the width of a fixed-size index for the edge's length minus the
            // bits actually produced.
            tmpNbrBitsSaved += ByteConvertor.nbrBitsForNbrCodeWords(kant.getLengte()) -
                    normalenIndex.length;
            for (String bitstring : normalenIndex) {
                encodedNormalOffsets.add(bitstring);
            }
        }
        try {
            // The header holds the size rounded up to whole bytes; for example, 13 collected bits
            // give ceil(1.625) * 8 = 16.
            int nbrBits = (int) Math.ceil(encodedNormalOffsets.size() / 8f) * 8;
            metaBits +=
                    super.writeMyInt(nbrBits);
            normalOffsetBits =
                    super.writeArrayListOfBitStringsToBytes(encodedNormalOffsets);
            normalOffsetGain = tmpNbrBitsSaved;
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        System.out.println("encoding normal offsets took " + encodingTime.tac());
        System.out.println("end writing normal offsets");
    }


    /**
     * Builds the vertical-offset bit strings per edge and fills a histogram that is used only for
     * the entropy log line.
     */
    protected void writeVerticalOffsets() {
        System.out.println("begin writing verticaloffsets");
        // Indexed by offset + 255, so offsets from -255 (index 0) to 256 (index 511) fit; any
        // other offset throws ArrayIndexOutOfBoundsException.
        int[] verticalOffsetCounts = new int[512]; // counts used for the entropy estimate
        // Capacity hint sized for a fixed-width offset on every edge.
        ArrayList<String> encodedVerticalOffsets = new ArrayList(breathFirstDatastructure
                .getParentCommitOrderedList().size() * ByteConvertor.BITS_PER_VERTICAL_OFFSET);
        int tmpNbrBitsSaved = 0;
        SnijPixelStrategy snijPixelStrategy = SnijPixelStrategyBuilder
                .makeSnijPixelStrategy(configuration.getSnijPixelStrategyTYPE(), configuration);
        for (GenericEdge kant : breathFirstDatastructure.getParentCommitOrderedList()) {
            int verticaleOffset = kant.getVerticalOffset();
            // Flat edges longer than 2 get their offset recomputed from the strategy's middle
            // height and the Z value of the image point at the edge's midpoint, replacing the
            // stored offset.
            if (kant.isFlat() && kant.getLengte() > 2) {
                // flat edges: offset of the source pixel relative to the computed middle height
                verticaleOffset = SnijPixelStrategy
                        .calculateVerticalOffset(snijPixelStrategy.berekenMiddenHoogte(kant),
                                Image.getInstance().getPuntOpEnty(kant.getMidLoc()).getZ());
            }
            String[] verticaleIndex = getVerticalIndex(verticaleOffset, kant);
            int index = verticaleOffset + 256 - 1;
            verticalOffsetCounts[index]++; // stats voor verticaleOffset
            tmpNbrBitsSaved += ByteConvertor.BITS_PER_VERTICAL_OFFSET - verticaleIndex.length;
            for (String bitstring : verticaleIndex) {
                encodedVerticalOffsets.add(bitstring);
            }
        }
        // Only logs; it has no effect on the output.
        entropy(verticalOffsetCounts);
        try {
            // The header and metadata go before the bits, so they can be read back first.
            writeMetaData(encodedVerticalOffsets);
            verticalOffsetBits +=
                    super.writeArrayListOfBitStringsToBytes(encodedVerticalOffsets);
            verticalOffsetGain = tmpNbrBitsSaved;

        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        System.out.println("end writing vertical offsets");
    }

    /**
     * Writes the exact number of collected bit strings, not rounded to bytes as in the
     * normal-offset block, and then the subclass metadata.
     */
    protected void writeMetaData(ArrayList<String> encodedVerticalOffsets) {
        int nbrBits = encodedVerticalOffsets.size();
        metaBits += super.writeMyInt(nbrBits);
        writeOtherMetaData();
    }

    /**
     * Shannon entropy in bits per symbol; dividing log10 values by log10(2) gives log2. Example:
     * counts {2, 2} give p = 0.5 each, so 1 bit per symbol, logged as 4 bits or 0.5 bytes. Empty
     * bins are skipped because 0 * log 0 counts as 0.
     */
    protected void entropy(int verticaleOffsetAantal[]) {
        // testje met entropie
        float totaalAantal = 0;
        for (int i = 0; i < verticaleOffsetAantal.length; i++)
            totaalAantal += verticaleOffsetAantal[i];
        float entropie = 0;
        float optimaleEntropie = 0;
        for (int i = 0; i < verticaleOffsetAantal.length; i++) {
            float kans = verticaleOffsetAantal[i] / (totaalAantal);
            if (kans != 0)
                entropie -= (kans * Math.log10(kans) / Math.log10(2));
        }
        Debug.print("vert. offset entropy:=" + entropie + " | " + entropie * totaalAantal / 8 + " bytes | "
                + entropie * (totaalAantal) + " bits");
    }

    /**
     * Hook called from writeMetaData right after the vertical bit count.
     */
    protected abstract void writeOtherMetaData();


    /**
     * Index i of the tables stands for a codeword: 0 = "00", 1 = "01", 2 = "10", 3 = "11".
     */
    @Override
    protected void writeTesselations() {
        // eerst de stats over de tesselations
        double[] condition_00 = new double[4];
        Iterator it = breathFirstDatastructure.getTesselationFile()
                .getCodeWoorden().iterator();
        while (it.hasNext()) {
            String current = (String) it.next();
            if (current.equals("00"))
                condition_00[0]++;
            if (current.equals("01"))
                condition_00[1]++;
            if (current.equals("10"))
                condition_00[2]++;
            if (current.equals("11"))
                condition_00[3]++;
        }
        // Total number of recognised codewords, used to turn the counts into probabilities.
        double teller = condition_00[0] + condition_00[1] + condition_00[2] + condition_00[3];
        // With no codewords (a tree pruned down to its roots) "00" gets all the weight, so the
        // table still sums to 1 as Huffman requires.
        if (teller == 0)
            condition_00[0] = teller = 1;
        // Counts are scaled to integers out of 1000, and these rounded integers are written as
        // shorts. Dividing them back by 1000 gives the probabilities the Huffman code is built
        // from, so a reader holding the shorts can build the same code. Example: counts 6, 3, 1, 0
        // become 600, 300, 100, 0 and then 0.6, 0.3, 0.1, 0. Counts 1, 1, 1 give 333 each, a total
        // of 0.999, which is inside Huffman's accepted range of 0.99 to 1.01.
        condition_00[0] = (int) Math.round(condition_00[0] / teller * PROB_SCALE_FACTOR);
        condition_00[1] = (int) Math.round(condition_00[1] / teller * PROB_SCALE_FACTOR);
        condition_00[2] = (int) Math.round(condition_00[2] / teller * PROB_SCALE_FACTOR);
        condition_00[3] = (int) Math.round(condition_00[3] / teller * PROB_SCALE_FACTOR);
        super.writeMyShort((int) condition_00[0]);
        super.writeMyShort((int) condition_00[1]);
        super.writeMyShort((int) condition_00[2]);
        super.writeMyShort((int) condition_00[3]);
        condition_00[0] /= PROB_SCALE_FACTOR;
        condition_00[1] /= PROB_SCALE_FACTOR;
        condition_00[2] /= PROB_SCALE_FACTOR;
        condition_00[3] /= PROB_SCALE_FACTOR;
        // A symbol with zero weight gets an empty code. If only one symbol is used, it gets a
        // one-bit code.
        Huffman huffman = new Huffman(condition_00);
        for (int i = 0; i != condition_00.length; i++) {
            huffman.charCode(i);
        }
        // Each code is split into single-bit strings so it can be appended bit by bit.
        ArrayList code0GeconverteerdeBits = ByteConvertor.StringToStringArrayOfBits(huffman.charCode(0));
        ArrayList code1GeconverteerdeBits = ByteConvertor.StringToStringArrayOfBits(huffman.charCode(1));
        ArrayList code2GeconverteerdeBits = ByteConvertor.StringToStringArrayOfBits(huffman.charCode(2));
        ArrayList code3GeconverteerdeBits = ByteConvertor.StringToStringArrayOfBits(huffman.charCode(3));
        ArrayList tesselationsHuffmanEncoded = new ArrayList();
        Iterator tesselationIt = breathFirstDatastructure.getTesselationFile().getCodeWoorden().iterator();
        while (tesselationIt.hasNext()) {
            String current = (String) tesselationIt.next();
            if (current.equals("00"))
                tesselationsHuffmanEncoded.addAll(code0GeconverteerdeBits);
            if (current.equals("01"))
                tesselationsHuffmanEncoded.addAll(code1GeconverteerdeBits);
            if (current.equals("10"))
                tesselationsHuffmanEncoded.addAll(code2GeconverteerdeBits);
            if (current.equals("11"))
                tesselationsHuffmanEncoded.addAll(code3GeconverteerdeBits);
            // Any codeword other than the four two-bit strings ends the process with exit status
            // -2.
            if (!current.equals("00") && !current.equals("01") && !current.equals("10") && !current.equals("11")) {
                Debug.print("received code that not existed= " + current);
                System.exit(-2);
            }
        }
        // Gain is two raw bits per codeword minus the encoded bits; for example, 10 codewords
        // encoded in 14 bits give a gain of 6.
        tesselationGain = 2 * breathFirstDatastructure.getTesselationFile()
                .getCodeWoorden().size() - tesselationsHuffmanEncoded.size();
        try {
            int nbrTesselations =
                    breathFirstDatastructure.getTesselationFile().getCodeWoorden().size();
            // The codeword count is written as a short between the frequency table and the encoded
            // bits.
            metaBits += writeMyShort(nbrTesselations);
            tesselationBits +=
                    super.writeArrayListOfBitStringsToBytes(tesselationsHuffmanEncoded);
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
    }

}
