/*
 * Fills panel backgrounds with a diagonal gradient between the look-and-feel colours
 * Panel.startBackground and Panel.endBackground. It then draws one translucent white curve across
 * it.
 */
package gui.Main;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.CubicCurve2D;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class BackgroundPainter extends SynthPainter{

    @Override
    public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w,int h) {
        Color startColor = UIManager.getColor("Panel.startBackground");
        Color endColor = UIManager.getColor("Panel.endBackground");
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(new GradientPaint(x, y, startColor, w, h, endColor));
        g2.fillRect(x, y, w, h);
        g2.setPaint(null);
        g2.setColor( new Color(255,255,255,120));
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The curve runs from the left edge a quarter of the way down to the right edge an eighth
        // down, using integer division. For h = 400 its ends are at y 100 and 50.
        g2.draw(new CubicCurve2D.Double(0.0,h/4,w/3,h/10,0.66*w,1.5*h,w,h/8));
        // Antialiasing is switched off again so later painting with this Graphics keeps the
        // previous setting.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

}
