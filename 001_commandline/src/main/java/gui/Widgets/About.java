/*
 * Opens a read-only HTML window that is centred over the parent frame and sized to a third of its
 * width and height. The window shows about.html from the working directory in a scroll pane. If
 * the page fails to load, the failure is only logged and the pane stays empty.
 */
package gui.Widgets;

import commandline.debuggingCode.Debug;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class About extends JFrame {

	public About(JFrame parent) {
		Rectangle r = parent.getBounds();
		Point p = new Point((int) r.getCenterX(), (int) r.getCenterY());
		Dimension d = new Dimension((int) r.getWidth() / 3, (int) r.getHeight() / 3);
		
		// Shifts the centre point to the top-left corner, so a 900x600 parent at the origin gives
		// a 300x200 box at (300,200).
		p.translate(-(int) (d.getWidth() / 2), -(int) (d.getHeight() / 2));
		
		r = new Rectangle(p, d);
		
		JEditorPane html = new JEditorPane();
		html.setEditable(false);

		try {
			String currentFolder = new File("").getAbsolutePath();
			// The page location is built from the process working directory, not from the location
			// of the class.
			String pat = "file:///" + currentFolder + File.separator + "about.html";
			Debug.print(pat);
			html.setPage(pat);
		} catch (IOException e) {
			Debug.print("Attempted to read a bad URL");
		}

		// put the HTML content on a scrollbar
		JScrollPane scroller = new JScrollPane(html);
		scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scroller.setPreferredSize(d);
		scroller.setMinimumSize(new Dimension(10, 10));

		// add the scrollbar
		this.getContentPane().add(scroller);

		// The frame takes the computed bounds directly.
		this.setBounds(r);
	}
}
