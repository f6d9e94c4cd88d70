package gui.Main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import gui.Toolbars.MyFileChooser;
import gui.Widgets.MyTabbedPane;
import junit.framework.TestCase;

/**
 * Picks a small gray image in the window's file chooser, presses start and waits for the results.
 * Needs a display (xvfb-run). Quitting is not tested: it ends the JVM.
 */
public class TestStartUp extends TestCase {

	public void testEncodeShowsResultTabs() throws Exception {
		File bmp = new File(Files.createTempDirectory("gui").toFile(), "grijs.bmp");
		BufferedImage image = new BufferedImage(17, 17, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x < 17; x++)
			for (int y = 0; y < 17; y++)
				image.getRaster().setSample(x, y, 0, (x * 15 + y * y) % 256);
		ImageIO.write(image, "bmp", bmp);

		StartUp startUp = new StartUp();
		final MyFileChooser chooser = startUp.frame.getFileChooser();
		SwingUtilities.invokeLater(() -> chooser.openBox(1));
		for (int i = 0; i < 100 && !chooser.isShowing(); i++) Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(bmp); chooser.approveSelection(); });
		SwingUtilities.invokeAndWait(() -> { }); // openBox goes on once the dialog has closed
		assertTrue(startUp.frame.getInformatieTextBox().getText().contains("dimensions:= 17.0 x 17.0"));

		final JButton start = (JButton) startUp.frame.getEncodeSettingsPanel().getComponent(0);
		SwingUtilities.invokeAndWait(() -> start.doClick());
		MyTabbedPane tabs = startUp.frame.getMyTabbedPane();
		for (int i = 0; i < 600 && tabs.getTabCount() < 5; i++) Thread.sleep(100);
		Thread.sleep(500); // lets the queued progress and button updates run

		assertEquals("grijs.bmp", tabs.getTitleAt(0));
		assertEquals(5, tabs.getTabCount());
		assertEquals(4, tabs.indexOfTab("JavaView"));
		assertEquals(3, tabs.indexOfTab("OpenGL"));
		assertEquals(100, startUp.frame.getProgressBar().getValue());
		assertTrue(start.getText().startsWith("Start"));
		SwingUtilities.invokeAndWait(() -> startUp.frame.dispose());
	}
}
