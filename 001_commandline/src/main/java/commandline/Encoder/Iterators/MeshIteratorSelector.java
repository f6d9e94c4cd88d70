/*
 * Turns the integer iterator code from the configuration into a concrete refinement class, prints
 * the code table for command-line help, and gives each code a name and a stop-value range. Each
 * method handles an unknown code differently. getMeshIterator prints a message and falls back to
 * the error-driven base iterator, getNameForMeshIteratorType ends the process with status -1, and
 * getRange prints a message and returns null.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;
import commandline.debuggingCode.Debug;

import java.io.PrintStream;

public class MeshIteratorSelector {
	/**
	 * Codes 0 to 5 must stay in step with getNbrOfIterators, the cases in
	 * getNameForMeshIteratorType and getRange.
	 */
	public final static int UNTIL_ERROR_REACHED=0;
	public final static int UNTIL_NUMBER_OF_TRIANGLES_REACHED=1;
	public final static int UNTIL_NUMBER_OF_EDGES_REACHED=2;
	public final static int UNTIL_CERTAIN_MINIMAL_PSNR_REACHED=3;
	public final static int RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED=4;
	public final static int RECURSIVE_UNTIL_LEVEL_REACHED=5;
/**
 * Prints the constants' current values, so the help text follows any renumbering.
 */
static public void getHelp(PrintStream c){
		c.println("      UNTIL_ERROR_REACHED:= "+UNTIL_ERROR_REACHED);
		c.println("      UNTIL_NUMBER_OF_TRIANGLES_REACHED:= "+UNTIL_NUMBER_OF_TRIANGLES_REACHED);
		c.println("      UNTIL_NUMBER_OF_EDGES_REACHED:= "+UNTIL_NUMBER_OF_EDGES_REACHED);
		c.println("      UNTIL_CERTAIN_MINIMAL_PSNR_REACHED:= "+UNTIL_CERTAIN_MINIMAL_PSNR_REACHED);
		c.println("      RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED:= "+RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED);
		c.println("      RECURSIVE_UNTIL_LEVEL_REACHED:= "+RECURSIVE_UNTIL_LEVEL_REACHED);

	}
/**
 * A fixed count: with codes 0 to 5, looping from 0 to this value minus one reaches each named
 * case.
 */
public static int getNbrOfIterators(){
	return 6;
}

	/**
	 * Every case passes the same arguments in the same order; only the class that gets built
	 * differs.
	 */
	static public GreatestErrorFirstMeshIterator getMeshIterator(Program program, Configuration configuration, EncoderMesh mesh, DataStructure dataStructure,SnijPixelStrategy pixelStrategy,ConnectieCriterium connectieCriterium,EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory){

	switch(configuration.getIteratorType()){
	case UNTIL_ERROR_REACHED:return new GreatestErrorFirstMeshIterator(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	case UNTIL_NUMBER_OF_TRIANGLES_REACHED:return new GreatestErrorFirstIteratorUntilNTriangles(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	case UNTIL_NUMBER_OF_EDGES_REACHED:return new GreatestErrorFirstWithNCoefficients(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	case UNTIL_CERTAIN_MINIMAL_PSNR_REACHED:return new GreatestErrorFirstWithMinPSNR(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	case RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED :return new RecursiveIteratorUntilNTriangles(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	case RECURSIVE_UNTIL_LEVEL_REACHED:return new RecursiveUntillLevel(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
			
	
	// The message has no line break, and a wrong code still runs under the error-driven rule
	// instead of failing.
	default:System.out.print("geen voorkeur ingesteld voor MeshIterator");return new GreatestErrorFirstMeshIterator(program,mesh, dataStructure, pixelStrategy, connectieCriterium,configuration, edgeConstructorTriangleMakerFactory);
	
	
	}
}
	public static String getNameForMeshIteratorType(int m){
		switch(m){
		case UNTIL_ERROR_REACHED:return "UNTIL_ERROR_REACHED";
		case UNTIL_NUMBER_OF_TRIANGLES_REACHED:return "UNTIL_NUMBER_OF_TRIANGLES_REACHED";
		case UNTIL_NUMBER_OF_EDGES_REACHED:return "UNTIL_NUMBER_OF_EDGES_REACHED";
		case UNTIL_CERTAIN_MINIMAL_PSNR_REACHED:return "UNTIL_CERTAIN_MINIMAL_PSNR_REACHED";
		case RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED:return "RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED";
		case RECURSIVE_UNTIL_LEVEL_REACHED:return "RECURSIVE_UNTIL_LEVEL_REACHED";
			
	
			
		
		// System.exit does not return normally, so the null return is never reached; it only gives
		// this branch a return statement.
		default:Debug.print("could not name the MeshIteratorType");System.exit(-1);return null;
	
		
		}
	}
	/**
	 * Returns a new {lower, upper} pair per code, in the unit its iterator compares against the
	 * stop value. That is the error norm for 0, the triangle count for 1 and 4, the edge count for
	 * 2, and PSNR for 3.
	 */
	public static int[] getRange(int m){
		switch(m){
		
		case UNTIL_ERROR_REACHED :return new int[]{0,80};
		case UNTIL_NUMBER_OF_TRIANGLES_REACHED :return new int[]{50,99000};
		case UNTIL_NUMBER_OF_EDGES_REACHED:return new int[]{50,9000};
		case UNTIL_CERTAIN_MINIMAL_PSNR_REACHED:return new int[]{15,70};
		case RECURSIVE_UNTIL_NUMBER_OF_TRIANGLES_REACHED:return new int[]{0,99000};
		case RECURSIVE_UNTIL_LEVEL_REACHED:return new int[]{0,49};
			
	
	// Callers get null here, so indexing the result without a check fails for unknown codes.
	default:System.out.print("geen voorkeur ingesteld voor MeshIterator-Range");return null;
	
		
		}

	}

}
