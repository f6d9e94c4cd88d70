package commandline.binToFilePackage.iterators;

import java.util.ArrayList;

/**
 * Class which strips off elements from current tesselation street iteration.
 */
public class TesselationIterator {
	/**
	 * The list is held by reference, not copied, so taking values here also empties the caller's
	 * list.
	 */
	ArrayList<String> originalCodeWords;

	public TesselationIterator(ArrayList<String> originalCodeWords) {
		this.originalCodeWords = originalCodeWords;
	}

	/**
	 * Takes the head of the list; an empty list throws IndexOutOfBoundsException.
	 */
	public String getNextTesselationValue() {
		return originalCodeWords.remove(0);
	}
	
	
}
