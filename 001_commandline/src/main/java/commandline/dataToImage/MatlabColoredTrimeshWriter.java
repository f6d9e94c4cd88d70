/*
 * Buffers triangles as MATLAB matrix rows in three string lists and writes them as TRI, XYZ and
 * COLOR assignments in closeWriter. Each triangle gets three XYZ rows of its own, so vertices are
 * never shared, and row n of COLOR belongs to row n of TRI.
 */
package commandline.dataToImage;

import commandline.ImageStuff.GeometricObjects.Triangle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class MatlabColoredTrimeshWriter {
	private PrintWriter p;
	private ArrayList<String> TRI;
	private ArrayList<String> XYZ;
	private ArrayList<String> COLOR;
	public static float[] CONVEX = { 0, 1, 0 };
	public static float[] SUBDIV = { 1, 0, 0 };

	public static float[] NOT_CONVEX = { 0, 0, 1 };
	/**
	 * The next one-based XYZ row number, starting at 1 for MATLAB indexing.
	 */
	private int vertexteller;

	public MatlabColoredTrimeshWriter(File file) throws FileNotFoundException {
		this.p = new PrintWriter(file);
		TRI = new ArrayList<String>();
		XYZ = new ArrayList<String>();
		COLOR = new ArrayList<String>();
		vertexteller = 1;
	}

	public void drawTriangle(Triangle t, float[] rgb) {

		// The z written is getZ plus the vertex's vertical offset.
		this.XYZ.add("["
				+ t.getVertex(0).getX()
				+ " "
				+ t.getVertex(0).getY()
				+ " "
				+ (t.getVertex(0).getZ() + t.getVertex(0)
						.getVerticalOffset())
						+ "]");
		this.XYZ.add("["
				+ t.getVertex(1).getX()
				+ " "
				+ t.getVertex(1).getY()
				+ " "
				+ (t.getVertex(1).getZ() + t.getVertex(1)
						.getVerticalOffset())
						+ "]");
		this.XYZ.add("["
				+ t.getVertex(2).getX()
				+ " "
				+ t.getVertex(2).getY()
				+ " "
				+ (t.getVertex(2).getZ() + t.getVertex(2)
						.getVerticalOffset())
						+ "]");
		// Operands are evaluated left to right, so with vertexteller at 4 this writes [4 5 6] and
		// leaves it at 7.
		this.TRI.add("[" + vertexteller++ + " " + vertexteller++ + " "
				+ vertexteller++ + "]");

		this.COLOR.add("[" + rgb[0] + " " + rgb[1] + " " + rgb[2] + "]");
	}

	/**
	 * Coordinates are written as given, with no vertical offset added.
	 */
	public void drawTriangle(float x0, float y0, float z0, float x1, float y1,
			float z1, float x2, float y2, float z2, float[] rgb) {
		this.XYZ.add("[" + x0 + " " + y0 + " " + z0 + "]");
		this.XYZ.add("[" + x1 + " " + y1 + " " + z1 + "]");
		this.XYZ.add("[" + x2 + " " + y2 + " " + z2 + "]");
		this.TRI.add("[" + vertexteller++ + " " + vertexteller++ + " "
				+ vertexteller++ + "]");

		this.COLOR.add("[" + rgb[0] + " " + rgb[1] + " " + rgb[2] + "]");
	}

	/**
	 * Nothing reaches the file before this call, which also closes the stream.
	 */
	public void closeWriter() {
		this.p.println("TRI=[");
		for (String s : this.TRI) {
			this.p.println(s);
		}
		this.p.println("];");
		this.p.println("XYZ=[");
		for (String s : this.XYZ) {
			this.p.println(s);
		}
		this.p.println("];");
		this.p.println("COLOR=[");
		for (String s : this.COLOR) {
			this.p.println(s);
		}
		this.p.println("];");

		this.p.flush();
		this.p.close();
	}

}
