/*
 * Stand-in for PtPlot's Plot, which no registry serves: a small working replacement that keeps
 * numbered data sets of points and paints them, each point joined to the one before it in its
 * data set when addPoint says so.
 */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;

public class Plot extends JPanel {

	private static final Color[] KLEUREN = { Color.RED, Color.BLUE, Color.GREEN.darker(),
			Color.MAGENTA, Color.ORANGE, Color.CYAN.darker(), Color.PINK, Color.GRAY };

	/** Per data set its points as {x, y, 1 if joined to the point before else 0}. */
	private final Map<Integer, List<double[]>> datasets = new TreeMap<Integer, List<double[]>>();
	private final Map<Integer, String> legendes = new TreeMap<Integer, String>();
	private double[] xRange = { 0, 1 };
	private double[] yRange = { 0, 1 };
	private boolean grid = true;
	private String marks = "none";

	public Plot() {
		setBackground(Color.WHITE);
	}

	public void setGrid(boolean grid) {
		this.grid = grid;
		repaint();
	}

	public void setXRange(double min, double max) {
		xRange = new double[] { min, max };
		repaint();
	}

	public void setYRange(double min, double max) {
		yRange = new double[] { min, max };
		repaint();
	}

	public double[] getXRange() {
		return xRange.clone();
	}

	/** "none" draws no marks; any other style a dot on every point. */
	public void setMarksStyle(String style) {
		marks = style;
		repaint();
	}

	public synchronized void addLegend(int dataset, String legend) {
		legendes.put(dataset, legend);
		repaint();
	}

	public synchronized void addPoint(int dataset, double x, double y, boolean connected) {
		List<double[]> punten = datasets.get(dataset);
		if (punten == null) {
			punten = new ArrayList<double[]>();
			datasets.put(dataset, punten);
		}
		punten.add(new double[] { x, y, connected ? 1 : 0 });
		repaint();
	}

	/** Removes the points of one data set; its legend stays. */
	public synchronized void clear(int dataset) {
		datasets.remove(dataset);
		repaint();
	}

	/** The points of one data set as {x, y, 1 if joined else 0}; empty if it has none. */
	public synchronized List<double[]> getPoints(int dataset) {
		List<double[]> punten = datasets.get(dataset);
		return punten == null ? new ArrayList<double[]>() : new ArrayList<double[]>(punten);
	}

	protected synchronized void paintComponent(Graphics g) {
		super.paintComponent(g);
		int marge = 40, b = getWidth() - 2 * marge, h = getHeight() - 2 * marge;
		g.setColor(Color.BLACK);
		g.drawRect(marge, marge, b, h);
		// There are always eleven labels at tenths of the range, where PtPlot picks round tick
		// values.
		for (int i = 0; i <= 10; i++) {
			int px = marge + b * i / 10, py = marge + h - h * i / 10;
			g.setColor(Color.BLACK);
			g.drawString(String.format("%.4g", xRange[0] + (xRange[1] - xRange[0]) * i / 10), px - 10, marge + h + 15);
			g.drawString(String.format("%.4g", yRange[0] + (yRange[1] - yRange[0]) * i / 10), 2, py + 4);
			if (grid) {
				g.setColor(Color.LIGHT_GRAY);
				g.drawLine(px, marge, px, marge + h);
				g.drawLine(marge, py, marge + b, py);
			}
		}
		int regel = 0;
		for (Map.Entry<Integer, String> legende : legendes.entrySet()) {
			g.setColor(kleur(legende.getKey()));
			g.drawString(legende.getValue(), marge + b - 120, marge + 15 * ++regel);
		}
		for (Map.Entry<Integer, List<double[]>> dataset : datasets.entrySet()) {
			g.setColor(kleur(dataset.getKey()));
			int vorigeX = 0, vorigeY = 0;
			boolean eerste = true;
			for (double[] p : dataset.getValue()) {
				int x = marge + (int) Math.round((p[0] - xRange[0]) / (xRange[1] - xRange[0]) * b);
				int y = marge + h - (int) Math.round((p[1] - yRange[0]) / (yRange[1] - yRange[0]) * h);
				if (p[2] != 0 && !eerste)
					g.drawLine(vorigeX, vorigeY, x, y);
				if (!"none".equals(marks))
					g.fillOval(x - 2, y - 2, 4, 4);
				vorigeX = x;
				vorigeY = y;
				eerste = false;
			}
		}
	}

	private static Color kleur(int dataset) {
		return KLEUREN[dataset % KLEUREN.length];
	}
}
