package tools;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageTools.ImageSaver;
import commandline.NormalMeshAlgorithm.Extensions;
import commandline.dataToImage.GrayImage;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.dataToImage.VTKToMeshFilter;
import commandline.dataToImage.VTKWriter;

import commandlineprocessing.Options;

import java.io.File;
import java.io.IOException;

/**
 * Converts and generates a .bmp grayImage out of the given .vtk-file.
 */
public class VTKToBmpConvertor {
	/**
	 * the generated grayImage.
	 */
	protected GrayImage grayImage;
	protected GrayImage triangleImage;
	/**
	 * MeshFilter that loads the input VTK-file.
	 */
	private VTKToMeshFilter toMeshFilter;
	/**
	 * Generates a grayImage, when the triangulations in the 3dmesh are known.
	 */
	MeshToImageDataFilter meshToImageDataFilter;
	
	protected TriangleImplType triangleMaker;
	/** 
	 * The Generates a GrayImage out of the VTK-File.
	 */
	public VTKToBmpConvertor(File Vtkfile, TriangleImplType triangleMaker) {
		this.triangleMaker = triangleMaker;
		try {
			//extract the extension of the file, and exclude the dot
			String ext = Extensions.getExtensionOf(Vtkfile);
			// The comparison is case-sensitive, so a ".VTK" file also terminates the JVM with
			// status -1.
			if(! ext.equals("vtk")) {
				System.out.println("the input file had not the .vtk extension:= ext= " + ext + " " + Vtkfile.getAbsolutePath());
				System.exit(-1);
			}			
		
			convert(Vtkfile);
		}catch (IOException e) {
			throw new RuntimeException("cannot read " + Vtkfile.getAbsoluteFile(), e);
		}
	}
	/** 
	 * The actual converting of the VTK file into an grayImage.
	 */
	protected void convert(File Vtkfile) throws IOException {
		// The image filter is sized from the loaded mesh's dimension, so the mesh must be read
		// before the image filter is built.
		toMeshFilter = new VTKToMeshFilter(Vtkfile, triangleMaker);
		meshToImageDataFilter = new MeshToImageDataFilter(toMeshFilter.getDimension());		
		// Input must be set before either image is requested; only the leaf objects of the mesh
		// are rasterised.
		meshToImageDataFilter.setInput(LeavesCollector.getLeaves(toMeshFilter.getTriangles()));
		setGrayImage(meshToImageDataFilter.getFullGrayImage());
		setTriangleImage(meshToImageDataFilter.getTriangulationImage());
		
	}
	/**
	 * @return the generated grayImage.
	 */
	public GrayImage getGrayImage() {
		return grayImage;
	}
	/**
	 * sets the generated grayImage.
	 */
	protected void setGrayImage(GrayImage image) {
		grayImage = image;
	}
	/**
	 * Writes the grayImage as a .bmp file to disk. 
	 */
	public void writeBMPFile(String s) {
			ImageSaver saver = new ImageSaver();
			try {
				saver.saveBMP(s, getGrayImage().getBufferedImage());
				// Three files share the base name: for "out.bmp" this also writes "out_tr.bmp" and
				// "out.m".
				String basefilename = Extensions.getFileNameWithoutExtension(s);				
				saver.saveBMP(basefilename + "_tr.bmp", getTriangleImage().getBufferedImage());
				VTKWriter writer = new VTKWriter();
				// Depends on toMeshFilter set by convert, so it is only usable after a successful
				// construction.
				writer.writeTrimesh(new File(basefilename + ".m"), LeavesCollector.getLeaves(toMeshFilter.getTriangles()));
				
			} catch (IOException e) {
				// An IOException at any step skips the files not yet written.
				System.out.println ("couldn't write BMPfile to file:=" + s);
			}
		}
	
	/**
	 * to execute from the command line.
	 * @param args
	 */
	public static void main(String[] args) {
		//Option loading and configuration.
		Options options = new Options(args);  
		options.getSet().addOption("o", Options.Separator.BLANK);
		options.getSet().addOption("i", Options.Separator.BLANK);
		//Check and parse command line parameters.
		if (!options.check()) {
			System.out.println(options.getCheckErrors());
			System.out.println("usage:  -i infile -o outfile");
			System.exit(1);
		} 
		
		//retrieve values
		String infile = null;
		String outfile = null;
		
		//Saves the value behind the <tt>-i</tt> option into a String named <tt>infile</tt>.
		if (options.getSet().isSet("i")) {
			infile = options.getSet().getOption("i").getResultValue(0);
		}
		
		//Saves the value behind the <tt>-o</tt> option into a String named <tt>outfile</tt>.
		if (options.getSet().isSet("o")) {
			outfile = options.getSet().getOption("o").getResultValue(0);
		}
			
		//create the input file from the path to the infile, specified at commandline by the <tt>-i</tt> option.
		File f  = new File(infile);
		VTKToBmpConvertor converter = new VTKToBmpConvertor(f, TriangleImplType.INTERPOLOLATING);			
		converter.writeBMPFile(outfile);		
		}

	protected GrayImage getTriangleImage() {
		return triangleImage;
	}

	protected void setTriangleImage(GrayImage triangleImage) {
		this.triangleImage = triangleImage;
	}
	
}
