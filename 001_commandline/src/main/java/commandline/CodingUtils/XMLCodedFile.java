/*
 * Stores every code word twice: once in the plain list of CodedFile, and once as three entries
 * (opening tag, word, closing tag) in a tag list, with the tag named after the store method used.
 * print shows the plain list first, then the tagged list.
 */
package commandline.CodingUtils;

import commandline.debuggingCode.Debug;

import java.util.ArrayList;

/**
* CodedFile die de codewoorden daarnaast ook met XML tags bijhoudt.
*/

public class XMLCodedFile extends CodedFile {

	private ArrayList<String> xmlcodewoorden;
	
	public XMLCodedFile(int size){
		super(size);
		// Capacity is 3*size because each word adds three entries. For example, "0101" from
		// storeTesselation adds "<tesselation>", "0101" and "</tesselation>".
		this.xmlcodewoorden=new ArrayList<String>(3*size);
	}

	public void storeOffset(String s) {
		addString(s, "normaloffset");
	}
	public void storeVerticalOffset(String string) {
		addString(string, "vertikaloffset");
	}
	public void storeTesselation(String string) {
		addString(string, "tesselation");
	}

	@Override
	public void addString(String s, String context){
		super.addString(s);
		addXMLString(s, context);
	}
	
	private void addXMLString(String s, String context) {
		xmlcodewoorden.add("<"+context+">");
		xmlcodewoorden.add(s);
		xmlcodewoorden.add("</"+context+">");
	}

	public void print() {
		super.print();
		for(String s: xmlcodewoorden){
			Debug.print(s);
		}
	}
}
