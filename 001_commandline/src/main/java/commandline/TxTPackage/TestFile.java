/*
 * Static helpers that write either a status summary of a CommitDataStructure or one line of text
 * to the FileSchrijver they are given.
 */
package commandline.TxTPackage;

import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Triangle;

abstract public class TestFile {

    /**
     * The edge and triangle lists must not be empty; otherwise size - 1 is -1 and get throws.
     */
    public static void writeStatusOfDataStructure(CommitDataStructure struct, FileSchrijver fs) {
        fs.schrijf("=================================");
        fs.nieuweLijn();
        int i = struct.getEdgeList().size();
        GenericEdge element = struct.getEdgeList().get(i - 1);
        // Written in the order begin x, end x, begin y, end y, separated by spaces.
        fs.schrijf(element.getBegin().getX() + " " + element.getEind().getX() + " " + element.getBegin().getY() + " " + element.getEind().getY());
        fs.nieuweLijn();
        // Example output: "12[VL] 30[EL] " on one line.
        fs.schrijf(struct.getVertexList().size() + "[VL] ");
        fs.schrijf(struct.getEdgeList().size() + "[EL] ");
        Triangle ele = struct.getTriangles().get(
                struct.getTriangles().size() - 1);
        // The warning goes on its own line only when the last triangle fails hasToBeConsidered.
        if (!ele.hasToBeConsidered()) {
            fs.nieuweLijn();
            fs.schrijf("Laatste Triangle is gedegenereed! ");
        }
        fs.nieuweLijn();
    }

    /**
     * A line separator follows the string; nothing is flushed.
     */
    public static void write(String string, FileSchrijver fs) {
        fs.schrijf(string);
        fs.nieuweLijn();
    }
}
