/*
 * Plain stand-in for the JavaView viewer, which no registry serves: parsing helpers for loaders.
 */
package jv.loader;

import java.io.IOException;
import java.io.StreamTokenizer;

public class PgLoader {

	/** Reads the next token, which must be a number. */
	public static double parseDouble(StreamTokenizer parser) throws IOException {
		if (parser.nextToken() != StreamTokenizer.TT_NUMBER) throw new IOException("number expected, " + parser);
		return parser.nval;
	}
}
