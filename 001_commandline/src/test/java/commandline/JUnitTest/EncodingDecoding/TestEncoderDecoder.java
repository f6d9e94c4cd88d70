/*
 * Runs one full encode and decode round trip on a single bitmap and compares the results by eye,
 * with no assertions. Command-line arguments are built as strings and passed to
 * NormalMeshEncoder.commandline, and that call alone is timed. The size of the .nob file it writes
 * is then logged and the encoder's reconstructed gray image is shown. That same .nob path goes to
 * a NormalMeshDecoder with a generic edge factory, whose decoded image is shown in a second
 * window.
 */
package commandline.JUnitTest.EncodingDecoding;

import commandline.Decoder.NormalMeshDecoder;
import commandline.Encoder.EncoderTypeSelector;
import commandline.Encoder.NormalMeshEncoder;
import commandline.Encoder.Timer;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.ImageTools.ImageViewer;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;

import junit.framework.TestCase;

import testbench.Paths;

public class TestEncoderDecoder extends TestCase
{

	public void testCoderDecoder()
			throws FileNotFoundException
	{
		String separator= File.separator;
		final String imageName= "struve";
		int iterations= 50;

		String imagePath= Paths.getPathToImageDB() + separator +  imageName + ".bmp";
		int compressionType= EncoderTypeSelector.GENERIC_COMPRESSION;

		String outputDir= "E:"+ separator + "subversion_sandbox" + separator + "NODICVI" + separator +"output"+separator;
		
		// Every option value is made a String by concatenating it with "". The compression type
		// goes through getNameForCompressionType, so the parser receives its name rather than the
		// int constant.
		String args[]= { "-i", imagePath + "", "-o", outputDir + "", "-n", imageName + "", "-IT", 1 + "",
				"-stop", 30000+"", "-snij", 0 + "","-Con",2+"" , "-compressiontype", EncoderTypeSelector.getNameForCompressionType(compressionType),
				"-maxr", 12 +"","-Wnr", 2+"","-Wnt", 1+""};

		NormalMeshEncoder encoder= null;
		try
		{
			// tic and tac bracket only the encoder call, so the printed time leaves out file size
			// lookup, decoding and display.
			Timer t= new Timer();
			t.tic();
			encoder= NormalMeshEncoder.commandline(args);
			System.out.println(t.tac());
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}


		// Output dir and name are joined with no separator between them. This relies on
		// getOutputDir ending in a separator, as the outputDir passed with "-o" does.
		String pathToNobFile= encoder.getConfiguration().getOutputDir() + encoder.getConfiguration().getOutputName() + ".nob";
		Debug.print("File size = " + new File(pathToNobFile).length() );
		
		new ImageViewer().show(encoder.getTriangleStorage().getFullGrayImage().getBufferedImage().getRaster(), "reconstructed");
		
		   GenericEdgeConstructorTriangleMakerFactory factory= new GenericEdgeConstructorTriangleMakerFactory();
		// The decoder works only from the .nob file, so the encoder must have finished writing it
		// before perform runs.
		NormalMeshDecoder decoder= new NormalMeshDecoder(pathToNobFile,factory);
		decoder.perform();
		new ImageViewer().show(decoder.getTriangleStorage().getFullGrayImage().getBufferedImage().getRaster(), "reconstructed from decoded stream");
	
	

	}

	/**
	 * Lets the round trip run as a plain program, outside a JUnit runner.
	 */
	public static void main(String[] args) throws FileNotFoundException
	{
		new TestEncoderDecoder().testCoderDecoder();
	}
}
