/*
 * Plain stand-in for the JavaView viewer, which no registry serves: file helpers.
 */
package jv.object;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class PsUtil {

	/** A reader on the file, or null when it cannot be opened. */
	public static BufferedReader open(String fileName) {
		try {
			return new BufferedReader(new FileReader(fileName));
		} catch (IOException e) {
			return null;
		}
	}

	/** The file name without its folders and its extension, e.g. "a/b/cube.ma" gives "cube". */
	public static String getFileBaseName(String fileName) {
		String name = new java.io.File(fileName).getName();
		int punt = name.lastIndexOf('.');
		return punt > 0 ? name.substring(0, punt) : name;
	}
}
