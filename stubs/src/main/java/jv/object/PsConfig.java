/*
 * Plain stand-in for the JavaView viewer, which no registry serves: what written files say about the
 * program that wrote them.
 */
package jv.object;

/**
 * These are fixed texts, not JavaView's real details.
 */
public class PsConfig {

	public static String getVersion() {
		return "0 (stand-in)";
	}

	public static String getCopyright() {
		return "a plain stand-in";
	}

	public static String getHomepage() {
		return "no homepage";
	}

	public static String getAuthors() {
		return "the nodic project";
	}
}
