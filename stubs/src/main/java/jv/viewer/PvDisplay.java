/*
 * Plain stand-in for the JavaView viewer, which no registry serves: a component drawing the elements of
 * its geometries as outlines, projected on the x-y plane and scaled to fit; the selected
 * geometry is drawn in blue, the others in gray.
 */
package jv.viewer;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JComponent;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PvDisplay extends JComponent {

	private ArrayList<PgElementSet> m_geometries = new ArrayList<PgElementSet>();
	private PgElementSet m_selected;

	public void addGeometry(PgElementSet geom) {
		m_geometries.add(geom);
		repaint();
	}

	public void selectGeometry(PgElementSet geom) {
		m_selected = geom;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (PgElementSet geom : m_geometries) {
			for (PdVector v : geom.getVertices()) {
				minX = Math.min(minX, v.m_data[0]);
				maxX = Math.max(maxX, v.m_data[0]);
				minY = Math.min(minY, v.m_data[1]);
				maxY = Math.max(maxY, v.m_data[1]);
			}
		}
		if (minX > maxX) return;
		// a margin of 10 pixels on every side
		double scale = Math.min((getWidth() - 20) / Math.max(maxX - minX, 1e-9), (getHeight() - 20) / Math.max(maxY - minY, 1e-9));
		for (PgElementSet geom : m_geometries) {
			g.setColor(geom == m_selected ? Color.BLUE : Color.GRAY);
			PdVector[] vertex = geom.getVertices();
			for (PiVector elem : geom.getElements()) {
				int n = elem.getSize();
				int[] x = new int[n], y = new int[n];
				for (int k = 0; k < n; k++) {
					x[k] = 10 + (int) Math.round((vertex[elem.m_data[k]].m_data[0] - minX) * scale);
					y[k] = 10 + (int) Math.round((vertex[elem.m_data[k]].m_data[1] - minY) * scale);
				}
				g.drawPolygon(x, y, n);
			}
		}
	}
}
