package commandline.TxTPackage;

import commandline.CodingUtils.CommitDataStructure;

/**
 * EncodedFile is enkel een wrapper voor fileschrijver.
 */
public class EncodedFileWithRealValues extends TestFile {

    /**
     * Opened once, when the class loads, in the default output path. Flushed after each status.
     */
    private static FileSchrijver encodeddatafileSchrijver;

    static {
        encodeddatafileSchrijver = new FileSchrijver("noREADdatastruct.txt");
    }

    public static void writeStatusOfDataStructure(CommitDataStructure struct) {
        TestFile.writeStatusOfDataStructure(struct, encodeddatafileSchrijver);
        encodeddatafileSchrijver.flush();
    }

}
