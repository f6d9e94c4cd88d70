/*
 * Keeps code words as strings in the order they are added. The three store methods and the
 * two-argument addString all end in the protected addString, so a subclass can route words
 * differently while they still land in the same list. hasSameContent compares two such lists
 * position by position.
 */
package commandline.CodingUtils;

import commandline.debuggingCode.Debug;

import java.util.ArrayList;

/**
 * File wordt genoteerd als ArrayList of Strings.
 */

public class CodedFile{
	private ArrayList<String> codewoorden;
	
	public CodedFile(int size){
		codewoorden=new ArrayList<String>(size);
	}

	/**
	 * ""+string turns a null argument into the text "null" before storing it, while
	 * storeTesselation stores the argument as given.
	 */
	public void storeOffset(String string) {
		addString(""+string);
	}
	public void storeVerticalOffset(String string) {
		addString(""+string);
	}
	public void storeTesselation(String string) {
		addString(string);
	}

	protected void addString(String string){
		codewoorden.add(string);
	}

	public ArrayList<String> getCodeWoorden() {
		return codewoorden;
	}

	/**
	 * The context is ignored here; XMLCodedFile overrides this overload to record it as well.
	 */
	public void addString(String string, String context){
		addString(string);
	}

	/**Vergelijkt de code van 2 files.
	 */
	public boolean hasSameContent(CodedFile file) {
		System.out.print("lengte deze file = "+codewoorden.size());
		Debug.print(" lengte andere file = "+file.getCodeWoorden().size());
		// Different lengths already make the result false, and the loop only walks the shorter
		// list, so extra trailing words are never printed one by one. Words are compared ignoring
		// case, so "AB" matches "ab".
		boolean b=codewoorden.size()==file.getCodeWoorden().size();
		for(int i=0; i!= Math.min(codewoorden.size(),file.getCodeWoorden().size());i++){
			String deze=codewoorden.get(i);
			if(!file.getCodeWoorden().get(i).equalsIgnoreCase(deze)){
				Debug.print("verschillend op locatie "+i+" andere file: "+file.getCodeWoorden().get(i));
				Debug.print("                             ; deze file: "+deze);
				b=false;
			}
		}
		return b;
	}

	public void print() {
		for(String s:codewoorden){
			Debug.print(s);
		}
	}
	
}
