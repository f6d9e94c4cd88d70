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
		BufferedImage b = new BufferedImage(40, 24, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != 40; x++)
			for (int y = 0; y != 24; y++)
				b.getRaster().setSample(x, y, 0, (int) (128 + 100 * Math.sin(x / 5.0) * Math.cos(y / 7.0)));
		image = new File(dir, "img.bmp");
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

		NormalMeshDecoder.main(new String[] { "-i", new File(out, "img.nob").getPath(), "-o", new File(dir, "dec").getPath(), "-n", "d" });
		BufferedImage encoded = ImageIO.read(new File(out, "img.bmp"));
		BufferedImage decoded = ImageIO.read(new File(dir, "dec/d.bmp"));
		assertEquals(40, decoded.getWidth());
		assertEquals(24, decoded.getHeight());
		for (int x = 0; x != 40; x++)
			for (int y = 0; y != 24; y++)
				assertEquals(encoded.getRaster().getSample(x, y, 0), decoded.getRaster().getSample(x, y, 0), 1);
		assertTrue(new File(dir, "dec/d_tr.bmp").exists());
	}

	public void testEncodeOnDelaunayBaseMesh() throws Exception {
		File out = encode("-IT", "0", "-stop", "5", "-mb", "1", "-k", "8");
		assertTrue(new File(out, "img_basemesh.m").exists());
	}

	public void testEncodeFewerTesselationBitsThanAByte() throws Exception {
		encode("-IT", "1", "-stop", "6");
	}

	public void testEncodeWithFunctionValueStrategy() throws Exception {
		encode("-IT", "0", "-stop", "5", "-snij", "1");
	}
}
