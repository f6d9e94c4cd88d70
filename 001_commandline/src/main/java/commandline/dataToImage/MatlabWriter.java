/*
 * Writes leaf geometric objects to a MATLAB file in two parts: an edges matrix of line segments,
 * then TRI and XYZ matrices for the triangles that have to be considered. Both passes walk the
 * same leaf list, and the file is closed only after the second pass.
 */
package commandline.dataToImage;

import commandline.Encoder.Splitter;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class MatlabWriter {
	public static void writeTrimesh(File f, ArrayList<GeometricObject> leaves) throws FileNotFoundException {
		PrintWriter p = new PrintWriter(f);
		int size = leaves.size();
		p.println("edges=[");

		for (int j = 0; j != size; j++) {
			GeometricObject g1 = leaves.get(j);
			// A triangle that need not be considered is split, and its childless parts are written
			// as edges; the cast assumes Splitter returns only edge objects.
			if (g1.isATriangle() && !g1.hasToBeConsidered()) {
				// can't draw the whole triangle; it has to be split up in
				// different parts
				Triangle t = (Triangle) g1;

				ArrayList<GeometricObject> parts = Splitter.split(t, true);
				for (GeometricObject g : parts) {
					if (!g.hasChildren()) {
						// Row order is begin x, end x, begin y, end y, so a segment from (1,2) to
						// (3,4) prints [1 3 2 4];.
						p.println("[" + ((GenericEdge) g).getBegin().getX()
								+ " " + ((GenericEdge) g).getEind().getX() + " "
								+ ((GenericEdge) g).getBegin().getY() + " "
								+ ((GenericEdge) g).getEind().getY() + "];");
					}
				}
			}
			// Every leaf's own childless edges are also written, whether or not the leaf is
			// considered, and nothing is deduplicated, so an edge object held by two leaves
			// appears once per leaf.
			for (int i = 0; i != g1.getNbrOfEdges(); i++) {
				if (!g1.getEdge(i).hasChildren()) {
					p.println("["
							+ g1.getEdge(i).getBegin().getX()
							+ " "
							+ g1.getEdge(i).getEind().getX()
							+ " "
							+ g1.getEdge(i)
									.getBegin()
									.getY()
							+ " "

							+ g1.getEdge(i).getEind().getY()
							+ "];");
				}
			}
		}

		p.println("];");

		ArrayList<String> TRI = new ArrayList<String>();
		ArrayList<String> XYZ = new ArrayList<String>();
		// teller starts at 1, so TRI holds one-based indices as MATLAB wants, e.g. [1 2 3] for the
		// first triangle. Each triangle gets its own three XYZ rows.
		int teller = 1;
		for (int j = 0; j != size; j++) {
			GeometricObject g1 = leaves.get(j);
			// Only considered triangles enter TRI and XYZ, and each z includes that vertex's
			// vertical offset.
			if (g1.hasToBeConsidered()) {
				if (g1.isATriangle()) {
					Triangle t = (Triangle) g1;
					XYZ.add("["
							+ t.getVertex(0).getX()
							+ " "
							+ t.getVertex(0).getY()
							+ " "
							+ (t.getVertex(0).getZ() + t.getVertex(0)
									.getVerticalOffset())
									+ "]");
					XYZ.add("["
							+ t.getVertex(1).getX()
							+ " "
							+ t.getVertex(1).getY()
							+ " "
							+ (t.getVertex(1).getZ() + t.getVertex(1)
									.getVerticalOffset())
									+ "]");
					XYZ.add("["
							+ t.getVertex(2).getX()
							+ " "
							+ t.getVertex(2).getY()
							+ " "
							+ (t.getVertex(2).getZ() + t.getVertex(2)
									.getVerticalOffset())
									+ "]");
					TRI.add("[" + teller++ + " " + teller++ + " " + teller++
							+ "]");
				}
			}
		}

		Debug.print("");
		p.println("TRI=[");
		for (String s : TRI) {
			p.println(s);
		}
		p.println("];");

		p.println("XYZ=[");
		for (String s : XYZ) {
			p.println(s);
		}
		p.println("];");

		p.flush();
		p.close();
	}
}
