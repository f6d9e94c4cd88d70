/*
 * Maps the integer compression type to a flat-to-binary coder and to a display name. The three
 * constants are the only accepted values; any other value prints a message and ends the process
 * through System.exit. The trailing null returns are there only because the compiler does not know
 * System.exit never returns.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.Distributions.VerticalDistribution_Power_Law;
import commandline.Distributions.VerticalDistribution_discr;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;
import commandline.flatFileToBinaryPackage.HuffmanFlatToBin;
import commandline.flatFileToBinaryPackage.MyDataOutPutStream;
import commandline.flatFileToBinaryPackage.OrdinaryFlatToBin;
import commandline.flatFileToBinaryPackage.PowerLawFlatToBin;
import commandline.flatFileToBinaryPackage.TreeCompressedCoder;

/**
 * This is a small class to avoid redundency when selecting the algorithm
 * for the binary coding.
 */
public class EncoderTypeSelector {
    /**
     * getCompressor compares the configuration's compression type against these values, and
     * getNameForCompressionType compares its argument against them.
     */
    public static final int GENERIC_COMPRESSION=0;
    public static final int HUFFMAN_COMPRESSION=1;
    public static final int HUFFMAN_POWER_LAW=2;


    /**
     * Both Huffman variants get a vertical distribution built from the same configuration and data
     * structure: the discrete one for HUFFMAN_COMPRESSION and the power-law one for
     * HUFFMAN_POWER_LAW. The generic coder takes none.
     */
    public static TreeCompressedCoder getCompressor(CodedFile codedFile,DataStructure dataStructure,MyDataOutPutStream writer,Configuration param) {
        switch(param.getCompressionType()){
            case GENERIC_COMPRESSION:
                return new OrdinaryFlatToBin(param, dataStructure, codedFile, writer);
            case HUFFMAN_COMPRESSION:
                return new HuffmanFlatToBin(dataStructure, new VerticalDistribution_discr(param, dataStructure), codedFile, writer, param);
            case HUFFMAN_POWER_LAW:
                return new PowerLawFlatToBin(dataStructure,new VerticalDistribution_Power_Law(param, dataStructure), codedFile, writer,param);
            default:
                System.out.print("no compressiontype given! System will exit");
                System.exit(-1);

        }
        return null;
    }

    /**
     * Turns a constant into its name, so 2 yields Power_Law. Unlike getCompressor, it reports an
     * unknown value through Debug.print.
     */
    public static String getNameForCompressionType(int param) {
        switch(param){
            case GENERIC_COMPRESSION:
                return "Generic";
            case HUFFMAN_COMPRESSION:
                return "Huffman";
            case HUFFMAN_POWER_LAW:
                return "Power_Law";
                default:
                    Debug.print("could not name the compressiontype");
                    System.exit(-1);
        }
        return null;
    }



}
