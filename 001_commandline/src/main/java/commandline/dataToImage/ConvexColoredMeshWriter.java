/*
 * Writes the leaf triangles of triangle tessellations to a MATLAB trimesh file, colouring each
 * face by whether its tessellation is convex, and can emit a MATLAB script that renders numbered
 * frames. The output file is opened in the constructor through a MatlabColoredTrimeshWriter, which
 * buffers rows until writeAndClose passes each listed tessellation to drawTesselations and then
 * closes it. Tessellations are kept in triangleTesselationList in insertion order, and that list's
 * size also sets the loop bound of the generated script.
 */
package commandline.dataToImage;

import commandline.Encoder.Iterators.RefinementEvent;
import commandline.Encoder.Iterators.RefinementListener;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.GenericTriangleTesselation;
import commandline.NormalMeshAlgorithm.Mesh;

import java.awt.Dimension;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import junit.framework.Assert;

public class ConvexColoredMeshWriter implements RefinementListener {
	private MatlabColoredTrimeshWriter matlabColoredTrimeshWriter;
	private ArrayList<GenericTriangleTesselation> triangleTesselationList;
	private File f;
	private int framenumber;
	String picture_name;
	private Dimension d;
	private Mesh m;
	MeshToImageDataFilter storage;

	/**
	 * Opens the output file at once, so a bad path fails here with FileNotFoundException rather
	 * than at write time; storage gets the mesh's dimension.
	 */
	public ConvexColoredMeshWriter(File f, Mesh m)
			throws FileNotFoundException {
		this.d = m.getDimension();
		this.m = m;
		this.f = f;
		this.framenumber = 1;
		this.picture_name = "movie_";
		this.matlabColoredTrimeshWriter = new MatlabColoredTrimeshWriter(f);
		storage = new MeshToImageDataFilter(d);
		triangleTesselationList = new ArrayList<GenericTriangleTesselation>();
	}

	public void performRefinementEvent(RefinementEvent re) {
	}

	private void storeTesselation(AbstractTesselation abstractTesselation) {
		Assert.assertTrue(false);
		try {
			GenericTriangleTesselation t = (GenericTriangleTesselation) abstractTesselation;
			this.triangleTesselationList.add(t);
		} catch (ClassCastException e) {

		}
	}

	/**
	 * Call this once: closeWriter writes the buffered TRI, XYZ and COLOR rows and closes the
	 * stream, after which further rows never reach the file.
	 */
	public void writeAndClose() {
		for (GenericTriangleTesselation t : this.triangleTesselationList) {
			drawTesselations(t);
		}
		closeWriter();
	}

	private void writeMovieFile(int frameNumber) throws FileNotFoundException {
		File file = new File(f.getParent() + File.separatorChar + picture_name
				+ (frameNumber) + ".m");

		MatlabColoredTrimeshWriter matlabColoredTrimeshWriter = new MatlabColoredTrimeshWriter(
				file);
		for (GenericTriangleTesselation t : this.triangleTesselationList) {
			for (GeometricObject g : t.getParts()) {
				if (g.isATriangle()) {
					if (!g.hasChildren()) {
						float[] color = getColorForTesselation(t);
						matlabColoredTrimeshWriter.drawTriangle(
								(Triangle) g, color);
					}
				}
			}
		}
		matlabColoredTrimeshWriter.closeWriter();
		

		storage.setInput(LeavesCollector.getLeaves(m.getRootTriangles()));		
		try {
			storage.getFullGrayImage().writePNG(
					new File(f.getParent() + File.separatorChar
							+ picture_name + "real_" + frameNumber+".png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes create_pictures_for_movie.m next to f. The loop runs k from 2 to size-1, so with five
	 * tessellations frames 2, 3 and 4 are rendered. Each frame runs script movie_k, plots it
	 * beside movie_real_k.png and prints it under the zero-padded k-1, e.g. k=2 gives 0001.png.
	 */
	public void writematlabscript() {
		File file = new File(f.getParent() + File.separatorChar
				+ "create_pictures_for_movie.m");
		PrintWriter p;
		try {
			p = new PrintWriter(file);
			p.write("name='movie_'"+
"\nfor k=2:"+ (this.triangleTesselationList.size()-1)+
"\n    script=[name,int2str(k)]"+
"\n    run(script);"+
"\n    figure;"+
"\n    subplot(1,2,1)"+
"\n    trisurf(TRI,XYZ(:,1),XYZ(:,2),XYZ(:,3),'FaceVertexCData',COLOR);axis square;axis tight;view(k,90);%"+
"\n    subplot(1,2,2)"+
"\n    filename=['movie_','real_',int2str(k),'.png']"+
"\n    IMAGE=imread(filename);imagesc(IMAGE); axis square;axis tight; colormap gray;"+
"\n    output_name=[num2str(k-1,'%04.0f'),'.png']"+
"\n    print('-dpng',output_name)    "+
"\nend");

			p.flush();
			p.close();
		} catch (FileNotFoundException e) {
		}
	}

	/**
	 * Only leaves, meaning triangles without children, are written, and all of them get the single
	 * colour of their tessellation.
	 */
	private void drawTesselations(GenericTriangleTesselation t) {
		for (GeometricObject g : t.getParts()) {
			if (g.isATriangle()) {
				if (!g.hasChildren()) {
					float[] color = getColorForTesselation(t);
					drawTriangle((Triangle) g, color);
				}
			}
		}
	}

	/**
	 * Convex tessellations with code "00" (in any case) get SUBDIV {1,0,0}, other convex ones
	 * CONVEX {0,1,0}, and non-convex ones NOT_CONVEX {0,0,1}.
	 */
	private float[] getColorForTesselation(AbstractTesselation t) {
		if (t.isConvex()) {
			if (t.getTesselationCode().equalsIgnoreCase("00")) {
				return MatlabColoredTrimeshWriter.SUBDIV;
			} else {
				return MatlabColoredTrimeshWriter.CONVEX;
			}
		} else {
			return MatlabColoredTrimeshWriter.NOT_CONVEX;
		}
	}

	private void drawTriangle(Triangle triangle, float[] color) {
		matlabColoredTrimeshWriter.drawTriangle(triangle, color);
	}

	private void closeWriter() {
		this.matlabColoredTrimeshWriter.closeWriter();
	}

}
