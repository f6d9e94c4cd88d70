/*
 * Reads a configuration record from a MyDataInPutStream and turns it into a Configuration. Call
 * read before makeConfiguration; until then the fields keep the -1 and false values from the
 * constructor. read takes three ints, a boolean, then four ints, the same order
 * ConfigurationWriter.write produces, so changing either side breaks the other.
 */
package commandline.NormalMeshAlgorithm;

import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.binToFilePackage.MyDataInPutStream;

import java.io.IOException;

/**
 * weet hoe ge een configuratie moet inlezen uit een file
 *
 */
public class ConfigurationReader {

    private MyDataInPutStream dataInputStream;

    int COMPRESSIONTYPE;
    int ITERATORTYPE;
    int CONNECTION_CRITERIUMTYPE;

    int MAXRICO;
    int SNIJPIXLESTRATEGYTYPE;
    int WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT;
    int WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION;
    boolean MAKEBASEMESH;

    public ConfigurationReader(MyDataInPutStream dataInputStream) {
        this.dataInputStream = dataInputStream;
        // -1 and false stand until read fills them, so makeConfiguration called first passes these
        // defaults straight into the Configuration.
        COMPRESSIONTYPE = -1;
        ITERATORTYPE = -1;
        CONNECTION_CRITERIUMTYPE = -1;

        MAKEBASEMESH = false;
        MAXRICO = -1;
        SNIJPIXLESTRATEGYTYPE = -1;
        WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT = -1;
        WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION = -1;

    }

    public void read() {
        COMPRESSIONTYPE = dataInputStream.readMyInt();
        ITERATORTYPE = dataInputStream.readMyInt();
        CONNECTION_CRITERIUMTYPE = dataInputStream.readMyInt();
        try {
            // Only this boolean read can report an IOException here; it is printed and reading
            // goes on, leaving MAKEBASEMESH false.
            MAKEBASEMESH = dataInputStream.readBoolean();
        } catch (IOException e) {
            e.printStackTrace();
        }//read MAKEBASEMESH
        MAXRICO = dataInputStream.readMyInt();

        SNIJPIXLESTRATEGYTYPE = dataInputStream.readMyInt();
        WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT = dataInputStream.readMyInt();
        WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION = dataInputStream.readMyInt();
    }

    /**
     * maakt een configuration object aan gebasseerd op de ingelezen gegevens
     */
    public Configuration makeConfiguration() {
        Configuration conf = new Configuration();
        conf.setCompressionType(COMPRESSIONTYPE);
        conf.setIteratorType(ITERATORTYPE);

        conf.setMakeBaseMesh(MAKEBASEMESH);
        conf.setMaxRico(MAXRICO);
        conf.setSnijPixelStrategyTYPE(SNIJPIXLESTRATEGYTYPE);
        conf.setWhichNormToUseForNextRefinement(WHICH_NORM_TO_USE_FOR_NEXT_REFINEMENT);
        conf.setWhichNormToUseForTesselation(WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION);

        // Only the type code is stored, so the criterium object is rebuilt here from that code
        // together with the tesselation norm read last.
        conf.setConnectionCriterium(
                ConnectionCriteriumSelector.createCriterium(CONNECTION_CRITERIUMTYPE, WHICH_NORM_TO_USE_FOR_NEXT_TESSELATION));

        return conf;
    }
}
