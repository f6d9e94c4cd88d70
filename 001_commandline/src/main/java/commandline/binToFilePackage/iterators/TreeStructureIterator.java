/*
 * Hands out the strings of the given list front first, removing each one from that same list
 * rather than from a copy.
 */
package commandline.binToFilePackage.iterators;

import java.util.ArrayList;

public class TreeStructureIterator  {
	ArrayList<String> treelist;
	
	public TreeStructureIterator(ArrayList<String> treelist) {
		this.treelist = treelist;
	}
	
	public String getNextBitValue()
	{
		return treelist.remove(0);
	}
	
}
