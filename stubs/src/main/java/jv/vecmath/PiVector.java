/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a vector of ints, e.g. the vertex
 * indices of one element.
 */
package jv.vecmath;

public class PiVector {

	public int[] m_data;

	/** A vector of the given size, filled with 0. */
	public PiVector(int size) {
		m_data = new int[size];
	}

	public PiVector(int a, int b) {
		m_data = new int[] {a, b};
	}

	public PiVector(int a, int b, int c) {
		m_data = new int[] {a, b, c};
	}

	public int getSize() {
		return m_data.length;
	}
}
