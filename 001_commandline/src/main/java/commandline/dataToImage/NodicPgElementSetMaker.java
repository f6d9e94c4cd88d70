/*
 * Copies the vertex coordinates and triangle index rows of an EfficientPolygonRetriever into a
 * three-dimensional PgElementSet named "mesh", then appends one extra triangle. makeElementSet
 * must run before getElPgElementSet, which otherwise returns null.
 */
package commandline.dataToImage;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class NodicPgElementSetMaker 
{
	EfficientPolygonRetriever epr;
	private PgElementSet m;

	
	public NodicPgElementSetMaker(EfficientPolygonRetriever epr){
		this.epr = epr;
	}
	
	public void makeElementSet()
	{
		m =  new PgElementSet(3);
		m.setName("mesh");
		float coords[];
		for(int counter = 0; counter < epr.getVertexArray().length; counter ++){
			coords = epr.getVertexArray()[counter];
			PdVector pdv = new PdVector(coords[0],coords[1],coords[2]);
			m.addVertex(pdv);
		}
		
		int triangle[];
		// Only the first getTriangleArrayLength rows are read, and the first three entries of each
		// row index into the vertices added above.
		for(int counter = 0; counter < epr.getTriangleArrayLength(); counter ++){
			triangle = epr.getTriangleArray()[counter];
			PiVector indices = new PiVector(triangle[0],triangle[1],triangle[2]);
			m.addElement(indices);
		}
		// These three vertices get indices n to n+2 after epr's n vertices, and the added
		// element refers to them.
		int n = epr.getVertexArray().length;
		PdVector v0 = new PdVector(0,0,0);
		PdVector v1 = new PdVector(1,0,0);
		PdVector v2 = new PdVector(0,1,0);
		PiVector indices = new PiVector(n,n+1,n+2);
		m.addVertex(v0);
		m.addVertex(v1);
		m.addVertex(v2);
		m.addElement(indices);
	}
	
	public PgElementSet getElPgElementSet(){
		return m;
	}
}
