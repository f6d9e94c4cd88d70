/*
 * Counts integer samples in a fixed number of bins. It reports per-bin counts, the non-empty bins
 * in an inclusive index range, and the total count.
 */
package commandline.Distributions;

import java.util.ArrayList;

public class Histogram {
	int[] count;

	public Histogram(int size) {
		count = new int[size];
	}

	public int size() {
		return count.length;
	}

	/**
	 * Negative bins fold onto their absolute value, so -3 and 3 share a bin.
	 */
	public void addToBin(int bin) {
		count[Math.abs(bin)]++;
	}

	public int getN(int bin) {
		return count[bin];
	}

	public ArrayList<Integer> getNotEmptyBinsBetween(int beginIndex,
			int endIndex) {
		ArrayList<Integer> output = new ArrayList<Integer>();
		for (int i = beginIndex; i <= endIndex; i++) {
			if (count[i] != 0)
				output.add(i);
		}
		return output;
	}

	public int getPopulationCount() {
		int output = 0;
		for (int i = 0; i < count.length; i++) {
			output += count[i];
		}
		return output;
	}

}
