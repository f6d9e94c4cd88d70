/*
 * Reads a text mesh file in two passes to fill two int arrays with three columns each. The first
 * pass counts every space-separated token equal to "v" or "f" to size the arrays. The second pass
 * skips the first line, then fills one row per line whose first token is "v" or "f". Vertex values
 * are parsed as floats and cut to int, and face values are parsed as ints. Any failure, such as a
 * blank or short line or a bad number, reaches the caller as a RuntimeException wrapping the
 * cause.
 */
package commandline.TxTPackage;

import commandline.Algorithms.ArrayHandler;
import commandline.debuggingCode.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class DataFileToIntegers {

    /**
     * Filled by the first pass; these counts fix the number of rows in v and f.
     */
    private int aantal_v = 0;
    private int aantal_f = 0;

    private int[][] v; // de vertices
    private int[][] f; // de faces

    /**
     * The next row to fill in v and f; each matching line fills one row and then moves it on by
     * one.
     */
    private int v_teller = 0;
    private int f_teller = 0;

    public DataFileToIntegers(String file) {
        // Two separate streams open the same file, so the second pass starts again at the
        // beginning.
        try (FileInputStream streamOne = new FileInputStream(file); FileInputStream streamTwo = new FileInputStream(file)) {
            BufferedReader readerOne = new BufferedReader(new InputStreamReader(streamOne));
            String line;


            while ((line = readerOne.readLine()) != null) {
                // Every token on a line is counted, not just the first, so "v 1 2 3" adds one to
                // aantal_v.
                StringTokenizer st = new StringTokenizer(line, " ");
                while (st.hasMoreTokens()) {
                    countEntries(st.nextToken());
                }
            }

            Debug.print("" + aantal_v);
            Debug.print("" + aantal_f);

            // The arrays are sized only after counting; any tokens after the third on a line are
            // ignored.
            v = new int[aantal_v][3];
            f = new int[aantal_f][3];

            readerOne.close();

            BufferedReader readerTwo = new BufferedReader(new InputStreamReader(streamTwo));

            readerTwo.readLine(); // dummy lezing van de MeshHeader
            String stringline;

            while ((stringline = readerTwo.readLine()) != null) {

                StringTokenizer st = new StringTokenizer(stringline, " ");
                // A blank line makes nextToken throw, which the catch below passes on.
                String first = st.nextToken();
                if (first.equals("v")) {
                    for (int i = 0; i != 3; i++) {
                        String temp = st.nextToken();
                        Debug.print(temp);
                        // Example: "2.7" parses to 2.7f and the cast keeps 2; "-2.7" gives -2.
                        v[v_teller][i] = (int) Float.parseFloat(temp);
                    }
                    v_teller++;
                } else if (first.equals("f")) {
                    for (int i = 0; i != 3; i++) {
                        String temp = st.nextToken();
                        // A value such as "3.0" makes parseInt throw NumberFormatException, which
                        // the catch wraps.
                        f[f_teller][i] = Integer.parseInt(temp);
                    }

                    f_teller++;
                }


            }
            readerTwo.close();
        } catch (Exception e) {
            // Errors are passed on to the caller.
            throw new RuntimeException(e);
        }
    }

    public void countEntries(String in) {
        if (in.equals("v")) {
            aantal_v++;
        }
        if (in.equals("f")) {
            aantal_f++;
        }
    }

    /**
     * Returns the internal array itself, so changes the caller makes show up in this object.
     */
    public int[][] getv() {
        return v;
    }

    public int[][] getf() {
        return f;
    }

    public static void main(String[] args) {
        DataFileToIntegers file = new DataFileToIntegers("test.smf");
        Debug.print("print de gehele rij");
        ArrayHandler.printrij(file.getv());
        ArrayHandler.printrij(file.getf());
    }
}
