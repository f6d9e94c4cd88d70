/*
 * Turns an EfficientPolygonRetriever's indexed mesh into a MATLAB file with TRI, XYZ and XY_param
 * matrices. Both constructors open the file, build the retriever from commit data or from a
 * filter's geometric objects, run makeDataStructures and then print, so only closeWriter is left
 * for the caller. Unlike the colored writer, vertices are shared here: TRI entries point into one
 * deduplicated XYZ list.
 */
package commandline.dataToImage;

import commandline.CodingUtils.CommitDataStructure;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class MatlabEfficientWriter {
	private PrintWriter p;
	private ArrayList<String> TRI;
	private ArrayList<String> XYZ;
	private ArrayList<String> XY_param;

	EfficientPolygonRetriever efficientPolygonRetriever;

	public MatlabEfficientWriter(CommitDataStructure data, File file)
			throws FileNotFoundException {
		this.p = new PrintWriter(file);
		this.efficientPolygonRetriever = new EfficientPolygonRetriever(data);
		this.efficientPolygonRetriever.makeDataStructures();
		TRI = new ArrayList<String>();
		XYZ = new ArrayList<String>();
		XY_param = new ArrayList<String>();
		this.print();
	}

	/**
	 * Hands the filter's geometric objects to the retriever directly as its leaf list, without
	 * collecting leaves first.
	 */
	public MatlabEfficientWriter(MeshToImageDataFilter data, File file)
			throws FileNotFoundException {
		this.p = new PrintWriter(file);
		this.efficientPolygonRetriever = new EfficientPolygonRetriever(
				data.getGeometricObjects());
		this.efficientPolygonRetriever.makeDataStructures();
		TRI = new ArrayList<String>();
		XYZ = new ArrayList<String>();
		XY_param = new ArrayList<String>();
		this.print();
	}

	/**
	 * Both constructors call this; another call appends every row a second time.
	 */
	public void print() {
		int len = efficientPolygonRetriever.getTriangleArrayLength();
		// there are len triangles
		for (int i = 0; i != len; i++) {
			// getIndexOf gives zero-based indices and MATLAB counts from 1, so the first vertex is
			// written as 1. Rows past len were never filled, which is why the loop stops at the counter.
			int i1 = this.efficientPolygonRetriever.getTriangleArray()[i][0] + 1;
			int i2 = this.efficientPolygonRetriever.getTriangleArray()[i][1] + 1;
			int i3 = this.efficientPolygonRetriever.getTriangleArray()[i][2] + 1;
			this.TRI.add("[" + i1 + " " + i2 + " " + i3 + "]");
		}

		// Row i here is vertex i+1 in TRI, since both come from the same vertex table in the same
		// order.
		for (int i = 0; i != this.efficientPolygonRetriever.getVertexArray().length; i++) {
			float px = this.efficientPolygonRetriever.getVertexArray()[i][0];
			float py = this.efficientPolygonRetriever.getVertexArray()[i][1];
			float pz = this.efficientPolygonRetriever.getVertexArray()[i][2];
			this.XYZ.add("[" + px + " " + py + " " + pz + "]");
		}

		// Columns 3 and 4 of the vertex table hold the two parameter values, so XY_param rows line
		// up with XYZ rows.
		for (int i = 0; i != this.efficientPolygonRetriever.getVertexArray().length; i++) {
			float px = this.efficientPolygonRetriever.getVertexArray()[i][3];
			float py = this.efficientPolygonRetriever.getVertexArray()[i][4];
			this.XY_param.add("[" + px + " " + py + "]");
		}
	}

	/**
	 * The buffered rows are written only here, and the stream is closed afterwards.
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
		this.p.println("XY_param=[");
		for (String s : this.XY_param) {
			this.p.println(s);
		}
		this.p.println("];");

		this.p.flush();
		this.p.close();
	}

}
