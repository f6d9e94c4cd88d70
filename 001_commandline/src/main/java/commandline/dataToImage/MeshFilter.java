/*
 * Abstract holder for a mesh that subclasses fill in: a vertex array, a triangle list and the
 * image size those vertices span. Subclasses assign the protected fields and call setDimension,
 * and callers only read them through the getters.
 */
package commandline.dataToImage;

import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;

import java.awt.Dimension;
import java.util.ArrayList;

public abstract class MeshFilter 
{
	protected ParametrizedPiercingVertex[] vertices;
	protected ArrayList<Triangle> triangles;
	protected Dimension dimension;
	
	public Vertex[] getVertices() 
	{
		return vertices;
	}
	
	/**
	 * Goes through getTriangles, so this throws NullPointerException until a subclass has assigned
	 * the triangle list.
	 */
	public int getNumber_of_triangles() 
	{
		return getTriangles().size();
	}
	
	public ArrayList<Triangle> getTriangles() 
	{
		return triangles;
	}
	
	public Dimension getDimension()
	{
		return dimension;
	}

	protected void setDimension(Dimension dimension) 
	{
		this.dimension = dimension;
	}
}
