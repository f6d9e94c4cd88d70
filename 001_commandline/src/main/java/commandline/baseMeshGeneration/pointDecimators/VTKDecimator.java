/*
 * Simplifies a base mesh with an external VTK script. The constructor builds the mesh with
 * ComplexBaseMeshMaker and keeps its root triangles. decimate writes them to a VTK file, runs the
 * script on it, reads the vertices of the file the script writes and triangulates them anew with
 * QuadraticAlgorithm. Only the vertices of the script's output are used; its triangles are
 * replaced by the new triangulation. getTriangulation returns null until decimate has completed.
 */
package commandline.baseMeshGeneration.pointDecimators;

import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.ComplexBaseMeshMaker;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.utilities.VertexToRealPoint;
import commandline.dataToImage.MeshFilter;
import commandline.dataToImage.VTKToMeshFilter;
import commandline.dataToImage.VTKWriter;
import commandline.debuggingCode.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class VTKDecimator
{
    ArrayList<GeometricObject> baseMeshGeometricObjects;
    Triangulation triangulation;
    Configuration configuration;
    TriangleImplType triangleMaker;
    float percentage;

    public VTKDecimator(float percentage, TriangleImplType type, Triangulation t, SnijPixelStrategy ps, Configuration c)
    {
	this.configuration = c;
	this.percentage = percentage;
	this.triangleMaker = type;
	EncoderMesh em  = new ComplexBaseMeshMaker(t,ps,c).getNewEncoderMesh(type);
	this.baseMeshGeometricObjects = new ArrayList<GeometricObject>(em.getRootTriangles().size());
	for(Triangle tr : em.getRootTriangles()) baseMeshGeometricObjects.add(tr);
    }

    public void decimate() throws IOException
    {
	// The file names are this base plus a suffix, so an output dir "out/" and name "img" give
	// "out/img_basemesh.vtk" and "out/img_basemesh_after.vtk".
	String base = this.configuration.getOutputDir()+this.configuration.getOutputName();
	String oldvtkfile = base+"_basemesh.vtk";
	String newvtkfile = base+"_basemesh_after.vtk";
	Debug.print(oldvtkfile);
	File old_file = new File(oldvtkfile);
	new VTKWriter().writeTrimesh(old_file,this.baseMeshGeometricObjects);
	String scriptfile = "TCL"+File.separator+"decimation.tcl";
	final String cd = new File(".").getCanonicalPath();
	Debug.print(cd);
	// The script is found under TCL in the working directory and gets the input file, the
	// percentage and the output file, in that order.
	String[] command = {"vtk", cd+File.separator+scriptfile, oldvtkfile, String.valueOf(this.percentage), newvtkfile};


	Process proc = null;
	// The error stream is read to its end, each line going to Debug.print, before waitFor blocks
	// for the exit value; an interrupt while waiting is rethrown as an IOException, the only
	// checked exception decimate declares.
	try
	{
	    proc = Runtime.getRuntime().exec(command);    

	InputStream is = proc.getErrorStream();
	InputStreamReader isr = new InputStreamReader(is);
	BufferedReader br = new BufferedReader(isr);
	String line = null;
	while ( (line = br.readLine()) != null) Debug.print(line);

	int exitVal = proc.waitFor();
	Debug.print("Process exitValue: " + exitVal);   

	} catch (InterruptedException t) {throw new IOException(t);}

	MeshFilter mf = new VTKToMeshFilter(new File(newvtkfile), this.triangleMaker);
	VertexToRealPoint v = new VertexToRealPoint(mf.getVertices());
	this.triangulation = new Triangulation(v.getRealpoints());
	new QuadraticAlgorithm().triangulate(this.triangulation);
    }


    public Triangulation getTriangulation()
    {
	return this.triangulation;	
    }
}
