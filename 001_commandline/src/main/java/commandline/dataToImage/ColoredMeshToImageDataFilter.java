/*
 * Before a triangle is drawn, computes its 2-norm error against the shared Image under the
 * INTERPOLOLATING and then the LSQUARE implementation type, and prints both to standard output.
 * The drawing itself is left to the parent filter.
 */
package commandline.dataToImage;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;

import java.awt.Dimension;

public class ColoredMeshToImageDataFilter extends MeshToImageDataFilter {

	public ColoredMeshToImageDataFilter() {
		super();
	}

	public ColoredMeshToImageDataFilter(Dimension dimension) {
		super(dimension);
	}

	@Override
	protected void drawGeomObjInGrayImage(GeometricObject g, int color) {
		if (g.isATriangle()) {
			Triangle t = (Triangle) g;
			t.setTriangleImplemantationType(TriangleImplType.INTERPOLOLATING);
			float error_interp = t.getError(Image.getInstance()).getNorm(2);
			// The LSQUARE type set here stays on the triangle, so the parent draws it with that
			// type whatever it had before.
			t.setTriangleImplemantationType(TriangleImplType.LSQUARE);
			float error_lsquare = t.getError(Image.getInstance()).getNorm(2);

			System.out.println("error_interp -- error_lsquare");
			System.out.println(error_interp + "-- " + error_lsquare);
		}
		super.drawGeomObjInGrayImage(g, color);
	}

}
