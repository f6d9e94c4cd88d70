/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a named geometry whose vertices have a
 * fixed dimension.
 */
package jv.project;

public abstract class PgGeometry implements PgGeometryIf {

	protected String m_name;
	protected int m_dim;

	protected PgGeometry(int dim) {
		m_dim = dim;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public int getDimOfVertices() {
		return m_dim;
	}

	/** The stand-in knows no geometry types. */
	public int getType() {
		return 0;
	}
}
