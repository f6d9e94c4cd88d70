/*
 * Adds to the VTK writer's output buffers so that a mesh with a split hierarchy can be written as
 * a closed surface. Before the parent writes the file, it scans the hierarchy breadth-first for
 * triangles whose children are all edges and adds a polygon for each one. It also overrides
 * writePolygon so that split edges become polygons chained from their leaf edges. Polygon lines
 * number their points with vertexCounter, so the points of each polygon must be appended to POINTS
 * in the same order that the counter advances.
 */
package commandline.dataToImage;

import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.LeavesCollector;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class VTKTINWriter extends VTKWriter 
{

	protected DataStructure dataStructure;
	
	public VTKTINWriter(DataStructure dataStructure) 
	{
		this.dataStructure = dataStructure;
	}

	@Override
	public void writeTrimesh(File file, ArrayList<GeometricObject> regionGeomObjs) 
	{
		// Runs first, so these polygons come before those of regionGeomObjs in the output.
		writeLeftOutDegeneratedTriangles(dataStructure);

		super.writeTrimesh(file, regionGeomObjs);
	}
	
	@Override
	protected void writePolygon(GeometricObject geometricObject) 
	{
		
		if(geometricObject.isATriangle())
		{
			if(geometricObject.getAantalPunten() == 3)
			{
				Triangle t = (Triangle)geometricObject;
				
				// The written height is z plus the vertex's vertical offset.
				POINTS.add(t.getVertex(0).getX()+" "+t.getVertex(0).getY()+" "+(t.getVertex(0).getZ()+t.getVertex(0).getVerticalOffset()));
				POINTS.add(t.getVertex(1).getX()+" "+t.getVertex(1).getY()+" "+(t.getVertex(1).getZ()+t.getVertex(1).getVerticalOffset()));
				POINTS.add(t.getVertex(2).getX()+" "+t.getVertex(2).getY()+" "+(t.getVertex(2).getZ()+t.getVertex(2).getVerticalOffset()));
	
				// Each triangle gets its own three points, with no sharing. With the counter at 6
				// this writes "3 6 7 8" and leaves the counter at 9.
				POLYGON.add("3 "+vertexCounter+++" "+vertexCounter+++" "+vertexCounter+++"");
				
				
				NORMALS.add(t.getNormale().getX()+" "+t.getNormale().getY()+" "+t.getNormale().getZ());
	
				TEXTURE.add(t.getVertex(0).getX_param()+" "+t.getVertex(0).getY_param());
				TEXTURE.add(t.getVertex(1).getX_param()+" "+t.getVertex(1).getY_param());
				TEXTURE.add(t.getVertex(2).getX_param()+" "+t.getVertex(2).getY_param());
			}
			// Runs for every triangle, including ones whose point count is not 3.
			writeVerticalPolygons(geometricObject);
		}
		if(geometricObject.isAnEdge())
		{
			GenericEdge ge = (GenericEdge) geometricObject;
			ArrayList<GeometricObject> leaves_edge = LeavesCollector.getLeaves(geometricObject);
		
			makePolygonFromLeaveEdges(ge,leaves_edge);
			
		}
	}
	
	/**
	 * Edges without children add nothing here.
	 */
	protected void writeVerticalPolygons(GeometricObject geometricObject) 
	{
		for(int i = 0; i < geometricObject.getNbrOfEdges(); i++)
		{
			GenericEdge edge = geometricObject.getEdge(i);
			if(edge.hasChildren())
			{
				makePolygonFromLeaveEdges(edge, LeavesCollector.getLeaves(edge));
			}
		}
	}

	protected void writeLeftOutDegeneratedTriangles(DataStructure dataStructure) 
	{
		System.out.println("Writing left out triangles for TIN purposes");
	
		// The queue is seeded with the first getNumberOfRootTriangles entries. Every object with
		// children then enqueues them, which includes edges that have children.
		int numberOfUltimateTriangles = dataStructure.getNumberOfRootTriangles();
		Queue<GeometricObject> queue = new LinkedList<GeometricObject>();
		
		for(int i = 0; i < numberOfUltimateTriangles; i++)
		{
			queue.add(dataStructure.getTriangles().get(i));
		}
		
		
		while(!queue.isEmpty())
		{
			GeometricObject currTriangle = queue.poll();
			if(currTriangle.hasChildren())
			{
				ArrayList<GeometricObject> children = currTriangle.getChildren();
				queue.addAll(children);
				// The polygon is built from the leaves of currTriangle's own edges, not from its
				// children.
				if(areAllEdges(children))
				{
				
					ArrayList<GeometricObject> leaf_edges = new ArrayList<GeometricObject>();
					for(int e = 0; e!= currTriangle.getNbrOfEdges(); e++)
					{
						leaf_edges.addAll(LeavesCollector.getLeaves(currTriangle.getEdge(e)));
					}
					
					GenericEdge e =(GenericEdge) leaf_edges.remove(0);
					makePolygonFromLeaveEdges(e, leaf_edges);
				}
			}
		}
	}


	// true if none of the children is a triangle
	private boolean areAllEdges(ArrayList<GeometricObject> children) 
	{
		for(GeometricObject go: children)
		{
			if(go.isATriangle())
				return false;
		}
			return true;
	}

	/**
	 * Starts at the end vertex of geFind and repeatedly takes the first remaining leaf edge that
	 * contains the current vertex. It steps to that edge's other end and removes the edge from the
	 * caller's list. The walk stops when the list is empty or no edge touches the current vertex.
	 * For example, with geFind A→B and leaves B–C and C–A, the points written are B, C and A,
	 * giving "3 k k+1 k+2". An empty list writes nothing, not even geFind.
	 */
	protected void makePolygonFromLeaveEdges(GenericEdge geFind, ArrayList<GeometricObject> leaves_edge) 
	{
		if(leaves_edge.isEmpty())
			return;

		LinkedList<GeometricObject> visited_edges = new LinkedList<GeometricObject>();
		LinkedList<ParametrizedPiercingVertex> visited_vertices = new LinkedList<ParametrizedPiercingVertex>();
		
		visited_edges.add(geFind);
	
		ParametrizedPiercingVertex ppv = geFind.getEind();
		
		visited_vertices.add(ppv);
				
		while(!leaves_edge.isEmpty())
		{
			GenericEdge neighbourAdjacentEdge = (GenericEdge) findEdgeContainingEndPoints(ppv, leaves_edge);
			if(neighbourAdjacentEdge == null)
			{
				System.out.println("pre-emtive stop");
				break;
			}
			
			visited_edges.add(neighbourAdjacentEdge);
			if(neighbourAdjacentEdge.getEind() == ppv)
				ppv = neighbourAdjacentEdge.getBegin();
			else
				ppv = neighbourAdjacentEdge.getEind();
			
			visited_vertices.add(ppv); // het andere uiteinde van de gevonden kant
			
			leaves_edge.remove(neighbourAdjacentEdge);
		}
		
		int aantalPunten = visited_vertices.size();
		for(ParametrizedPiercingVertex vrt: visited_vertices)
			writeVertex(vrt);
	
		String poly_txt = "";
		
		for(int f=0; f < aantalPunten; f++)
		{
			poly_txt +=" "+(vertexCounter++);
		}
		POLYGON.add(aantalPunten+""+poly_txt);
	}
	
	private GeometricObject findEdgeContainingEndPoints(
			ParametrizedPiercingVertex ppv, ArrayList<GeometricObject> leaves_edge) 
	{
		for(GeometricObject ge: leaves_edge)
		{
			if(((GenericEdge)ge).containtsVertex(ppv))
				return ge;
		}
		return null;
	}


	protected void writeVertex(ParametrizedPiercingVertex vertex)
	{
		POINTS.add(vertex.getX()+" "+vertex.getY()+" "+(vertex.getZ()+vertex.getVerticalOffset()));
		// The normal line is filled with the raw vertex coordinates, without the vertical offset.
		NORMALS.add(vertex.getX()+" "+vertex.getY()+" "+vertex.getZ());
		TEXTURE.add(vertex.getX_param()+" "+vertex.getY_param());
	}

}
