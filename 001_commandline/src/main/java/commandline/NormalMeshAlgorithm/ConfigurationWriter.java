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
     * Writes eight values in the order ConfigurationReader.read expects them. Each write has its
     * own try, so a failure is only reported on stderr and the following fields are still written.
     */
    public void write() {
        int compressionType = configuration.getCompressionType();
        int iteratorType = configuration.getIteratorType();
        ConnectieCriterium connectionCriterium = configuration.getConnectionCriterium();

        boolean makeBaseMesh = configuration.getMakeBaseMesh();
        int maxRico = configuration.getMaxRico();
        int snijPixelStrategyTYPE = configuration.getSnijPixelStrategyTYPE();
        int whichNormToUseForNextRefinement = configuration.getWhichNormToUseForNextRefinement();
        int whichNormToUseForTesselation = configuration.getWhichNormToUseForTesselation();

        try {
            dataOutputStream.writeMyInt(compressionType);
        } catch (IOException e) {
            System.err.println("trouble writing COMPRESSIONTYPE");
        }
        try {
            dataOutputStream.writeMyInt(iteratorType);
        } catch (IOException e) {
            System.err.println("trouble writing ITERATORTYPE");
        }
        try {
            // Only the criterium's type code is stored, and the reader rebuilds the object from
            // it. The configuration must hold a non-null criterium here.
            dataOutputStream.writeMyInt(connectionCriterium.getType());
        } catch (IOException e) {
            System.err.println("trouble writing connectieCriterium");
        }
        try {
            // This is the only field written with writeBoolean instead of writeMyInt, matching
            // readBoolean on the reading side.
            dataOutputStream.writeBoolean(makeBaseMesh);
        } catch (IOException e) {
            System.err.println("trouble writing MAKEBASEMESH");
        }
        try {
            dataOutputStream.writeMyInt(maxRico);
        } catch (IOException e) {
            System.err.println("trouble writing MAXRICO");
        }
        try {
            dataOutputStream.writeMyInt(snijPixelStrategyTYPE);
        } catch (IOException e) {
            System.err.println("trouble writing SNIJPIXLESTRATEGYTYPE");
        }
        try {
            dataOutputStream.writeMyInt(whichNormToUseForNextRefinement);
        } catch (IOException e) {
            System.err.println("trouble writing WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT");
        }
        try {
            dataOutputStream.writeMyInt(whichNormToUseForTesselation);
        } catch (IOException e) {
            System.err.println("trouble writing WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION");
        }
    }

}
