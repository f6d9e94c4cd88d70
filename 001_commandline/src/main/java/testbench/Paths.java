/*
 * Holds fixed folder locations on drive E for the image database and for output, built with the
 * platform's file separator. Only the image-database path ends with a separator, so file names can
 * be appended to it directly.
 */
package testbench;

import java.io.File;

public class Paths {
	private static String separator = File.separator;
	
	private static String pathToImageDB	= "E:"+ File.separator +"ImageDB" + separator;
	
	private static String pathToOutput     = "E:" + File.separator 
											 + "subversion_sandbox" + File.separator 
											 + "NODICVI" + File.separator + "output";
	
	public static final String pathToRateDistortionOutput = "E:" + separator + "subversion_sandbox" + separator + "Nodic_Gui" + separator + "output";

	public static String getPathToImageDB() {
		return pathToImageDB;
	}
	public static String getPathToOutput() {
		return pathToOutput;
	}
	
}
