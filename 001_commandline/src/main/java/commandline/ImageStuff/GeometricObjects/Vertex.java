/*
 * A pixel (x, y, grey value) extended for mesh use with a vertical offset, a normalisation factor
 * and links to a left and a right edge. Each vertex is registered with a CommitDataStructure at
 * most once.
 */
package commandline.ImageStuff.GeometricObjects;

import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;

import junit.framework.Assert;

/**
 * Een vertex, voorgesteld als een Pixel (X,Y,Z)
 */
public class Vertex extends Pixel
{
	public static final int NO_AREAO=-1;
	public static final int AREA_BASEVERTICES=0;
	
	private GenericEdge leftEdge;
	private GenericEdge rightEdge;
	
	int verticalOffset;
	/**
	 * -1 means not set, and getNormalisation asserts that it was set. The Pixel constructor sets
	 * it to 0 and the offset to 0.
	 */
	float normalisation=-1;
	protected boolean isRegistered;
	
	public Vertex(int x, int y, float greyvalue, int verticalOffset, float normalisation)
	{
		super(x,y,greyvalue);
		this.verticalOffset=verticalOffset;
		this.normalisation=normalisation;
	}
	
	public Vertex(Loc l, float greyValue,int verticalOffset, float normalisation)
	{
		this(l.getX(),l.getY(),greyValue,verticalOffset,normalisation);
	}

	
	public Vertex(Pixel pixel)
	{
		this(pixel.getX(),pixel.getY(),pixel.getZ(),0,0);
	}
	
	public int getVerticalOffset()
	{
		return verticalOffset;
	}
	
	public void setLeftEdge(GenericEdge kleinste)
	{
		this.leftEdge = kleinste;
	}
	
	/** zet de huidige rechter Edge
	 * @param kleinste
	 */
	public void setRightEdge(GenericEdge kleinste)
	{
		this.rightEdge = kleinste;
	}

	
	public GenericEdge getLeftEdge()
	{
		return this.leftEdge;
	}
	
	public GenericEdge getRightEdge()
	{
		return this.rightEdge;
	}


	public float getNormalisation()
	{
		Assert.assertTrue(normalisation != -1);
		
		return normalisation;
	}
	
	public boolean hasLinkedEdges()
	{
		// True once either edge link has been set.
		return this.rightEdge != null || this.leftEdge != null;
	}

	/**
	 * Only the first call adds the vertex to the structure; later calls do nothing.
	 */
	public void register(CommitDataStructure tds)
	{
		if (!isRegistered())
		{
			tds.addVertex(this);
			isRegistered = true;
		}
	}
	
	private boolean isRegistered()
	{
		return isRegistered;
	}
}
