/*
 * Stand-in for PtPlot's PlotApplication, which no registry serves: a small working replacement,
 * a window that shows one Plot, sized by the arguments "-width N" and "-height N".
 */
package ptolemy.plot;

import javax.swing.JFrame;

public class PlotApplication extends JFrame {

	public PlotApplication(Plot plot, String[] args) {
		super("Plot");
		int breedte = 500, hoogte = 300;
		// All other arguments are passed over, where PtPlot's reads data files named there.
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("-width"))
				breedte = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("-height"))
				hoogte = Integer.parseInt(args[i + 1]);
		}
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().add(plot);
		setSize(breedte, hoogte);
		setVisible(true);
	}
}
