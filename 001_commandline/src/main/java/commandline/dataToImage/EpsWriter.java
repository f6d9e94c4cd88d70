/*
 * Replaces the raster filling of MeshToImageDataFilter with an EPS file of outlines: edge leaves
 * become lines and every other leaf a closed polygon, on a page sized from the shared Image. The
 * drawing runs on the AWT event thread via invokeAndWait, so the caller blocks until the file is
 * finished. An exception thrown inside comes back to the caller wrapped in a RuntimeException.
 */
package commandline.dataToImage;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.Image;
import commandline.debuggingCode.Debug;

import java.awt.EventQueue;
import java.awt.Polygon;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import net.sf.epsgraphics.ColorMode;
import net.sf.epsgraphics.EpsGraphics;

/**
 * eps writes triangles to a eps file; drawing edges only...
 *
 */


public class EpsWriter extends MeshToImageDataFilter {
	File file;

	public EpsWriter(File f) {
		this.file = f;
	}

	/**
	 * The empty body means the parent's clearing step does nothing for this writer.
	 */
	@Override
	protected void clear() {
	}

	@Override
	protected void fillIn(final ArrayList<GeometricObject> leavesAllRoots) {
		try {
			// invokeAndWait throws an Error if it is called from the event dispatch thread itself,
			// so fillIn must run on another thread.
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {

					int offsetx = 0;
					int offsety = 0;
					int breedte = Image.getInstance().getBreedte();
					int hoogte = Image.getInstance().getHoogte();
					String content = "eps-drawing";

					OutputStream o = null;
					int globalCounter = 0;
					try {
						o = new PrintStream(file);
					} catch (FileNotFoundException e1) {
						throw new RuntimeException("printStream error"
								+ file.getAbsolutePath(), e1);
					}
					EpsGraphics g = null;
					try {
						g = new EpsGraphics(content, o, offsetx,
								offsety, breedte, hoogte, ColorMode.COLOR_RGB);
					} catch (IOException e) {
						throw new RuntimeException(e);
					}

					for (GeometricObject g1 : leavesAllRoots) {
						// Only edge 0 of an edge object is drawn.
						if (g1.isAnEdge()) {
							g.drawLine(g1.getEdge(0).getBegin().getX(), g1
									.getEdge(0).getBegin().getY(), g1.getEdge(0)
									.getEind().getX(), g1.getEdge(0).getEind()
									.getY());
						} else {
							// The arrays hold three points, so this branch expects objects with at
							// most three vertices.
							int[] x = new int[3];
							int[] y = new int[3];
							for (int i = 0; i != g1.getAantalPunten(); i++) {
								x[i] = g1.getVertex(i).getX();
								y[i] = g1.getVertex(i).getY();
							}
							g.drawPolygon(new Polygon(x, y, g1.getAantalPunten()));
							globalCounter++;
						}

					}// end drawing loop

					Debug.print("written " + globalCounter + " triangles to EPS");

					try {
						g.close(); // writes what EpsGraphics still holds and the trailer
						o.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			});
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			throw new RuntimeException(e1.getCause());
		}
	}

}
