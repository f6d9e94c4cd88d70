/*
 * Turns an integer pixel-type code from 0 to 6 into a new strategy object built from the given
 * configuration, and turns the same codes into their constant names for reports. For a code
 * outside that range, both lookups print a message and end the process with exit status -1, so
 * callers are not handed null. getNbrofTypes lets callers loop over every code.
 */
package commandline.factories;

import commandline.Encoder.SnijPixelFunctieWaardeSlopeStrategy;
import commandline.Encoder.SnijPixelFunctieWaardenStrategy;
import commandline.Encoder.SnijPixelMedianValueStrategy;
import commandline.Encoder.SnijPixelPiercingWaardeSlopeStrategy;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.Encoder.TwoValuedSnijPixelFunctieWaardeSlopeStrategy;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.NormalMeshAlgorithm.SnijpixelAlternateSubdivision;
import commandline.debuggingCode.Debug;

/**
 * Builder for different strategies to measure the value observed by 
 * piercing a pixel.
 */
public class SnijPixelStrategyBuilder {
	
	/**
	 * The codes run without gaps from 0 to 6, so a loop from 0 up to getNbrofTypes() visits each
	 * type once; adding a type takes a new constant, a case in both switches and a higher count.
	 */
	public static final int PIERCING_WAARDE_TYPE = 0;
	public static final int FUNCTIE_WAARDE_TYPE = 1;
	public static final int ALTERNATE_SUBDIVISION = 2;
	public static final int SLOPE_PIERCING = 3;
	public static final int SLOPE_FUNCTION = 4;
	public static final int TWO_VALUE_FUNCTION = 5;
	public static final int MEDIAN_VALUE_TYPE = 6;
	
	/**
	 * Each call builds a fresh strategy; no instance is cached or shared between calls.
	 */
	public static SnijPixelStrategy makeSnijPixelStrategy(int pixelType, Configuration config) {
		switch(pixelType){
		case PIERCING_WAARDE_TYPE:
			return new SnijPixelPiercingWaardeStrategy(config);
		case FUNCTIE_WAARDE_TYPE:
			return new SnijPixelFunctieWaardenStrategy(config);
		case ALTERNATE_SUBDIVISION:
			return new SnijpixelAlternateSubdivision(config);
		case SLOPE_PIERCING:
			return new SnijPixelPiercingWaardeSlopeStrategy(config);
		case SLOPE_FUNCTION:
			return new SnijPixelFunctieWaardeSlopeStrategy(config);
		case TWO_VALUE_FUNCTION:
			return new TwoValuedSnijPixelFunctieWaardeSlopeStrategy(config);
		case MEDIAN_VALUE_TYPE:
			return new SnijPixelMedianValueStrategy(config);
		default:
			Debug.print("error in SnijPixelStrategyBuilder.makeSnijPixelStrategy()");
			System.exit(-1);
		}
		return null;
	}

	public static String getNameForPiercingPixelType(int configPixelType) {
		switch(configPixelType){
		case PIERCING_WAARDE_TYPE:
			return "PIERCING_WAARDE_TYPE";
		case FUNCTIE_WAARDE_TYPE:
			return "FUNCTIE_WAARDE_TYPE";
		case ALTERNATE_SUBDIVISION:
			return "ALTERNATE_SUBDIVISION";
		case SLOPE_PIERCING:
			return "SLOPE_PIERCING";
		case SLOPE_FUNCTION:
			return "SLOPE_FUNCTION";
		case TWO_VALUE_FUNCTION:
			return "TWO_VALUE_FUNCTION";
		case MEDIAN_VALUE_TYPE:
			return "MEDIAN_VALUE_TYPE";
		}
		Debug.print("could not name the PiercingPixelType");
		System.exit(-1);
		return null;
	}

	/**
	 * This count is kept in step with the seven type constants by hand; it does not read them.
	 */
	public static int getNbrofTypes() {
		return 7;
	}

}
