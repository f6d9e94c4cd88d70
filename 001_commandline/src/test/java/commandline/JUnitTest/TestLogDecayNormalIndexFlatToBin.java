/*
 * Runs the whole command-line encoder on an image, then reads its binary output back and decodes
 * it. The encoder is built from a flag/value argument array. Its configuration is then passed to
 * both the reader and the decoder. Reading must finish before the decoder gets the mesh it
 * rebuilt. The test makes no assertions, so it passes unless a step throws.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.CommitDataStructure;
import commandline.Decoder.BreathFirstDecoder;
import commandline.Encoder.NormalMeshEncoder;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.binToFilePackage.BinaryFeed;
import commandline.binToFilePackage.MyTestDataInputStream;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;

import junit.framework.TestCase;

public class TestLogDecayNormalIndexFlatToBin extends TestCase {
	
	/**
	 * Encodes the image, then reads the binary output back and decodes it.
	 */
	public void testWriteToReadableFile() {
		String SEP = File.separator;
		String pic = "C:"+SEP + "hor_3.jpg";
		String out_put = "C:"+SEP +"TEST";
		Debug.print(pic);
		Debug.print(out_put);
		// Arguments come in flag/value pairs. The -o directory and the -n name together decide
		// where the read step below looks for the encoded file.
		String[] args = new String[]{"-i",""+pic,
									 "-o",""+out_put,
									 "-n","test",
									 "-IT","1",					
									 "-e","300",
									 "-K","280",
									 "-N","80",
									 "-L","75",
									 "-D","12",
									 "-Wnr","2"};
		for(String s: args){
			Debug.print(s);
		}
		NormalMeshEncoder nme = null;
		try {
			nme = NormalMeshEncoder.commandline(args);
		} catch (FileNotFoundException e) {
			// Wrapped unchecked so the test method needs no throws clause, and a missing input
			// file fails the test at once.
			throw new RuntimeException(e);
		}
		MyTestDataInputStream stream = null;
		try {
			// The stream reads the encoder's output and gets a second file in the same directory
			// to print to.
			stream = new MyTestDataInputStream(new 
					FileInputStream(out_put+""+SEP+"test.nob"),
					new PrintStream(out_put+""+SEP+"test.nobDECREAD"));
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
		
		GenericEdgeConstructorTriangleMakerFactory factory = new  GenericEdgeConstructorTriangleMakerFactory();
		// The feed takes the encoder's own configuration, so it reads with the same settings that
		// were used to write.
		BinaryFeed bf = new BinaryFeed(factory, stream,nme.getConfiguration());
		// Must run before getDecoderMesh, which hands the decoder the mesh this read produced.
		bf.read();
		
		CommitDataStructure dataStructure = new CommitDataStructure();
		new BreathFirstDecoder(factory, 
                           	   bf, 
                           	   bf.getDecoderMesh(), 
                           	   dataStructure,
                           	   nme.getConfiguration()).decode();
	}
	
	/**
	 * Runs the test outside of JUnit.
	 * @param args
	 */
	public static void main(String[] args){
		// Calling the test method directly skips the JUnit runner, and with it setUp, which this
		// class does not override.
		TestLogDecayNormalIndexFlatToBin t =new TestLogDecayNormalIndexFlatToBin();
		t.testWriteToReadableFile();
	}	

}
