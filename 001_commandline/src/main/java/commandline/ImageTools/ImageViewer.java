/*
 * Shows an image in a Swing window, either from a raster copied into an 8-bit grayscale
 * BufferedImage or from a PlanarImage drawn by ImageDisplay inside a panel.
 */
package commandline.ImageTools;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.media.jai.PlanarImage;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImageViewer {

    public void show(WritableRaster raster, String titel){
        int b = raster.getWidth();
        int h = raster.getHeight();

        // The image has one 8-bit gray band of the raster's width and height, and setData copies
        // the raster's samples into it.
        BufferedImage tmp = new BufferedImage(b,h,BufferedImage.TYPE_BYTE_GRAY);
        tmp.setData(raster);

        JFrame scene = new JFrame(titel);
        // Closing this window ends the whole program, not only the window.
        scene.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JLabel label= new JLabel(new ImageIcon(tmp));
        scene.getContentPane().add(label);

        scene.setBounds(0,0,b,h);
        scene.setVisible(true);
    }


    public void show(PlanarImage input, String titel){
        JFrame frame = new JFrame(titel);

        ImageDisplay id = new ImageDisplay(input);
        JPanel scene = new JPanel();
        scene.add(id);
        scene.setVisible(true);

        // The frame takes the image's bounds, so its position follows the image's minX and minY as
        // well as its size.
        frame.setBounds(input.getBounds());
        frame.getContentPane().add(scene);

        frame.setVisible(true);
    }
}
