/*
 * Rasterizes a list of geometric objects into two gray images. fullGrayImage receives each
 * object's function value, rounded, at its locations. triangulationImage receives every edge
 * location in a fixed color. A per-pixel matrix of three floats decides which object wins a pixel
 * in fullGrayImage, and it is updated on every decision. Both setInput methods reset that matrix
 * and then call fillIn, so the images come out the same only when the objects are drawn in the
 * same order. The images themselves are never cleared between inputs.
 */
package commandline.dataToImage;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.DataStructure;
import commandline.Encoder.Splitter;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Loc;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;

public class MeshToImageDataFilter
{
	private GrayImage fullGrayImage; // origineel beeld
	private GrayImage triangulationImage; // beeld met de edges geplot
	private CommitDataStructure dataStructure; // structuur van geometrische objecten met de boomhierarchieen en de wortel driehoeken
	/**
	 * Codes stored in the third layer of the matrix; the value 0 left by clear means nothing has
	 * been written there yet.
	 */
	private final float TriangleType = 1;
	private final float EdgeType = 2;
	private float[][][] hasBeenFilledInMatrixMoreThanOnce; // eerste laag: aantal keer dat een loc is gevuld,
													// tweede laag: kleinste domeinafstand tot een kantcomponent,
													// derde laag: type van het laatst geschreven object (driehoek of kant)
	private ArrayList<GeometricObject> geometricObjects;
	
	public MeshToImageDataFilter(Dimension dim)
	{
		// The matrix is indexed [x][y], so its first length is the width and its second is the
		// height.
		hasBeenFilledInMatrixMoreThanOnce = new float[(int)dim.getWidth()][(int)dim.getHeight()][3];
		fullGrayImage = new GrayImage((int)dim.getWidth(),(int)dim.getHeight());
		triangulationImage = new GrayImage((int)dim.getWidth(),(int)dim.getHeight());
	
	}
	
	protected MeshToImageDataFilter(){
		
	}
	
	public void setInput(ArrayList<GeometricObject> geomObjs)
	{
		clear();
		dataStructure = new DataStructure(new CodedFile(1000));
		this.geometricObjects = geomObjs;
		fillIn(geomObjs);
	}
	
	public void setInput(CommitDataStructure dataStructure)
	{
		clear();
		this.dataStructure = dataStructure;
		// Only the first getNumberOfRootTriangles entries of getTriangles are roots; the leaves
		// below them are what gets drawn.
		ArrayList<GeometricObject> trianglesForLeavesCollector = new ArrayList<GeometricObject>(dataStructure.getNumberOfRootTriangles());
		for(int i = 0; i!=dataStructure.getNumberOfRootTriangles(); i++)
			trianglesForLeavesCollector.add(dataStructure.getTriangles().get(i));
		
		geometricObjects=LeavesCollector.getLeaves(trianglesForLeavesCollector);
		fillIn(geometricObjects);
		
	}
	
	protected void clear() 
	{
		for(int i = 0; i!= hasBeenFilledInMatrixMoreThanOnce.length; i++)
			for(int j = 0; j!= hasBeenFilledInMatrixMoreThanOnce[0].length; j++)
			{
				for(int k = 0; k!= 3; k++)
					hasBeenFilledInMatrixMoreThanOnce[i][j][k] = 0;
				
			}
	}

	public CommitDataStructure getDataStructure() 
	{
		return dataStructure;
	}
	
	/**
	 * A triangle that is not to be considered is split, and only its childless pieces are drawn,
	 * in color 255. A considered triangle is drawn with the default color 150, and anything that
	 * is not a triangle is drawn in 255. Because a triangle never overwrites a filled pixel but an
	 * edge can, the list order decides the result.
	 */
	protected void fillIn(ArrayList<GeometricObject> geomObjs) {
		
		for(int i = 0; i!= geomObjs.size(); i++)
		{
			GeometricObject go = geomObjs.get(i);
			
			if(go.isATriangle())
			{
				if(!go.hasToBeConsidered())
				{
					ArrayList<GeometricObject> leaves = Splitter.split((Triangle)go, true);
					for(GeometricObject t: leaves){
						if(!t.hasChildren()){
							drawGeomObjInGrayImage(t,255);
						}
					}
				}
				else
					drawGeomObjInGrayImage(go);
			}
			else{
				drawGeomObjInGrayImage(go, 255);
			}
		}
	}

	public GrayImage getFullGrayImage(){
		return fullGrayImage;
	}
	
	public GrayImage getTriangulationImage(){
		return triangulationImage;
	}
	
	/**
	 * True only for a considered triangle with no children and exactly three ordered vertices.
	 */
	private boolean satisfiesAllConditions(Triangle t)
	{
		return t.hasToBeConsidered() && this.hasSatisfiedChildrenCondition(t) && t.getOrderedVertices().size() == 3;
	}
	
	
	
	
	/**
	 * geen kant componenten kunnen hier tekenden, we gebruiken alleen functiewaarden en domeinwaarden
	 * achter het punt dat we over hetbeeld verslepen is
	 * @param go
	 */
	protected void drawGeomObjInGrayImage(GeometricObject go)
	{
		drawGeomObjInGrayImage(go,150);
	}
	
	protected void drawGeomObjInGrayImage(GeometricObject go, int color)
	{
		// haveToDrawAndFillIn updates the matrix as a side effect, so it must run exactly once per
		// location. For example, a function value of 12.6 is written as 13.
		for(Loc p_achter_punt: go.getLocs())
		{
			int pixel_value = Math.round(go.getFunctiewaardeOn(p_achter_punt));
						
			if(haveToDrawAndFillIn(p_achter_punt, go))
			{
				fullGrayImage.setSample(p_achter_punt.getX(), p_achter_punt.getY(), pixel_value);
				
			}
			
		}
		
		// Edge pixels are written without any check, so a later object's color overwrites an
		// earlier one on a shared edge.
		for(int i = 0; i!= go.getNbrOfEdges(); i++)
		{
			GenericEdge edge = go.getEdge(i);
			
				HashSet<Loc> edge_locs = edge.getLocs();
				for(Loc loc: edge_locs)
					triangulationImage.setSample(loc.getX(), loc.getY(), color);
		}
		
	}
	
	/**
	 * An empty pixel is always drawn. A triangle then marks it with type 1 and leaves the distance
	 * layer alone, while an edge stores its distance and type 2. On a filled pixel a triangle is
	 * never drawn and does not raise the count. An edge always wins over a previous triangle, but
	 * over a previous edge it wins only when strictly closer. For example, with 0.4 stored, a new
	 * distance of 0.3 wins and is stored, while 0.4 keeps the first edge.
	 */
	private boolean haveToDrawAndFillIn(Loc location, GeometricObject go)
	{
		boolean drawn = false;
		float shortest = Float.POSITIVE_INFINITY;
	
		// het punt is al eens geschilderd
		if(hasBeenFilledIn(location))
		{
			
			if(go.isATriangle())
			{
				drawn = false;
			}
			else
			{
				// huidige geometriobject is een edge
				shortest = ((GenericEdge)go).getShortestDomainDistance(location);
				if(getPreviousTypeOn(location) == EdgeType)
				{
					if(shortest < this.getSmallestDomainDistance(location))
					{
						drawn = true;
						this.setAllInLocs(location, go, shortest, EdgeType);
					}
					
				}
				else 
				{
					drawn = true;
					this.setAllInLocs(location, go, shortest, EdgeType);
				}
			}
		}
		else
		{
			drawn = true;
			 if(go.isATriangle()){
				 setHasBeenFilledIn(location);
				 setType(location, TriangleType);
			 }
			 else
				 this.setAllInLocs(location, go, ((GenericEdge)go).getShortestDomainDistance(location), EdgeType);
				
		}
			return drawn;
		
	}
	
	/**
	 * The order is required, because setSmallestDomainDistance reads the old count and type before
	 * the next two calls change them.
	 */
	private void setAllInLocs(Loc location, GeometricObject go, float shortest, float type){
		setSmallestDomainDistance(location,shortest);
		setHasBeenFilledIn(location);
		setType(location, type);
	}
	
	private void setHasBeenFilledIn(Loc l)
	{
			// Counts every winning write, not distinct objects. A pixel filled by a triangle and
			// then won by an edge holds 2.
			hasBeenFilledInMatrixMoreThanOnce[l.getX()][l.getY()][0] = hasBeenFilledInMatrixMoreThanOnce[l.getX()][l.getY()][0]+1;
	}
	
	private void setSmallestDomainDistance(Loc loc, float smallest)
	{
		// An empty pixel, or one last written by a triangle, takes the new distance outright.
		// Otherwise the smaller of the two distances is kept.
		if(!hasBeenFilledIn(loc) || getPreviousTypeOn(loc) == TriangleType)
			
			hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][1] = smallest;
		else
			hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][1] = Math.min(smallest, hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][1]);
	}
	
	private void setType(Loc loc, float type)
	{
		hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][2] = type;
	}
	
	private float getPreviousTypeOn(Loc loc)
	{
		return hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][2];
	}
	
	private boolean hasBeenFilledIn(Loc point)
	{
		return hasBeenFilledInMatrixMoreThanOnce[point.getX()][point.getY()][0] > 0;
	}
	
	private float getSmallestDomainDistance(Loc loc)
	{
		return hasBeenFilledInMatrixMoreThanOnce[loc.getX()][loc.getY()][1];
	}
	
	/**
	 * Collects pixels with a count of 0 or of 2 or more, scanning column by column (x outer, y
	 * inner).
	 */
	public ArrayList<Loc> getPixelsThatAreNotFilledInExactlyOnce()
	{
		ArrayList<Loc> locs = new ArrayList<Loc>();
		for(int i = 0; i!= hasBeenFilledInMatrixMoreThanOnce.length; i++)
			for(int j = 0; j!= hasBeenFilledInMatrixMoreThanOnce[0].length; j++)
				if(hasBeenFilledInMatrixMoreThanOnce[i][j][0] != 1)
					locs.add(new Loc(i, j));
		
		return locs;
	}
	

	public void printPixelsThatAreNotFilledInExactlyOnce(PrintStream printStream)
	{
		Debug.print("Printing pixellocations that where never filled in:");
		ArrayList<Loc> locs = getPixelsThatAreNotFilledInExactlyOnce();
		printStream.println("[");
		// The count is a float, so it prints as, for example, "2.0".
		for(Loc l: locs)
		{
			// [x y aantal_keer_gevuld];
			printStream.println("["+l.getX()+" "+l.getY()+" "+hasBeenFilledInMatrixMoreThanOnce[l.getX()][l.getY()][0]+"];");
		}
		printStream.println("]");
	}
	
	

	/**
	 * The first step already makes the result false whenever there are any children, and the loop
	 * can only set false again. The result is therefore true exactly when the child list is empty.
	 */
	private boolean hasSatisfiedChildrenCondition(Triangle t) {
		boolean satisfiedCondition = true;
		satisfiedCondition &= t.getChildren().isEmpty();
		for(GeometricObject child: t.getChildren())
		{
			if(child.hasToBeConsidered())
			{
				satisfiedCondition = false;
				break;
			}
		}
		return satisfiedCondition;
	}
	
	/**
	 * returns the other end point of the given edge, or null if v is not an end point of it
	 */
	private Vertex getOtherVertex(GenericEdge e, Vertex v)
	{
		// The end points are compared by reference, not with equals.
		if(e.getBegin() == v)
			return e.getEind();
		else if(e.getEind() == v)
		return e.getBegin();
		else
			Debug.print("kan niet getOtherVertex");
		return null;
	}
	
	
	/**
	 * @return null if there exists no new GenericEdge
	 */
	private GenericEdge getEdgeNotContaining(Vertex begin_di,
			Vertex previous_vertex) {
		// Each counter becomes 1 when that side's edge does not touch previous_vertex. If both
		// sides are free the result is null; if exactly one is free, that edge is returned, with
		// left checked first. If neither is free the process exits with status -1.
		int nc_left = 0, nc_right = 0;
		if(begin_di.getLeftEdge() == null || begin_di.getRightEdge() == null)
			return null;
		
		if(begin_di.getLeftEdge().getBegin() != previous_vertex && begin_di.getLeftEdge().getEind()!= previous_vertex){nc_left++;}
		if(begin_di.getRightEdge().getBegin() != previous_vertex && begin_di.getRightEdge().getEind() != previous_vertex){nc_right++;}
		
		if(nc_right + nc_left == 2)
		{
			// terug naar beginvertex bezocht
			return null;
		}
		
		else if(nc_left == 1)
			return begin_di.getLeftEdge();
		else if(nc_right == 1)
			return begin_di.getRightEdge();
		else
		{
			System.exit(-1); Debug.print("kan niet, getEdgeNotConTaining");
		}
		return null;
	}
		
	/**
	 * Recursively walks a chain of edges away from previous_vertex and returns the vertex where no
	 * further edge is found. The recursion depth grows with the chain length.
	 */
	private Vertex proceed(Vertex previous_vertex, GenericEdge current_edge){
		Vertex begin_di = getOtherVertex(current_edge, previous_vertex);
		GenericEdge next_edge = getEdgeNotContaining(begin_di,previous_vertex);
		if(next_edge == null)
		{	
			return begin_di;
		}
		else
		{
			
			return proceed(begin_di, next_edge);
		}
	}
	
	public ArrayList<GeometricObject> getGeometricObjects(){
		return geometricObjects;
	}

}
