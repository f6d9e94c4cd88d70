/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a vector of doubles.
 */
package jv.vecmath;

public class PdVector {

	public double[] m_data;

	public PdVector(int dim) {
		m_data = new double[dim];
	}

	public PdVector(double x, double y) {
		m_data = new double[] {x, y};
	}

	public PdVector(double x, double y, double z) {
		m_data = new double[] {x, y, z};
	}

	public void setConstant(double value) {
		java.util.Arrays.fill(m_data, value);
	}
}
