/*
 * Panel of three OpenGLButton checkboxes for mesh view, 3D and axis display, each bound to the
 * shared renderer and canvas. It also handles item events from OrthographicsButton by setting the
 * camera's orthographic mode.
 */
package gui.Widgets;

import commandline.debuggingCode.Debug;

import gui.OpenGL.TestRenderer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.jogamp.opengl.awt.GLCanvas;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class OpenGLSettingsPanel extends JPanel implements ItemListener {
  GridBagLayout gridBagLayout ;
  GridBagConstraints gridBagConstraints;
  OpenGLButton meshViewOpenGLButton;
  OpenGLButton show_ZOpenGLButton;
  OpenGLButton show_axisButton;
  JCheckBox OrthographicsButton;
  TestRenderer renderer;
  GLCanvas canvas;

  public OpenGLSettingsPanel ( TestRenderer renderer , GLCanvas canvas)
    {
      this.renderer = renderer;
      this.canvas = canvas;
      this.meshViewOpenGLButton = new OpenGLButton(renderer, TestRenderer.MESHVIEW, "meshgrid" , canvas );
      this.show_ZOpenGLButton = new OpenGLButton( renderer, TestRenderer.SHOW_3D ,"show 3D", canvas);
      this.show_axisButton = new OpenGLButton(renderer, TestRenderer.SHOW_AXIS, "show axis", canvas);
      this.gridBagLayout = new GridBagLayout();
      this.gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      this.setLayout(gridBagLayout);
      // One constraints object is reused; setConstraints stores a copy, and with the default
      // relative grid position each checkbox is placed to the right of the previous one.
      gridBagLayout.setConstraints(meshViewOpenGLButton, gridBagConstraints);
      this.add(meshViewOpenGLButton);
      gridBagLayout.setConstraints(show_ZOpenGLButton, gridBagConstraints);
      this.add(show_ZOpenGLButton);
      gridBagLayout.setConstraints(show_axisButton, gridBagConstraints);
      this.add(show_axisButton);
    }

    public void itemStateChanged (ItemEvent ev)
    {
        // Only events from OrthographicsButton are acted on; its selected state is passed to the
        // camera and the canvas is repainted.
        if (ev.getSource() == OrthographicsButton)
        {
          Debug.print("OrthographicsButton.isSelected()= "+OrthographicsButton.isSelected() );
          renderer.getCamera().setOrthograpics(OrthographicsButton.isSelected());
          canvas.repaint();
        }
    }

}
