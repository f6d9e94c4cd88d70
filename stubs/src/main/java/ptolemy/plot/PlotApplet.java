/*
 * Stand-in for PtPlot's PlotApplet, which no registry serves: a small working replacement, an
 * applet that shows one Plot filling it.
 */
package ptolemy.plot;

import java.applet.Applet;
import java.awt.BorderLayout;

public class PlotApplet extends Applet {

	private Plot plot;

	/** Lays the applet out so the plot fills it; a plain Plot is shown until setPlot. */
	public void init() {
		// Reads no applet parameters, unlike PtPlot's init.
		setLayout(new BorderLayout());
		if (plot == null)
			setPlot(new Plot());
	}

	public void setPlot(Plot plot) {
		if (this.plot != null)
			remove(this.plot);
		this.plot = plot;
		add(plot, BorderLayout.CENTER);
		validate();
	}

	public Plot plot() {
		return plot;
	}
}
