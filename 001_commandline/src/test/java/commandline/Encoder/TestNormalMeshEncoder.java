package commandline.Encoder;

import commandline.Decoder.NormalMeshDecoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * Encodes a small non-square image from the command line, with and without a Delaunay base mesh,
 * and decodes the .nob again.
 */
public class TestNormalMeshEncoder extends TestCase {

	private File dir;
	private File image;

	protected void setUp() throws Exception {
		dir = Files.createTempDirectory("nob").toFile();
		image = new File(dir, "img.bmp");
		writeImage(40, 24, 128, 100, 5, 7);
	}

	/** A gray pattern mean + amplitude * sin(x / xScale) * cos(y / yScale). */
	private void writeImage(int width, int height, int mean, int amplitude, double xScale, double yScale) throws Exception {
		BufferedImage b = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != width; x++)
			for (int y = 0; y != height; y++)
				b.getRaster().setSample(x, y, 0, (int) (mean + amplitude * Math.sin(x / xScale) * Math.cos(y / yScale)));
		ImageIO.write(b, "bmp", image);
	}

	private File encode(String... extra) throws Exception {
		String[] base = { "-i", image.getAbsolutePath(), "-o", new File(dir, "out").getPath(), "-n", "img" };
		String[] args = new String[base.length + extra.length];
		System.arraycopy(base, 0, args, 0, base.length);
		System.arraycopy(extra, 0, args, base.length, extra.length);
		NormalMeshEncoder.commandline(args);
		File out = new File(dir, "out");
		for (String name : new String[] { "img.nob", "img.info", "img.m", "img.vtk", "img.eps", "img.bmp", "img_tr.bmp" })
			assertTrue(name, new File(out, name).length() > 0);
		return out;
	}

	public void testEncodeAndDecode() throws Exception {
		File out = encode("-IT", "0", "-stop", "5");
		// the EPS box has the image's own width and height
		String eps = new String(Files.readAllBytes(new File(out, "img.eps").toPath()));
		assertTrue(eps.contains("%%BoundingBox: 0 0 40 24"));
		// every drawn triangle and the trailer are in the file
		assertTrue(eps.contains("stroke"));
		assertTrue(eps.trim().endsWith("%%EOF"));

		assertDecodesToEncodersImage(out);
		assertTrue(new File(dir, "dec/d_tr.bmp").exists());
	}

	/** Decodes out/img.nob and compares it with the encoder's own out/img.bmp. */
	private void assertDecodesToEncodersImage(File out) throws Exception {
		NormalMeshDecoder.main(new String[] { "-i", new File(out, "img.nob").getPath(), "-o", new File(dir, "dec").getPath(), "-n", "d" });
		BufferedImage encoded = ImageIO.read(new File(out, "img.bmp"));
		BufferedImage decoded = ImageIO.read(new File(dir, "dec/d.bmp"));
		assertEquals(encoded.getWidth(), decoded.getWidth());
		assertEquals(encoded.getHeight(), decoded.getHeight());
		for (int x = 0; x != encoded.getWidth(); x++)
			for (int y = 0; y != encoded.getHeight(); y++)
				assertEquals(encoded.getRaster().getSample(x, y, 0), decoded.getRaster().getSample(x, y, 0), 1);
	}

	public void testEncodeOnDelaunayBaseMesh() throws Exception {
		File out = encode("-IT", "0", "-stop", "5", "-mb", "1", "-k", "8");
		assertTrue(new File(out, "img_basemesh.m").exists());
	}

	public void testEncodeFewerTesselationBitsThanAByte() throws Exception {
		encode("-IT", "1", "-stop", "6");
	}

	public void testEncodeAndDecodeWithFunctionValueStrategy() throws Exception {
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-snij", "1"));
	}

	public void testPowerLawOnShortEdges() throws Exception {
		writeImage(65, 65, 127, 120, 6, 9);
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-compressiontype", "Power_Law"));
	}

	public void testPruneDownToTheRoots() throws Exception {
		writeImage(65, 65, 127, 120, 6, 9);
		assertDecodesToEncodersImage(encode("-IT", "1", "-stop", "150", "-p", "300"));
	}
}
