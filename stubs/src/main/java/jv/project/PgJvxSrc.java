/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a geometry as loaders exchange it,
 * with vertices, elements (polygons of vertex indices), optional element and vertex textures,
 * and the element neighbours computed from the elements.
 */
package jv.project;

import java.util.HashMap;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgJvxSrc extends PgGeometry {

	protected PdVector[] m_vertex = new PdVector[0];
	protected PiVector[] m_element = new PiVector[0];
	protected PiVector[] m_neighbour;
	protected PdVector[][] m_elementTexture;
	protected PdVector[] m_vertexTexture;
	protected String m_textureImageName;

	public PgJvxSrc(int dim) {
		super(dim);
	}

	public void setVertices(PdVector[] vertex) {
		m_vertex = vertex;
	}

	public PdVector[] getVertices() {
		return m_vertex;
	}

	public int getNumVertices() {
		return m_vertex.length;
	}

	/** New elements drop the neighbours computed for the old ones. */
	public void setElements(PiVector[] element) {
		m_element = element;
		m_neighbour = null;
	}

	public PiVector[] getElements() {
		return m_element;
	}

	public PiVector getElement(int i) {
		return m_element[i];
	}

	public int getNumElements() {
		return m_element.length;
	}

	/** One texture coordinate per corner of each element. */
	public void setElementTextures(PdVector[][] texture) {
		m_elementTexture = texture;
	}

	public PdVector[][] getElementTextures() {
		return m_elementTexture;
	}

	/** Element textures are shown once they are set. */
	public boolean isShowingElementTexture() {
		// This is derived from whether textures are set; JavaView keeps a flag of its own,
		// switched by showElementTexture.
		return m_elementTexture != null;
	}

	/** One texture coordinate per vertex. */
	public void setVertexTextures(PdVector[] texture) {
		m_vertexTexture = texture;
	}

	public PdVector[] getVertexTextures() {
		return m_vertexTexture;
	}

	public boolean isShowingVertexTexture() {
		return m_vertexTexture != null;
	}

	public void setTextureImageName(String name) {
		m_textureImageName = name;
	}

	public String getTextureImageName() {
		return m_textureImageName;
	}

	/** The stand-in draws nothing, so there is no vertex display to switch. */
	public void showVertices(boolean flag) {
	}

	/**
	 * Neighbour j of element i is the element across the edge from its corner j+1 to corner j+2
	 * (for a triangle the edge opposite corner j), or -1 at a boundary.
	 */
	public PiVector[] getNeighbours() {
		assureNeighbours();
		return m_neighbour;
	}

	/** Computes the neighbours from the elements unless they are known already. */
	public void assureNeighbours() {
		if (m_neighbour != null) return;
		m_neighbour = new PiVector[m_element.length];
		// edge "low high" -> {element, corner} of the first element seen with it
		HashMap<String, int[]> open = new HashMap<String, int[]>();
		for (int i = 0; i < m_element.length; i++) {
			int[] e = m_element[i].m_data;
			m_neighbour[i] = new PiVector(e.length);
			for (int j = 0; j < e.length; j++) {
				int a = e[(j + 1) % e.length], b = e[(j + 2) % e.length];
				int[] other = open.remove(Math.min(a, b) + " " + Math.max(a, b));
				if (other == null) {
					open.put(Math.min(a, b) + " " + Math.max(a, b), new int[] {i, j});
					m_neighbour[i].m_data[j] = -1;
				} else {
					m_neighbour[i].m_data[j] = other[0];
					m_neighbour[other[0]].m_data[other[1]] = i;
				}
			}
		}
	}
}
