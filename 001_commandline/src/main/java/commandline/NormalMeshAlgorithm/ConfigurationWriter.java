/*
 * Serializes a Configuration to a MyDataOutPutStream as three ints, a boolean and four ints, in
 * the order ConfigurationReader.read consumes them. All eight values are fetched from the
 * configuration first and then written one at a time. Each write has its own try block, so a
 * failure reports the field it was on. The connection criterium is written only as its type code,
 * and the reader builds a new criterium from that code.
 */
package commandline.NormalMeshAlgorithm;

import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.flatFileToBinaryPackage.MyDataOutPutStream;

import java.io.IOException;

/**
 * weet hoe geen configuratie file naar een outputstream te schrijven
 * 
 *
 */
public class ConfigurationWriter {

    Configuration configuration;
    MyDataOutPutStream dataOutputStream;

    public ConfigurationWriter(Configuration configuration, MyDataOutPutStream dataOutputStream) {
        this.configuration = configuration;
        this.dataOutputStream = dataOutputStream;
    }

    /**
     * Writes eight values in the order ConfigurationReader.read expects them. A failed write stops
     * the writing with a RuntimeException that names the field.
     */
    public void write() {
        int compressionType = configuration.getCompressionType();
        int iteratorType = configuration.getIteratorType();
        // Only getType() of this object reaches the stream; the reader turns that code and the
        // tesselation norm back into a criterium.
        ConnectieCriterium connectionCriterium = configuration.getConnectionCriterium();

        boolean makeBaseMesh = configuration.getMakeBaseMesh();
        int maxRico = configuration.getMaxRico();
        int snijPixelStrategyTYPE = configuration.getSnijPixelStrategyTYPE();
        int whichNormToUseForNextRefinement = configuration.getWhichNormToUseForNextRefinement();
        int whichNormToUseForTesselation = configuration.getWhichNormToUseForTesselation();

        // A failure partway through leaves the values already written on the stream, so the output
        // holds an incomplete record.
        try {
            dataOutputStream.writeMyInt(compressionType);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing COMPRESSIONTYPE", e);
        }
        try {
            dataOutputStream.writeMyInt(iteratorType);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing ITERATORTYPE", e);
        }
        try {
            dataOutputStream.writeMyInt(connectionCriterium.getType());
        } catch (IOException e) {
            throw new RuntimeException("trouble writing connectieCriterium", e);
        }
        try {
            // The boolean sits fourth, between ints; the reader expects it exactly here, and
            // moving it shifts every later value.
            dataOutputStream.writeBoolean(makeBaseMesh);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing MAKEBASEMESH", e);
        }
        try {
            dataOutputStream.writeMyInt(maxRico);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing MAXRICO", e);
        }
        try {
            dataOutputStream.writeMyInt(snijPixelStrategyTYPE);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing SNIJPIXLESTRATEGYTYPE", e);
        }
        try {
            dataOutputStream.writeMyInt(whichNormToUseForNextRefinement);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT", e);
        }
        try {
            dataOutputStream.writeMyInt(whichNormToUseForTesselation);
        } catch (IOException e) {
            throw new RuntimeException("trouble writing WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION", e);
        }
    }

}
