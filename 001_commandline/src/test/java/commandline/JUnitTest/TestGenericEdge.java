/*
 * Prints values along one GenericEdge between two vertices as MATLAB-style matrices for plotting;
 * neither test asserts anything. setUp makes a 200 by 200 shared image and then the edge, and each
 * test walks the edge by index up to getLengte.
 */
package commandline.JUnitTest;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;

import junit.framework.TestCase;

public class TestGenericEdge extends TestCase {
    ParametrizedPiercingVertex a;
    ParametrizedPiercingVertex b;
    GenericEdge e;
    Configuration configuration;

    protected void setUp() throws Exception {
        configuration= new Configuration();
        super.setUp();
        a = new ParametrizedPiercingVertex(0, 0, 100, 100, -1, null);
        b = new ParametrizedPiercingVertex(0, 100, 0, 0, -1, null);
        // The image size is set before the edge is built from a and b.
        Image.setInstance(new Dimension(200, 200));

        e = new GenericEdge(a, b,configuration.getMaxRico());

    }

    public void testFunctieWaardeOn() {
        Debug.print("figure;");
        Debug.print("punten_x_y_f=[");
        for (int c = 0; c != e.getLengte(); ++c) {
            // Each row is x, y and the edge's value at that location.
            float f = e.getFunctiewaardeOn(e.getLoc(c));

            int x = e.getLoc(c).getX();
            int y = e.getLoc(c).getY();
            Debug.print( "["+x +" "+ y +" "+ f +"]");
        }
        Debug.print("];");
        // MATLAB counts columns from 1, so this plots column 2 (y) against column 3 (value).
        Debug.print("plot(punten_x_y_f(:,2),punten_x_y_f(:,3),\'*\');hold on;");
    }

    public void testFundamentenWaardeOn() {
        Debug.print("funda_punten_x_y_f=[");

        for (int c = 0; c != e.getLengte(); ++c) {
            // Unlike getFunctiewaardeOn, this value is looked up by position index c rather than
            // by Loc.
            float f = e.getFundamentenWaardeOn(c);

            int x = e.getLoc(c).getX();
            int y = e.getLoc(c).getY();
            Debug.print("["+x +" "+ y +" "+ f + "]");
        }
        Debug.print("];");
        Debug.print("plot(funda_punten_x_y_f(:,2),funda_punten_x_y_f(:,3),\'*\');");


    }



}
