/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a geometry of polygons built vertex
 * by vertex and element by element.
 */
package jv.geom;

import java.util.ArrayList;

import jv.project.PgGeometry;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgElementSet extends PgGeometry {

	private ArrayList<PdVector> m_vertex = new ArrayList<PdVector>();
	private ArrayList<PiVector> m_element = new ArrayList<PiVector>();

	public PgElementSet(int dim) {
		super(dim);
	}

	public void addVertex(PdVector vertex) {
		m_vertex.add(vertex);
	}

	/** The element holds indices into the vertices in the order they were added. */
	public void addElement(PiVector element) {
		m_element.add(element);
	}

	public PdVector[] getVertices() {
		return m_vertex.toArray(new PdVector[0]);
	}

	public PiVector[] getElements() {
		return m_element.toArray(new PiVector[0]);
	}
}
