/*
 * Checkbox tied to one renderer setting. It starts checked when the setting equals
 * TestRenderer.TRUE, and each toggle writes TRUE or FALSE back and repaints the canvas.
 */
package gui.Widgets;

import gui.OpenGL.TestRenderer;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.jogamp.opengl.awt.GLCanvas;
import javax.swing.JCheckBox;

public class OpenGLButton extends JCheckBox implements ItemListener
{

    private TestRenderer testRenderer;
    private int PROPERTY_TO_CHANGE;
    GLCanvas canvas;

    public OpenGLButton(TestRenderer testRenderer, int PROPERTY_TO_CHANGE, String Name, GLCanvas canvas)
    {
        this.canvas = canvas;
        this.testRenderer = testRenderer;
        this.PROPERTY_TO_CHANGE = PROPERTY_TO_CHANGE;
        setText(Name);
        // The listener is added before the initial setSelected, so a selection that changes the
        // box's state fires itemStateChanged and writes the same value back.
        addItemListener(this);
        // Adapt to the initial DisplayState
        if (testRenderer.getValueOfSetting(PROPERTY_TO_CHANGE) == TestRenderer.TRUE)
        {
            this.setSelected(true);
        }
        else
        {
            this.setSelected(false);
        }
    }

    public void itemStateChanged(ItemEvent ev)
    {
        int value;
        // Any state change other than DESELECTED maps to TestRenderer.TRUE.
        if(ev.getStateChange() == ItemEvent.DESELECTED)
            value = TestRenderer.FALSE;
        else
            value = TestRenderer.TRUE;

        testRenderer.changeSettings(PROPERTY_TO_CHANGE,value);
        // Make sure to issue a repaint after change of state
        canvas.repaint();
    }
}
