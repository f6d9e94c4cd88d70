/*
 * Makes two FileSchrijver writers in the default output path when the class loads. Status dumps
 * and lines of text go to the second writer through TestFile's static helpers.
 */
package commandline.TxTPackage;

import commandline.CodingUtils.CommitDataStructure;
import commandline.NormalMeshAlgorithm.Configuration;

/**
 * DecodedFile is enkel een wrapper voor fileschrijver.
 */

public class DecodedFileWithRealValues extends TestFile {
    private static FileSchrijver fileSchrijver;
    private static FileSchrijver datafileSchrijver;

    static {
        fileSchrijver = new FileSchrijver("noDECREAD.txt", Configuration.DEFAULT_OUTPUT_PATH);
        datafileSchrijver = new FileSchrijver("noDECREADdatastruct.txt", Configuration.DEFAULT_OUTPUT_PATH);
    }

    /**
     * Flushes first so that text written so far reaches the file; the writer stays open.
     */
    public static FileSchrijver getStructuredFile() {
        fileSchrijver.flush();

        return fileSchrijver;
    }

    /**
     * Flushed after each dump.
     */
    public static void writeStatusOfDataStructure(CommitDataStructure struct) {
        TestFile.writeStatusOfDataStructure(struct, datafileSchrijver);
        datafileSchrijver.flush();
    }

    /**
     * Not flushed here; the text waits for a later flush.
     */
    public static void write(String string) {
        TestFile.write(string, datafileSchrijver);
    }
}
