/*
 * Abstract JPanel that makes subclasses handle item, action and property-change events; it adds no
 * state or behaviour of its own, only the three abstract methods.
 */
package gui.Widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public abstract class MyJPanel extends JPanel implements ItemListener,ActionListener,PropertyChangeListener {
	public abstract void actionPerformed(ActionEvent e);
	public abstract void itemStateChanged(ItemEvent i);
	public abstract void propertyChange(PropertyChangeEvent e);
}
