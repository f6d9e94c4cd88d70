/*
 * Drives the real main window from the test thread. Dialogs that block, the file chooser and the
 * saver, are opened through invokeLater and polled with sleeps until they show, while work on
 * components runs through invokeAndWait on the event thread. Three shorter tests check the menu's
 * fill-in of a Configuration, the drag angle of MouseRotation and the JavaView element set built
 * from a one-triangle .vtk file.
 */
package gui.Main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import commandline.NormalMeshAlgorithm.Configuration;
import gui.navigation.MouseRotation;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.LeavesCollector;
import commandline.dataToImage.EfficientPolygonRetriever;
import commandline.dataToImage.NodicPgElementSetMaker;
import commandline.dataToImage.VTKToMeshFilter;
import commandline.factories.SnijPixelStrategyBuilder;
import gui.Toolbars.MyFileChooser;
import gui.Toolbars.MyFileSaver;
import gui.Widgets.MyTabbedPane;
import jv.vecmath.PiVector;
import junit.framework.TestCase;

/**
 * Picks a small gray image in the window's file chooser, presses start and waits for the results,
 * saves them as a .nob with Save As and again with Save, then opens that .nob and decodes it.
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
		// openBox returns only once the dialog closes, so invokeAndWait here would block the test
		// thread that must approve the selection.
		SwingUtilities.invokeLater(() -> chooser.openBox(1));
		// Waits at most 100 times 100 ms, ten seconds, for the dialog to show.
		for (int i = 0; i < 100 && !chooser.isShowing(); i++) Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(bmp); chooser.approveSelection(); });
		SwingUtilities.invokeAndWait(() -> { }); // openBox goes on once the dialog has closed
		assertTrue(startUp.frame.getInformatieTextBox().getText().contains("dimensions:= 17.0 x 17.0\n"));

		// The start button is taken to be the panel's first component; the cast fails if it is
		// not.
		final JButton start = (JButton) startUp.frame.getEncodeSettingsPanel().getComponent(0);
		SwingUtilities.invokeAndWait(() -> start.doClick());
		MyTabbedPane tabs = startUp.frame.getMyTabbedPane();
		// Encoding goes on after doClick returns, so this waits up to sixty seconds for the fifth
		// tab.
		for (int i = 0; i < 600 && tabs.getTabCount() < 5; i++) Thread.sleep(100);
		Thread.sleep(500); // lets the queued progress and button updates run

		assertEquals("grijs.bmp", tabs.getTitleAt(0));
		assertEquals(5, tabs.getTabCount());
		assertEquals(4, tabs.indexOfTab("JavaView"));
		assertEquals(3, tabs.indexOfTab("OpenGL"));
		assertEquals(100, startUp.frame.getProgressBar().getValue());
		// The button reads Start again only once the run has finished.
		assertTrue(start.getText().startsWith("Start"));

		final MyFileSaver saver = startUp.frame.getMyFileSaver();
		final File info = new File(bmp.getParentFile(), "grijs.info"); // written after the .nob
		clickMenu(startUp, "Save As...");
		for (int i = 0; i < 100 && !saver.isShowing(); i++) Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
			for (FileFilter filter : saver.getChoosableFileFilters())
				if (filter.getDescription().equals("nob-file")) saver.setFileFilter(filter);
			saver.setSelectedFile(new File(bmp.getParentFile(), "grijs"));
			saver.approveSelection();
		});
		for (int i = 0; i < 100 && !info.exists(); i++) Thread.sleep(100);
		// Deleting the .info lets the plain Save below be seen by the file coming back.
		assertTrue(info.delete());
		clickMenu(startUp, "Save");
		for (int i = 0; i < 100 && !info.exists(); i++) Thread.sleep(100);
		assertTrue(info.exists());

		// The .nob just saved is opened through openBox(0) for decoding.
		SwingUtilities.invokeLater(() -> chooser.openBox(0));
		for (int i = 0; i < 100 && !chooser.isShowing(); i++) Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(new File(bmp.getParentFile(), "grijs.nob")); chooser.approveSelection(); });
		SwingUtilities.invokeAndWait(() -> { });
		final JButton decode = (JButton) startUp.frame.getDecoderSettingsPanel().getComponent(0);
		SwingUtilities.invokeAndWait(() -> decode.doClick());
		// Decoding counts as finished once a JavaView tab appears.
		for (int i = 0; i < 600 && tabs.indexOfTab("JavaView") < 0; i++) Thread.sleep(100);
		Thread.sleep(500);
		assertTrue(tabs.indexOfTab("JavaView") > 0);
		assertTrue(decode.getText().startsWith("Start"));
		SwingUtilities.invokeAndWait(() -> startUp.frame.dispose());
	}

	/** Clicks the File menu's item with this text; returns without waiting for a dialog. */
	private static void clickMenu(StartUp startUp, String text) {
		// getItem gives null for a separator, hence the null check below.
		JMenu file = startUp.frame.getMenuExample().getMenu(0);
		for (int i = 0; i != file.getItemCount(); i++)
			if (file.getItem(i) != null && file.getItem(i).getText().equals(text))
				SwingUtilities.invokeLater(file.getItem(i)::doClick);
	}

	public void testMenuFillsInPiercingStrategy() throws Exception {
		StartUp startUp = new StartUp();
		Configuration configuration = new Configuration();
		// With no menu choice made, the menu writes the function-value piercing strategy into the
		// configuration.
		startUp.frame.getMenuExample().fillInConfiguration(configuration);
		assertEquals(SnijPixelStrategyBuilder.FUNCTIE_WAARDE_TYPE, configuration.getSnijPixelStrategyTYPE());
		SwingUtilities.invokeAndWait(() -> startUp.frame.dispose());
	}

	/** A drag longer than the sphere's diameter turns half a turn. */
	public void testLongDragRotatesHalfATurn() {
		MouseRotation rotation = new MouseRotation(500f);
		rotation.setbeginClick(0, 0);
		rotation.seteindClick(0, 1200);
		assertEquals(Math.PI, rotation.getHoek(), 1e-6);
	}

	/** The JavaView tab's element set: every element's corners are its own triangle's vertices. */
	public void testElementSetUsesEachVertex() throws Exception {
		File vtk = new File(Files.createTempDirectory("gui").toFile(), "one.vtk");
		// Three points with heights 10, 20 and 30, and one polygon with corners 0, 1 and 2.
		Files.write(vtk.toPath(), "POINTS 3 float\n0 0 10\n4 0 20\n0 4 30\nPOLYGONS 1 4\n3 0 1 2\n".getBytes());
		// The .vtk becomes triangles, LeavesCollector takes their leaves, and the retriever builds
		// its lists from them in makeDataStructures, which must run before the maker reads them.
		EfficientPolygonRetriever epr = new EfficientPolygonRetriever(LeavesCollector.getLeaves(new VTKToMeshFilter(vtk, TriangleImplType.INTERPOLOLATING).getTriangles()));
		epr.makeDataStructures();
		NodicPgElementSetMaker maker = new NodicPgElementSetMaker(epr);
		maker.makeElementSet();
		HashSet<Integer> used = new HashSet<Integer>();
		for (PiVector element : maker.getElPgElementSet().getElements())
			for (int index : element.m_data)
				used.add(index);
		// Distinct element indices equal the vertex count, so every vertex is some element's
		// corner as long as indices stay in range.
		assertEquals(maker.getElPgElementSet().getVertices().length, used.size());
	}
}
