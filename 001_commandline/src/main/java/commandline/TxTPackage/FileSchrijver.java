/*
 * Wraps a BufferedWriter on one file in a given directory and offers methods to write floats,
 * strings and lists of strings, plus newline, flush and close. Each method catches its own
 * exceptions. When writing fails, it prints the stack trace and the file path through Debug.print,
 * then carries on. Output stays in the buffer until flush or sluit is called.
 */
package commandline.TxTPackage;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class FileSchrijver {

    private BufferedWriter out;
    /**
     * Used only in the error messages.
     */
    private String pathtofile;

    public FileSchrijver(String filename, String outputdirectory) {
        // Example: filename "a.txt" and directory "out" give "out/a.txt" where File.separator is
        // "/".
        pathtofile = outputdirectory + File.separator + filename;
        try {

            // FileWriter without an append flag empties a file that already exists.
            out = new BufferedWriter(new FileWriter(outputdirectory+File.separator+ filename));

        } catch (Exception e) {
            e.printStackTrace();
            printErrorMessage();
        }
    }



    /**
     * Uses Configuration.DEFAULT_OUTPUT_PATH as the directory.
     */
    public FileSchrijver (String filename) {
        this(filename,Configuration.DEFAULT_OUTPUT_PATH);
    }

    public void flush () {
        try {
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flushes, then closes; later writes fail and are only reported.
     */
    public void sluit() {
        try {
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void schrijf(float f) {
        try {
            // Writes the float's string form with no separator, so calls in a row run together.
            out.write(f + "");
        } catch (Exception e) {
            e.printStackTrace();
            printErrorMessage();
        }
    }

    /**
     * A line separator follows each string; a failure on one element is reported and the loop goes
     * on.
     */
    public void schrijf(ArrayList<String> in) {
        for (int i = 0; i != in.size(); i++) {

            try {
                out.write(in.get(i));
                nieuweLijn();
            } catch (Exception e) {
                e.printStackTrace();
                printErrorMessage();
            }
        }
    }

    /**
     * The strings are written back to back with nothing between them.
     */
    public void schrijfAanElkaar (ArrayList<String> in) {
         for (int i = 0; i != in.size(); i++) {

            try {
                out.write(in.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                printErrorMessage();
            }
        }
    }
    /**
     * A space follows every element, the last one included.
     */
    public void schrijfMetSpaties(ArrayList<String> in) {

        for (int i = 0; i != in.size(); i++) {

            try {
                out.write(in.get(i));
                out.write(" ");
            } catch (Exception e) {
                e.printStackTrace();
                printErrorMessage();
            }
        }
    }

    /**
     * Gives the same output as schrijf(ArrayList<String>).
     */
    public void schrijfMetRegels(ArrayList<String> in) {

        for (int i = 0; i != in.size(); i++) {

            try {
                out.write(in.get(i));
                nieuweLijn();
            } catch (Exception e) {
                e.printStackTrace();
                printErrorMessage();
            }
        }
    }


    private void printErrorMessage() {
        Debug.print("Kan niet schrijven naar " + pathtofile);
        Debug.print("Mss is er een ander programma dat dit in gebruik heeft, kies dan een andere naam of sluit die toepassing af.");
        Debug.print("filename= " + pathtofile);
    }


    public void nieuweLijn() {
        try {
            out.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            printErrorMessage();
        }
    }

    public void schrijf(String s) {
        try {
            out.write(s);
        } catch (Exception e) {
            e.printStackTrace();
            printErrorMessage();
        }
    }

    public static void main(String[] arg) {
        // The two calls write "0.4567" and then "56.432" with nothing between them.
        FileSchrijver f = new FileSchrijver("test.txt", ".");
        f.schrijf(0.4567f);
        f.schrijf(56.432f);
    }
}
