/*
 * Reads values in sequence through ds.readFloat from a named file, either one at a time or in
 * blocks. The two methods differ in how they handle the end of the file.
 */
package commandline.TxTPackage;

import commandline.debuggingCode.Debug;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class Uitleesklasse {

    private input ds;

    protected static Uitleesklasse theinstance = null;

    /**
     * Any failure to open the file is only printed.
     */
    public Uitleesklasse(String bestandsnaam) {
        try {
            this.ds = new input(new FileReader(bestandsnaam));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a block of one; at end of file the value returned is 0.
     */
    public float readnext() {
        return readnext(1)[0];
    }

    /**
     * End of File readnext leest nog een float,
     * een EOFException wordt doorgegeven aan de oproeper.
     * @return de gelezen float
     */
    public float EOFreadnext () throws EOFException, IOException{
        // Unlike readnext, EOFException and other IOExceptions reach the caller; only
        // FileNotFoundException ends the process with status 1.
        float returner = 0;
        try {
            returner = ds.readFloat();
        } catch (FileNotFoundException e) {
            Debug.print(e.getMessage());
            System.exit(1);
        }
        return returner;
    }


    public float[] readnext(int te_lezen) {
        // A te_lezen of 0 gives an empty array; a negative value throws
        // NegativeArraySizeException.
        float[] retour = new float[te_lezen];
        // FileNotFoundException and EOFException are subclasses of IOException, so they must be
        // caught before the general IOException.
        try {

            // At end of file the loop stops and the slots not yet read stay 0. Example: asking for
            // 4 with 2 values left gives {a, b, 0, 0}.
            for (int i = 0; i != te_lezen; i++) {
                retour[i] = ds.readFloat();
            }
        } catch (FileNotFoundException e) {
            Debug.print(e.getMessage());
            System.exit(1);
        } catch (EOFException eof) {
            // einde van het bestand: de reeds gelezen waarden worden teruggegeven

        } catch (IOException e) {
            Debug.print(e.getMessage());
            System.exit(1);
        }
        return retour;
    }
}
