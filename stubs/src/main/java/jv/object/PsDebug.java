/*
 * Plain stand-in for the JavaView viewer, which no registry serves: debug messages.
 */
package jv.object;

public class PsDebug {

	public static void warning(String message) {
		System.err.println("Warning: " + message);
	}
}
