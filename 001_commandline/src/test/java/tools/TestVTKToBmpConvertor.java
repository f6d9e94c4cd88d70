/*
 * Makes a 40 × 24 gray image, runs the encoder on it without ending the JVM, saves its mesh as
 * .vtk and .m and its own reconstruction as .bmp, then runs VTKToBmpConvertor on the .vtk and
 * counts pixels that differ from that reconstruction. A second test feeds VTKToMeshFilter cut-off
 * files on a separate thread and expects an EOFException.
 */
package tools;

import commandline.Encoder.Mesh_Save_Type_Enumeration;
import commandline.Encoder.NormalMeshEncoder;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.dataToImage.VTKToMeshFilter;

import java.awt.image.BufferedImage;
import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * Encodes a small image, converts the encoder's .vtk with the tool and compares the gray image
 * with the encoder's own reconstruction. The non-.vtk path ends the JVM, so it is not tested here.
 */
public class TestVTKToBmpConvertor extends TestCase {

	public void testConvertsEncodedMesh() throws Exception {
		File dir = Files.createTempDirectory("vtk").toFile();
		BufferedImage b = new BufferedImage(40, 24, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != 40; x++)
			for (int y = 0; y != 24; y++)
				b.getRaster().setSample(x, y, 0, (int) (128 + 100 * Math.sin(x / 5.0) * Math.cos(y / 7.0)));
		ImageIO.write(b, "bmp", new File(dir, "img.bmp"));
		// a fixed number of triangles: every leaf is a triangle the .vtk can hold
		NormalMeshEncoder coder = NormalMeshEncoder.main_without_quiting(new String[] { "-i", new File(dir, "img.bmp").getAbsolutePath(), "-o", dir.getPath(), "-n", "mesh", "-IT", "1", "-stop", "6" });
		// The same stem gets mesh.vtk and mesh.m, then mesh.bmp, the encoder's reconstruction used
		// as the reference.
		coder.save(Mesh_Save_Type_Enumeration.VTK_AND_M, new File(dir, "mesh"));
		coder.save(Mesh_Save_Type_Enumeration.BMP, new File(dir, "mesh"));

		// The tool writes out.bmp, plus out_tr.bmp and out.m beside it, all checked to be
		// non-empty below.
		VTKToBmpConvertor.main(new String[] { "-i", new File(dir, "mesh.vtk").getPath(), "-o", new File(dir, "out.bmp").getPath() });
		for (String name : new String[] { "out.bmp", "out_tr.bmp", "out.m" })
			assertTrue(name, new File(dir, name).length() > 0);
		BufferedImage encoded = ImageIO.read(new File(dir, "mesh.bmp"));
		BufferedImage converted = ImageIO.read(new File(dir, "out.bmp"));
		assertEquals(40, converted.getWidth());
		assertEquals(24, converted.getHeight());
		// heights are read back as whole numbers, and the .vtk keeps neither the edge pixel lines
		// nor the triangles without an inner pixel, so a few pixels on the edges may differ
		int off = 0;
		for (int x = 0; x != 40; x++)
			for (int y = 0; y != 24; y++)
				if (Math.abs(encoded.getRaster().getSample(x, y, 0) - converted.getRaster().getSample(x, y, 0)) > 2)
					off++;
		// Fewer than 960 / 20 = 48 of the 960 pixels, five per cent, may be off.
		assertTrue(off + " pixels differ", off < 40 * 24 / 20);
	}

	/** A file without its polygon section, and one with fewer numbers than its point count. */
	public void testShortFileEndsReading() throws Exception {
		File dir = Files.createTempDirectory("vtk").toFile();
		// The first text has no POLYGONS section; the second gives 8 of the 9 point numbers.
		for (String text : new String[] { "POINTS 3 float\n0 0 0\n4 0 0\n0 4 0\n", "POINTS 3 float\n0 0 0\n4 0\n" }) {
			final File vtk = new File(dir, "short.vtk");
			Files.write(vtk.toPath(), text.getBytes());
			final Throwable[] thrown = new Throwable[1];
			// A daemon thread keeps a reader that never returns from holding up the test or the
			// JVM exit; join waits at most five seconds.
			Thread reader = new Thread(() -> {
				try {
					new VTKToMeshFilter(vtk, TriangleImplType.INTERPOLOLATING);
				} catch (Throwable e) {
					thrown[0] = e;
				}
			});
			reader.setDaemon(true);
			reader.start();
			reader.join(5000);
			// If the thread is still running or threw nothing, thrown[0] is null and instanceof
			// gives false.
			assertTrue(text, thrown[0] instanceof EOFException);
		}
	}
}
