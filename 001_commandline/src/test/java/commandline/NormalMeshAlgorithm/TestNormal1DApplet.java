/*
 * Runs the 1-D normal mesh applet's init, plots its function and level-0 mesh, and reads the data
 * sets back from the plot: set 2 holds the function, set 1 the mesh edges and set 20 the normal.
 */
package commandline.NormalMeshAlgorithm;

import java.util.List;

import junit.framework.TestCase;
import ptolemy.plot.Plot;

/**
 * Needs a display (an applet is an AWT panel), so run under Xvfb.
 */
public class TestNormal1DApplet extends TestCase {

    public void testPlotsFunctionLevelAndNormal() {
        Normal1DApplet applet = new Normal1DApplet();
        applet.init();
        assertEquals(3, applet.normalMesh1D.getDepth());
        applet.plotFunction();
        applet.plotLevels(0);
        Plot plot = applet.plot();

        // the sine: 255 points, peak 125 at x = 64
        List<double[]> functie = plot.getPoints(2);
        assertEquals(255, functie.size());
        assertEquals(125, functie.get(64)[1], 0.1);

        // the root and its two children, each a loose begin point joined to its end point
        List<double[]> edges = plot.getPoints(1);
        assertEquals(6, edges.size());
        for (int i = 0; i != edges.size(); i++)
            assertEquals(i % 2, (int) edges.get(i)[2]);

        // the normal stands at the middle of the root
        List<double[]> normaal = plot.getPoints(20);
        assertEquals(2, normaal.size());
        assertEquals(127, normaal.get(0)[0], 0);
    }
}
