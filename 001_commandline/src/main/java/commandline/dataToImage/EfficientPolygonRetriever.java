/*
 * Flattens leaf geometric objects into an indexed mesh: a table of vertex-index triples, one per
 * triangle, and a table of distinct vertices whose rows hold x, y, z and the two parameter values.
 * makeDataStructures must run before the getters. Within it the triangle pass must come before the
 * vertex pass, because the triangle pass fills verticesDatabase, and that list's order fixes the
 * row numbers the triangles refer to.
 */
package commandline.dataToImage;

import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.LeavesCollector;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * (int x, int y, int z), (double x_param, double y_param)
 *  
 */
public class EfficientPolygonRetriever {

	private ArrayList<GeometricObject> leavesAllRoots;
	private ArrayList<ParametrizedPiercingVertex> verticesDatabase;
	private int triangleCounter;
	/**
	 * Sized to the number of leaves; only the first triangleCounter rows are filled and the rest
	 * stay zero.
	 */
	private int[][] triangleArray;

	private float[][] vertexArray;

	public EfficientPolygonRetriever(CommitDataStructure data) {
		this.leavesAllRoots = new ArrayList<GeometricObject>();
		for (int i = 0; i != data.getNumberOfRootTriangles(); i++) {
			this.leavesAllRoots.addAll(LeavesCollector.getLeaves(data
					.getTriangles().get(i)));
		}
		this.triangleCounter = 0;
		this.verticesDatabase = new ArrayList<ParametrizedPiercingVertex>();
		this.triangleArray = new int[leavesAllRoots.size()][3];
	}

	public EfficientPolygonRetriever(ArrayList<GeometricObject> leaves) {
		this.leavesAllRoots = leaves;
		this.triangleCounter = 0;
		this.verticesDatabase = new ArrayList<ParametrizedPiercingVertex>();
		this.triangleArray = new int[leavesAllRoots.size()][3];
	}

	public void makeDataStructures() {
		this.populateTriangleArrays();
		this.populateVertexArrays();
	}

	/**
	 * returns index of new or inserted vertex!
	 * 
	 * @param px
	 */

	private int getIndexOf(ParametrizedPiercingVertex px) {
		// Lookup is a linear indexOf, so sharing depends on the vertex's equals and the cost grows
		// quadratically. For example, triangles A,B,C and B,C,D yield rows [0 1 2] and [1 2 3]
		// with four stored vertices.
		int index = this.verticesDatabase.indexOf(px);
		if (index != -1) {
			return index;
		} else {
			this.verticesDatabase.add(px);
			return this.verticesDatabase.size() - 1;
		}
	}

	private void populateTriangleArrays() {
		for (GeometricObject g : this.leavesAllRoots) {
			// Objects that are not three-point triangles are skipped without taking a row.
			if (g.isATriangle() && g.getAantalPunten() == 3) {
				Assert.assertEquals(3, g.getAantalPunten());
				for (int i = 0; i != g.getAantalPunten(); i++) {
					this.triangleArray[this.triangleCounter][i] = this
							.getIndexOf(g
									.getVertex(i));
				}
				this.triangleCounter++;
			}
		}
	}

	private void populateVertexArrays() {
		int i = 0;
		this.vertexArray = new float[verticesDatabase.size()][5];
		for (ParametrizedPiercingVertex v : this.verticesDatabase) {
			this.vertexArray[i][0] = v.getX();
			this.vertexArray[i][1] = v.getY();
			this.vertexArray[i][2] = v.getZ();

			this.vertexArray[i][3] = v.getX_param();
			this.vertexArray[i][4] = v.getY_param();
			i++;
		}
	}

	/**
	 * Null until makeDataStructures has run.
	 */
	public float[][] getVertexArray() {
		return this.vertexArray;
	}

	public int[][] getTriangleArray() {
		return triangleArray;
	}

	public int getTriangleArrayLength() {
		return triangleCounter;
	}

}
