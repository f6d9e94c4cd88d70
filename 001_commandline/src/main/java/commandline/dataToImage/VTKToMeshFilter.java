/*
 * Reads a mesh from a text file into the MeshFilter fields, with all the work done inside the
 * constructor. A StreamTokenizer treats '#' as a comment and skips every token that is not a
 * number. The first number is the vertex count, followed by three numbers per vertex, and the
 * image size follows from the largest x and y read. It is registered with Image before the polygon
 * count is read, and then each polygon's point count and indices are read. Only three-point
 * polygons become Triangles.
 */
package commandline.dataToImage;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.NormalMeshAlgorithm.Configuration;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.ArrayList;

public class VTKToMeshFilter extends MeshFilter
{
	protected StreamTokenizer st;
	protected TriangleImplType triangleMaker;
	private Loc max_location = new Loc(0,0); // needed for computing dimension
	
	public VTKToMeshFilter(File file, TriangleImplType triangleMaker)
			throws IOException 
	{
		this.triangleMaker = triangleMaker;
		dimension = new Dimension();
		BufferedReader br = null;
		FileReader fr = new FileReader(file);
		br = new BufferedReader(fr);
		st = new StreamTokenizer(br);
		st.commentChar('#');
		
		readVTKFile();
	}
	
	private void readVTKFile() throws IOException
	{
		
		while(st.nextToken() != StreamTokenizer.TT_NUMBER){if(st.ttype == StreamTokenizer.TT_EOF) throw new EOFException("VTK file ends before all its numbers");}
		
		int number_vertices = (int)st.nval;
		readVertices(number_vertices);
		// Needs the dimension computed in readVertices, so it cannot move before that call.
		Image.setInstance(getDimension());
		while(st.nextToken() != StreamTokenizer.TT_NUMBER){if(st.ttype == StreamTokenizer.TT_EOF) throw new EOFException("VTK file ends before all its numbers"); System.out.println("loogking for polygons");}
		int number_triangles = (int) st.nval;
		// Skips the token right after the polygon count, so readTriangles does not take it as the
		// first polygon's point count.
		st.nextToken();
		
		readTriangles(number_triangles);
	}

	protected void readVertices(int number_vertices) throws IOException 
	{
		int token_read_of_numbers = 3*number_vertices;
		int i = 0;
		int counter_vertices = 0;
		vertices = new ParametrizedPiercingVertex[number_vertices];
		int[] coords = new int[3];
		while(i != token_read_of_numbers)
		{
			
			 while(st.nextToken() != StreamTokenizer.TT_NUMBER){if(st.ttype == StreamTokenizer.TT_EOF) throw new EOFException("VTK file ends before all its numbers"); System.out.println("looking for a number");}
			// The cast truncates, so 2.7 is stored as 2.
			int x = (int)st.nval;
			System.out.println(x);
			coords[i%3] = x;
			ParametrizedPiercingVertex pp_vertex = new ParametrizedPiercingVertex(
					coords[0], coords[1], coords[2],0,0,0,0);
			// A vertex is built after every number, mixing the newest component with earlier ones.
			// Every component is still a value that was read, so the maxima equal those over the
			// stored vertices. The maxima start at 0, so negative coordinates never lower them.
			max_locations(pp_vertex);
			
			if(i %3 == 2)//every 3 related readings we produve a new vertex
				vertices[counter_vertices++] = pp_vertex;

			i++;
		}
		// For example, a largest x of 99 and a largest y of 49 give a 100×50 dimension.
		setDimension(new Dimension(max_location.getX()+1, max_location.getY()+1));
	}

	protected void max_locations(Loc pp_vertex) {
		if(pp_vertex.getX() > max_location.getX())
			max_location.setX(pp_vertex.getX());
		if(pp_vertex.getY() > max_location.getY())
			max_location.setY(pp_vertex.getY());
		return;
		
	}

	protected void readTriangles(int number_triangles) throws IOException 
	{
		Configuration c = new Configuration();
		 triangles = new ArrayList<Triangle>(number_triangles);
		 
		int i = 0;
		while(i != number_triangles)
		{
			
			 while(st.nextToken() != StreamTokenizer.TT_NUMBER){ if(st.ttype == StreamTokenizer.TT_EOF) throw new EOFException("VTK file ends before all its numbers"); }
			int aantalPunten = (int)st.nval;
			System.out.println("getal:=  "+ aantalPunten);
			// The skipped indices are consumed without checking their token type.
			if(aantalPunten != 3)
			{
				// skip all vertex indices of this polygon
				for(int j =0; j < aantalPunten; j++)
					st.nextToken();
			}
			else
			{

				st.nextToken();
				int v1 = (int)st.nval;
				 st.nextToken();
				int v2 = (int)st.nval;
				 st.nextToken();
				int v3 = (int)st.nval;
				// The indices are positions in the vertices array, and the edges run v1→v2, v2→v3
				// and v3→v1. Skipped polygons still count toward number_triangles, so the list can
				// end up shorter than that number.
				triangles.add( new Triangle(new GenericEdge(vertices[v1], vertices[v2], c.getMaxRico()), new GenericEdge(vertices[v2], vertices[v3], c.getMaxRico()), new GenericEdge(vertices[v3], vertices[v1], c.getMaxRico()),  triangleMaker));
				triangles.get(triangles.size()-1).printInfo();
				System.out.println("v1:=  "+v1+" v2:= "+v2+" v3:= "+v3);
			}
			i++;
		}
		
		return;
		
	}
	
	/**
	 * Reads one fixed file path and prints every vertex. A failed read only prints the stack
	 * trace.
	 */
	public static void main(String[] args) {
		String sep = File.separator;
		String inputPath = "E:"+sep+"subversion_sandbox"+sep+"NODICVI"+sep+"TCL"+sep+"output"+sep+"blabla.vtk";
		File vtk_file = new File(inputPath);
		VTKToMeshFilter vtmf = null;
		try {
			 vtmf = new VTKToMeshFilter(vtk_file,TriangleImplType.INTERPOLOLATING);
		} catch (IOException e1) {
			
			e1.printStackTrace();
		}
		Vertex[] verts = vtmf.getVertices();
		for(Vertex v: verts)
			v.print();
	}

}
