/*
 * Plain stand-in for the JavaView viewer, which no registry serves: reads an XML text into a tree.
 */
package jv.loader;

import java.io.BufferedReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class PsXmlLoader {

	/** The parsed document, or null when the text is not well-formed XML. */
	public static Document read(BufferedReader in) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(in));
		} catch (Exception e) {
			return null;
		}
	}
}
