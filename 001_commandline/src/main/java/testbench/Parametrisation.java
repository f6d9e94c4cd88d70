/*
 * Writes a mesh's parametrisation into three coloured triangle-mesh files, one for each spatial
 * coordinate. The constructor opens one writer per file. writeParametrisation walks every root
 * triangle and gathers its leaves. For each leaf triangle it places the vertices at their
 * parameter-plane positions (x_param, y_param) and uses one spatial coordinate as the third value.
 * All three writers are closed at the end.
 */
package testbench;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.LeavesCollector;
import commandline.NormalMeshAlgorithm.Mesh;
import commandline.dataToImage.MatlabColoredTrimeshWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

public class Parametrisation {
	protected MatlabColoredTrimeshWriter XTrimeshWriter, YTrimeshWriter, ZTrimeshWriter;
	protected Mesh m;
	
	/**
	 * A FileNotFoundException from any of the three writers aborts construction.
	 */
	public Parametrisation(Mesh m, File xStruct, File yStruct, File zStruct) throws FileNotFoundException {
		this.m = m;
		XTrimeshWriter = new MatlabColoredTrimeshWriter(xStruct);
		YTrimeshWriter = new MatlabColoredTrimeshWriter(yStruct);
		ZTrimeshWriter = new MatlabColoredTrimeshWriter(zStruct);
	}
	
	public void writeParametrisation() {
		Iterator<Triangle> all_Triangles = m.getRootTriangles().iterator();
		Triangle t;
		List<GeometricObject> tleaves;
		GeometricObject geometricObject;
		while (all_Triangles.hasNext()) {
			t = all_Triangles.next();
			tleaves = LeavesCollector.getLeaves(t);
			Iterator<GeometricObject> it = tleaves.iterator();
			while (it.hasNext()) {
				geometricObject = it.next();
				// Leaves that are not triangles, or whose ordered vertex list does not hold
				// exactly three vertices, are skipped and written to none of the files.
				if (geometricObject.isATriangle() && geometricObject.getOrderedVertices().size() == 3) {
					ParametrizedPiercingVertex v_0 = geometricObject.getVertex(0);
					ParametrizedPiercingVertex v_1 = geometricObject.getVertex(1);
					ParametrizedPiercingVertex v_2 = geometricObject.getVertex(2);
					float x_0 = v_0.getX_param();
					float y_0 = v_0.getY_param();
					float x_1 = v_1.getX_param();
					float y_1 = v_1.getY_param();
					float x_2 = v_2.getX_param();
					float y_2 = v_2.getY_param();
					// The same parameter-plane triangle goes to all three writers, each with a
					// different fixed RGB colour; only the third value changes, taking the
					// vertex's X, Y or Z.
					XTrimeshWriter.drawTriangle(x_0, y_0, v_0.getX(),
												x_1, y_1, v_1.getX(),
												x_2, y_2, v_2.getX(), new float[] {0,1,1});

					YTrimeshWriter.drawTriangle(x_0, y_0, v_0.getY(),
												x_1, y_1, v_1.getY(), 
												x_2, y_2, v_2.getY(), new float[] {1,1,0});

					ZTrimeshWriter.drawTriangle(x_0, y_0, v_0.getZ(),
												x_1, y_1, v_1.getZ(), 
												x_2, y_2, v_2.getZ(), new float[] {1,0,1});

				}
			}
		}
		// The writers are closed only after every root triangle has been walked, so the three
		// files finish together.
		XTrimeshWriter.closeWriter();
		YTrimeshWriter.closeWriter();
		ZTrimeshWriter.closeWriter();
	}
}
