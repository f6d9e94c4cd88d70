/*
 * A standalone main that round-trips a 2x3 matrix through a JMatLink engine and prints it row by
 * row. The engine is opened first and closed last.
 */
package gui.jmatlink;

/**
 * Opens an engine, puts a matrix, reads it back, prints it and closes the engine.
 */
public class JMatLinkExample {

    public static void main(String[] args) {
        JMatLink engine = new JMatLink();
        engine.engOpen();
        engine.engPutArray("a", new double[][] {{1, 2, 3}, {4, 5, 6}});
        double[][] a = engine.engGetArray("a");
        for (int i = 0; i != a.length; i++) {
            StringBuilder rij = new StringBuilder();
            for (int j = 0; j != a[i].length; j++)
                rij.append(a[i][j]).append(' ');
            // trim drops the trailing space, so the first row prints as "1.0 2.0 3.0".
            System.out.println(rij.toString().trim());
        }
        engine.engClose();
    }
}
