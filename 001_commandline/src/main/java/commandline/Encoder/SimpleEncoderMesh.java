/*
 * Builds the encoder's base mesh from a bounding rectangle. The corner pixels become four
 * vertices, and five edges join them. The edge from c to a is a diagonal that splits the rectangle
 * into two root triangles. The constructor runs the whole build through perform. After that,
 * commit writes the edges, the corners and the root-triangle count into a commit structure, and
 * addBaseMeshToEncodedFile writes the corners to a coded file.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.TwoValuedParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.awt.Dimension;
import java.awt.Rectangle;

public class SimpleEncoderMesh extends EncoderMesh {

    protected ParametrizedPiercingVertex a, b, c, d;
    protected GenericEdge een, twee, drie, vier, vijf;
    protected Triangle t, s;
	
	public SimpleEncoderMesh(TriangleImplType triangleimpl, SnijPixelStrategy snijPixelStrategy, Rectangle bbRect, Configuration config) {
		super(triangleimpl, snijPixelStrategy, config);
		// The rectangle must be set before perform, since aanmaakBasisEdges reads its width and
		// height. Only its size is used, not its position.
		this.rectangle = bbRect;
		perform();
	}	
	
	protected void aanmaakBasisEdges() {
		// These are the largest pixel indices, not the sizes: a 100 by 50 rectangle puts the
		// corners at x 0 and 99 and at y 0 and 49.
		int maxBreedteInPixel = (int) this.rectangle.getWidth() - 1;
		int maxHoogteInPixels = (int) this.rectangle.getHeight() - 1;

		Loc pos = new Loc(0, 0);
		// The last two arguments match the corner's place along x and y as 0 or 1, so d, at the
		// far x and near y, gets 1 and 0.
		a = new TwoValuedParametrizedPiercingVertex(Image.getInstance().getPuntOpEnty(pos), 0, 0);
		pos.setX(0);
		pos.setY(maxHoogteInPixels);
		b = new TwoValuedParametrizedPiercingVertex(Image.getInstance().getPuntOpEnty(pos), 0, 1);
		pos.setX(maxBreedteInPixel);
		pos.setY(maxHoogteInPixels);
		c = new TwoValuedParametrizedPiercingVertex(Image.getInstance().getPuntOpEnty(pos), 1, 1);
		pos.setX(maxBreedteInPixel);
		pos.setY(0);
		d = new TwoValuedParametrizedPiercingVertex(Image.getInstance().getPuntOpEnty(pos), 1, 0);

		// The edge drie runs from c to a. It is the diagonal and the only edge shared by both
		// triangles.
		een = new EncoderEdge(a, b, configuration.getMaxRico());
		twee = new EncoderEdge(b, c, configuration.getMaxRico());
		drie = new EncoderEdge(c, a, configuration.getMaxRico());
		vier = new EncoderEdge(a, d, configuration.getMaxRico());
		vijf = new EncoderEdge(d, c, configuration.getMaxRico());
	}

	protected void perform()  {
		aanmaakBasisEdges();
		makeDriehoeken();
		linkEdgesMetDriehoeken();
	}

	private void makeDriehoeken() {
		// t is the triangle a, b, c and s is the triangle a, c, d. s is added first, so it comes
		// first among the root triangles.
		t = new Triangle(een, twee, drie, triangleImplType);
		s = new Triangle(drie, vier, vijf, triangleImplType);
		this.rootTriangles.add(s);
		this.rootTriangles.add(t);
	}

	private void linkEdgesMetDriehoeken() {
		een.setTriangle(t);
		twee.setTriangle(t);
		drie.setTriangle(t);
		// drie is given both triangles because it borders both. Every other edge borders just one.
		drie.setTriangle(s);
		vier.setTriangle(s);
		vijf.setTriangle(s);
	}

	@Override
	public Dimension getDimension()	{
		// The size is rebuilt from the corners: the largest x and y are one less than the size, so
		// corners at 99 and 49 give 100 by 50.
		int width = Math.max(Math.max(Math.max(a.getX(), b.getX()), c.getX()), d.getX());
		int height = Math.max(Math.max(Math.max(a.getY(), b.getY()), c.getY()), d.getY());
		return new Dimension(width + 1, height + 1);
	}

	@Override
	public void commit(CommitDataStructure commitDataStructure) {
        // The base vertex count of 4 matches the four corners added below. The root-triangle count
        // is recorded last, after all edges are committed.
        commitDataStructure.setNbrBaseVertices(4);
        een.commit(commitDataStructure);
		twee.commit(commitDataStructure);
		drie.commit(commitDataStructure);
		vier.commit(commitDataStructure);
		vijf.commit(commitDataStructure);
        commitDataStructure.addBaseMeshVertex(a);
        commitDataStructure.addBaseMeshVertex(b);
        commitDataStructure.addBaseMeshVertex(c);
        commitDataStructure.addBaseMeshVertex(d);
        commitDataStructure.setNumberCurrentTrianglesAsNumberOfRootTriangles();
	}

	@Override
	public void addBaseMeshToEncodedFile(CodedFile file) {
        // The count line comes first, followed by one "x y z" line per corner in the order a, b,
        // c, d.
        file.addString("4", "aantalpixels");
		file.addString(a.getX() + " " + a.getY() + " " + a.getZ(), "Pixel");
		file.addString(b.getX() + " " + b.getY() + " " + b.getZ(), "Pixel");
		file.addString(c.getX() + " " + c.getY() + " " + c.getZ(), "Pixel");
		file.addString(d.getX() + " " + d.getY() + " " + d.getZ(), "Pixel");
	}
}
