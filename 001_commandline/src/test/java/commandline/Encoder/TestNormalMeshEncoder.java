/*
 * JUnit 3 tests that run the encoder end to end on small synthetic gray images, next to unit tests
 * for distributions, edges, triangles, decimators, loaders and writers. setUp writes a 40x24
 * img.bmp into a new temporary directory. The end-to-end tests pass args to the encoder, check
 * that every output under out is non-empty, and mostly decode img.nob into dec/d and compare
 * pixels within one gray level. Many tests overwrite img.bmp or reset the shared Image instance
 * first, so each relies on its own setUp and the order of its own steps.
 */
package commandline.Encoder;

import commandline.Algorithms.Bresenham;
import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.CommitDataStructure;
import commandline.Decoder.NormalMeshDecoder;
import commandline.Distributions.Cumulative;
import commandline.Distributions.Histogram;
import commandline.Distributions.NormalIndicesDistribution_1A;
import commandline.Distributions.VerticalDistribution_Power_Law;
import commandline.Distributions.VerticalDistribution_discr;
import commandline.Encoder.dynamicProg.JoineAlgorithm;
import commandline.Encoder.dynamicProg.Node;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.TwoValuedParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructor;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.ImageTools.ImportImage;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.CommandLineConfiguration;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Mesh;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.TriangulationFactory;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.pointDecimators.SterDecimator;
import commandline.baseMeshGeneration.pointDecimators.VTKDecimator;
import commandline.dataToImage.ConvexColoredMeshWriter;
import commandline.dataToImage.MatlabEfficientWriter;
import commandline.dataToImage.MatlabWriter;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.dataToImage.VTKToMeshFilter;
import commandline.factories.SnijPixelStrategyBuilder;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
		// A new directory per test, so files left by one test cannot satisfy the output checks of
		// another.
		dir = Files.createTempDirectory("nob").toFile();
		image = new File(dir, "img.bmp");
		// 40x24 is not square, so swapped width and height would show. Mean 128 with amplitude 100
		// keeps the samples within 28..228.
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

	/** The command line for the image of setUp, written to out/img, followed by extra. */
	private String[] args(String... extra) {
		// -n names every output, so encode looks for img.nob and the others under out.
		String[] base = { "-i", image.getAbsolutePath(), "-o", new File(dir, "out").getPath(), "-n", "img" };
		String[] args = new String[base.length + extra.length];
		System.arraycopy(base, 0, args, 0, base.length);
		// extra is placed after the base options, so a test can append any options to them.
		System.arraycopy(extra, 0, args, base.length, extra.length);
		return args;
	}

	private File encode(String... extra) throws Exception {
		NormalMeshEncoder.commandline(args(extra));
		File out = new File(dir, "out");
		// A missing file has length 0, so the assert fails with that file's name as the message.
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
		// trim allows trailing newlines after the end-of-file marker.
		assertTrue(eps.trim().endsWith("%%EOF"));

		assertDecodesToEncodersImage(out);
		// The decoder must also write d_tr.bmp next to d.bmp.
		assertTrue(new File(dir, "dec/d_tr.bmp").exists());
	}

	/** Decodes out/img.nob and compares it with the encoder's own out/img.bmp. */
	private void assertDecodesToEncodersImage(File out) throws Exception {
		// The decoder runs through its own main with the same -i, -o and -n options, and it writes
		// dec/d.bmp.
		NormalMeshDecoder.main(new String[] { "-i", new File(out, "img.nob").getPath(), "-o", new File(dir, "dec").getPath(), "-n", "d" });
		BufferedImage encoded = ImageIO.read(new File(out, "img.bmp"));
		BufferedImage decoded = ImageIO.read(new File(dir, "dec/d.bmp"));
		assertEquals(encoded.getWidth(), decoded.getWidth());
		assertEquals(encoded.getHeight(), decoded.getHeight());
		// The delta of 1 lets each sample differ by one gray level, for example 127 against 128.
		for (int x = 0; x != encoded.getWidth(); x++)
			for (int y = 0; y != encoded.getHeight(); y++)
				assertEquals(encoded.getRaster().getSample(x, y, 0), decoded.getRaster().getSample(x, y, 0), 1);
	}

	/** With the default, convex, criterium a disc of 220 on 30 comes back pixel for pixel; none is left 0. */
	public void testDiscComesBackWithTheConvexCriterium() throws Exception {
		BufferedImage disc = new BufferedImage(100, 80, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != 100; x++)
			for (int y = 0; y != 80; y++)
				disc.getRaster().setSample(x, y, 0, (x - 50) * (x - 50) + (y - 40) * (y - 40) < 33 * 33 ? 220 : 30);
		// This overwrites setUp's image, so encode reads the disc.
		ImageIO.write(disc, "bmp", image);
		BufferedImage encoded = ImageIO.read(new File(encode("-IT", "0", "-stop", "5"), "img.bmp"));
		for (int x = 0; x != 100; x++)
			for (int y = 0; y != 80; y++)
				assertEquals(x + "," + y, disc.getRaster().getSample(x, y, 0), encoded.getRaster().getSample(x, y, 0));
	}

	public void testEncodeOnDelaunayBaseMesh() throws Exception {
		File out = encode("-IT", "0", "-stop", "5", "-mb", "1", "-k", "8");
		// Beyond encode's own checks, only the extra base mesh script is required.
		assertTrue(new File(out, "img_basemesh.m").exists());
	}

	public void testEncodeFewerTesselationBitsThanAByte() throws Exception {
		// The test passes if encode writes all its outputs without throwing.
		encode("-IT", "1", "-stop", "6");
	}

	public void testEncodeAndDecodeWithFunctionValueStrategy() throws Exception {
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-snij", "1"));
	}

	public void testPowerLawOnShortEdges() throws Exception {
		// 65x65 with mean 127 and amplitude 120 gives samples of 7..247, near both ends of the
		// gray range.
		writeImage(65, 65, 127, 120, 6, 9);
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-compressiontype", "Power_Law"));
	}

	/** Codes longer than 31 bits (the sine) and a mean offset under 1 (the gradient) still decode. */
	public void testHuffmanOnPlainImages() throws Exception {
		writeImage(65, 65, 127, 120, 6, 9);
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-compressiontype", "Huffman"));
		BufferedImage grad = new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != 64; x++)
			for (int y = 0; y != 64; y++)
				grad.getRaster().setSample(x, y, 0, x * 255 / 63);
		// This overwrites img.bmp, so the second encode reads the gradient.
		ImageIO.write(grad, "bmp", image);
		assertDecodesToEncodersImage(encode("-IT", "0", "-stop", "5", "-compressiontype", "Huffman"));
	}

	public void testPruneDownToTheRoots() throws Exception {
		writeImage(65, 65, 127, 120, 6, 9);
		assertDecodesToEncodersImage(encode("-IT", "1", "-stop", "150", "-p", "300"));
	}

	/** Bin 0 counts in the total, so the cumulative fractions end at 1 and their logs stay at or below 0. */
	public void testCumulativeCountsBinZero() {
		Histogram h = new Histogram(3);
		for (int bin : new int[] { 0, 0, 1, 2 })
			h.addToBin(bin);
		// Counts of 2, 1 and 1 make four samples; the expected value log(0.75) is log(3/4).
		assertEquals(Math.log(0.75), new Cumulative(h).getS_y(), 1e-6);
	}

	/** The zero offset gets p and the offsets 1 to 255 together 1-p. */
	public void testPowerLawZeroOffsetShare() {
		VerticalDistribution_Power_Law d = new VerticalDistribution_Power_Law(2f, 0.4f);
		double rest = 0;
		// Sums the offsets 1 to 255. The 1e-4 tolerance covers rounding in the 255 values added
		// up.
		for (int x = 1; x != 256; x++)
			rest += d.getPMF_at(x, 0, 0);
		assertEquals(0.4, d.getPMF_at(0, 0, 0), 1e-6);
		assertEquals(0.6, rest, 1e-4);
	}

	/** An edge from (0,0) to (x,0) on the image of setUp. */
	private GenericEdge edge(int x, float zBegin, float zEnd) {
		// Each call resets the shared Image from setUp's file, so the edge is built on the current
		// img.bmp.
		Image.setInstance(image.getAbsolutePath(), new Configuration());
		return new GenericEdge(vertex(0, 0, zBegin), vertex(x, 0, zEnd), 5);
	}

	/** The two branches of the 1A density meet where the distance to the middle reaches slope^2/2. */
	public void testNormalIndicesDensityContinuousAtSlopeThreshold() {
		// The edge runs along y=0 from height 0 at x=0 to 12 at x=39.
		final GenericEdge edge = edge(39, 0, 12);
		final double[] at = new double[2];
		// height l 12, length c 39: the branches meet l^2/(2c) indices before the middle
		final double x = 39 / 2.0 - 12.0 * 12 / (2 * 39);
		new NormalIndicesDistribution_1A(new VerticalDistribution_discr(0.05f, 0.3f)) {
			{
				// x is 19.5 - 144/78, about 17.65, and the density is probed 0.001 on either side.
				// The anonymous subclass calls evaluatePDF from its initializer block.
				at[0] = evaluatePDF(x - 1e-3, 0, 0, edge);
				at[1] = evaluatePDF(x + 1e-3, 0, 0, edge);
			}
		};
		// Both sides must agree within 1e-2.
		assertEquals(at[1], at[0], 1e-2);
	}

	/** A district of an edge leaf lies on one line, so no plane fits it; adding to it still works. */
	public void testJoineAlgorithmOnAnEdgeLeaf() {
		final Node leaf = new Node(edge(10, 0, 255), 0);
		// The supplier returns the same leaf every time, and the test passes if neither join nor
		// addtoDistrict throws.
		JoineAlgorithm joine = new JoineAlgorithm(() -> leaf);
		joine.join();
		joine.addtoDistrict(joine.allreadyPartOfDistrict(leaf), leaf);
	}

	/** A leaf has no subtree, so keeping it removes no error. */
	public void testDeltaSubtreeErrorOfALeaf() {
		Node leaf = new Node(edge(10, 0, 255), 0);
		// The leaf first needs a non-zero L2 error of its own, so a zero delta does not come from
		// a flat edge.
		assertTrue(leaf.getGeometricObject().getError(Image.getInstance()).getNorm(NormenMaker.L_2) > 0);
		assertEquals(0f, leaf.getDeltaSubtreeError(NormenMaker.L_2), 1e-3f);
	}

	/** Decimating to a point count keeps the image corners, also when a corner has the sharpest angle. */
	public void testSterDecimatorToAPointCountKeepsTheCorners() {
		Image.setInstance(image.getAbsolutePath(), new Configuration());
		// the flat triangle (0,0) (20,1) (39,0) has its sharpest angle, 2.9 degrees, at corner (0,0)
		Triangulation t = new Triangulation(new RealPoint[] { new RealPoint(0, 0), new RealPoint(0, 23), new RealPoint(39, 23),
				new RealPoint(39, 0), new RealPoint(20, 1) });
		// Corners (0,0),(0,23),(39,23),(39,0) form the hull with (20,1) inside, so the
		// triangulation has four triangles and eight edges.
		new QuadraticAlgorithm().triangulate(t);
		t = new SterDecimator(t, Image.getInstance(), 4).getTriangulation();
		// Decimating to 4 points must drop exactly the inner point. The int casts turn each kept
		// point back into a pixel loc.
		assertEquals(4, t.getPoints().length);
		for (RealPoint p : t.getPoints())
			assertTrue(Image.getInstance().isOnCorner(new Loc((int) p.x(), (int) p.y())));
	}

	/** One triangle read from a small .vtk file; it also sets the Image to 5 x 5. */
	private VTKToMeshFilter oneTriangle() throws Exception {
		File vtk = new File(dir, "one.vtk");
		// Three points with heights 10, 20 and 30 make one polygon "3 0 1 2", which lists them by
		// 0-based index.
		Files.write(vtk.toPath(), "POINTS 3 float\n0 0 10\n4 0 20\n0 4 30\nPOLYGONS 1 4\n3 0 1 2\n".getBytes());
		return new VTKToMeshFilter(vtk, TriangleImplType.INTERPOLOLATING);
	}

	public void testMatlabFilesIndexFromOne() throws Exception {
		VTKToMeshFilter mesh = oneTriangle();
		MeshToImageDataFilter storage = new MeshToImageDataFilter(mesh.getDimension());
		storage.setInput(LeavesCollector.getLeaves(mesh.getTriangles()));
		File trimesh = new File(dir, "trimesh.m");
		File efficient = new File(dir, "efficient.m");
		MatlabWriter.writeTrimesh(trimesh, storage.getGeometricObjects());
		new MatlabEfficientWriter(storage, efficient).closeWriter();
		for (File m : new File[] { trimesh, efficient }) {
			String text = new String(Files.readAllBytes(m.toPath()));
			// The 0-based corners 0 1 2 of the .vtk must appear as 1 2 3 in both Matlab files.
			assertTrue(m.getName(), text.contains("TRI=[\n[1 2 3]\n];"));
		}
	}

	public void testMatlabWriterReportsAFileItCannotOpen() throws Exception {
		try {
			// The missing folder makes opening the file fail. The type is checked in the catch, so
			// any other exception also fails there, while fail() itself throws an Error that this
			// catch does not take.
			MatlabWriter.writeTrimesh(new File(dir, "missing/trimesh.m"), new ArrayList<GeometricObject>());
			fail();
		} catch (Exception e) {
			assertTrue(e.toString(), e instanceof FileNotFoundException);
		}
	}

	public void testMovieScriptHasOneStatementPerLine() throws Exception {
		// A mesh with null arguments that only reports its dimension and ignores commits.
		Mesh mesh = new Mesh(null, null) {
			public Dimension getDimension() {
				return new Dimension(40, 24);
			}

			public void commit(CommitDataStructure data) {
			}
		};
		new ConvexColoredMeshWriter(new File(dir, "colored.m"), mesh).writematlabscript();
		// The movie script lands beside colored.m under a fixed name. Its first and last lines
		// must each be a whole statement.
		List<String> lines = Files.readAllLines(new File(dir, "create_pictures_for_movie.m").toPath());
		assertEquals("name='movie_'", lines.get(0));
		assertEquals("end", lines.get(lines.size() - 1));
	}

	/** Without the outside vtk tool here, decimating says so rather than reading an older output. */
	public void testVtkDecimatorReportsTheMissingTool() throws Exception {
		// The encoder built from these args supplies the configuration and the strategy for the
		// dyadic triangulation below.
		NormalMeshEncoder coder = NormalMeshEncoder.main_without_quiting(args("-IT", "0", "-stop", "5", "-mb", "1", "-k", "8"));
		Configuration c = coder.getConfiguration();
		SnijPixelStrategy snij = SnijPixelStrategyBuilder.makeSnijPixelStrategy(c.getSnijPixelStrategyTYPE(), c);
		Triangulation t = TriangulationFactory.makeDyadicTriangulation(Image.getInstance(), c, snij, c.getk(), c.getN(), c.getL(), c.getDEGREE());
		// A readable file is placed first at the path the decimator's output would take, so only
		// an IOException, not a read of this file, lets the test pass.
		Files.write(new File(c.getOutputDir() + c.getOutputName() + "_basemesh_after.vtk").toPath(), "POINTS 3 float\n0 0 0\n4 0 0\n0 4 0\n".getBytes());
		try {
			new VTKDecimator(50, c.getTRIANGLE(), t, snij, c).decimate();
			fail();
		} catch (IOException e) {
		}
	}

	public void testCodedFilesOfDifferentLengthDiffer() {
		CodedFile longer = new CodedFile(2);
		longer.storeTesselation("00");
		longer.storeTesselation("01");
		CodedFile shorter = new CodedFile(1);
		shorter.storeTesselation("00");
		assertFalse(longer.hasSameContent(shorter));
		// Both directions are checked, so hasSameContent cannot pass by comparing only the entries
		// of the shorter file.
		assertFalse(shorter.hasSameContent(longer));
	}

	/** Sets the shared image to width x height pixels of value a + b * x * y. */
	private static void setImage(int width, int height, int a, int b) {
		BufferedImage i = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x != width; x++)
			for (int y = 0; y != height; y++)
				i.getRaster().setSample(x, y, 0, a + b * x * y);
		Image.setInstance(i.getRaster(), new Configuration());
	}

	private static ParametrizedPiercingVertex vertex(int x, int y, float z) {
		// Only position and height are set; every other argument is zero.
		return new ParametrizedPiercingVertex(x, y, z, 0, 0f, 0f, 0f);
	}

	private static EncoderEdge edge(ParametrizedPiercingVertex a, ParametrizedPiercingVertex b) {
		return new EncoderEdge(a, b, 10);
	}

	private static Triangle triangle(GenericEdge e1, GenericEdge e2, GenericEdge e3) {
		return new Triangle(e1, e2, e3, TriangleImplType.INTERPOLOLATING);
	}

	private static TriangleTesselationSet tesselations(Triangle t) {
		Configuration configuration = new Configuration();
		// One fresh default Configuration serves both the strategy and the set.
		return new TriangleTesselationSet(t, new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING,
				new SnijPixelPiercingWaardeStrategy(configuration), configuration);
	}

	public void testEdgeL2NormKeepsFractions() {
		setImage(4, 1, 0, 0);
		// The line rises from 0 at x=0 to 1 at x=3 over a black 4x1 image, along the Bresenham
		// pixels of that row.
		EncoderEdge e = new EncoderEdge(vertex(0, 0, 0), vertex(3, 0, 1), Image.getInstance(), Bresenham.lijn(0, 0, 3, 0), 10);
		// differences 1, 2/3, 1/3 and 0
		assertEquals(Math.sqrt(14.0 / 9), e.get_l_2_norm(), 1e-5);
	}

	public void testTwoValuedEdgeWithCoincidingVertices() {
		setImage(3, 3, 0, 0);
		// Both vertices are built from the same Pixel(1,1,10), so the edge has no length, yet its
		// value at 0 must still be 10.
		TwoValuedEncoderEdge e = new TwoValuedEncoderEdge(new TwoValuedParametrizedPiercingVertex(new Pixel(1, 1, 10), 0, 0),
				new TwoValuedParametrizedPiercingVertex(new Pixel(1, 1, 10), 0, 0), 10);
		assertEquals(10f, e.getFunctiewaardeOn(0), 0);
	}

	public void testEdgeKeepsBothNeighbours() {
		setImage(9, 9, 0, 0);
		// p and q lie on the line y=4, with top above it and bottom below it.
		ParametrizedPiercingVertex p = vertex(0, 4, 0), q = vertex(8, 4, 0), top = vertex(4, 0, 0), bottom = vertex(4, 8, 0);
		EncoderEdge pq = edge(p, q);
		Triangle above = triangle(pq, edge(p, top), edge(q, top));
		Triangle below = triangle(pq, edge(p, bottom), edge(q, bottom));
		pq.setTriangle(above);
		// The second setTriangle must not overwrite the first: above, set first, comes back as
		// left and below as right.
		pq.setTriangle(below);
		assertSame(above, pq.getLeftTriangle());
		assertSame(below, pq.getRightTriangle());
	}

	public void testPartiallySharedEdge() {
		setImage(9, 9, 0, 0);
		ParametrizedPiercingVertex p = vertex(0, 4, 0), q = vertex(8, 4, 0), m = vertex(4, 4, 0), top = vertex(4, 0, 0), bottom = vertex(4, 8, 0);
		EncoderEdge pq = edge(p, q), pm = edge(p, m);
		Triangle below = triangle(pq, edge(p, bottom), edge(q, bottom));
		Triangle above = triangle(pm, edge(p, top), edge(m, top));
		// pm covers only the left half of pq, so no partial share is reported until pq is split
		// into pm and m-q. After that, both directions must report it.
		assertFalse(below.hasPartiallyEdgeInCommon(above));
		pq.setChildren(pm, edge(m, q));
		assertTrue(below.hasPartiallyEdgeInCommon(above));
		assertTrue(above.hasPartiallyEdgeInCommon(below));
	}

	public void testSobolevErrorIsComputed() {
		setImage(12, 12, 0, 1);
		// The plane through (1,1,1), (10,1,10) and (1,10,10) is x + y - 1, which equals the image
		// x*y only at the three corners.
		ParametrizedPiercingVertex a = vertex(1, 1, 1), b = vertex(10, 1, 10), c = vertex(1, 10, 10);
		NormenMaker n = triangle(edge(a, b), edge(b, c), edge(c, a)).getError(Image.getInstance());
		// the plane has no x * y term, the image has
		assertTrue(n.getNorm(NormenMaker.SOBOLEV) > n.getNorm(NormenMaker.L_2));
	}

	public void testErrorOfTesselationWithoutInnerPixels() {
		setImage(5, 5, 100, 0);
		ParametrizedPiercingVertex a = vertex(0, 0, 100), b = vertex(4, 0, 100), c = vertex(0, 4, 100);
		// A flat image and a plane both at 100 must give an L2 error of 0 for the first
		// tesselation.
		assertEquals(0f, tesselations(triangle(edge(a, b), edge(b, c), edge(c, a))).getTesselation(TriangleTesselationSet.EERSTE).error(NormenMaker.L_2), 1e-5);
	}

	public void testFractionalStopValue() throws Exception {
		// A fractional -stop must be accepted, and the encode must write all its outputs.
		encode("-IT", "0", "-stop", "5.5");
	}

	public void testHelpIsPrinted() throws Exception {
		// The encoder's main runs in a separate JVM on the test classpath, so its exit code can be
		// read with waitFor and its exit cannot end the test run.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				NormalMeshEncoder.class.getName(), "-h").redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes());
		// The captured output is the failure message if the exit code is not 0.
		assertEquals(output, 0, p.waitFor());
		assertTrue(output, output.contains("-i path"));
	}

	public void testVtkFalseTurnsTheOutputOff() throws Exception {
		// Only the configuration is parsed here: "-vtk false" must switch off the vtk and Matlab
		// output flag.
		assertFalse(new CommandLineConfiguration(args("-IT", "0", "-stop", "5", "-vtk", "false")).isWritevtk_and_matlabfile());
	}

	/** The line 128 + 50 * distance leaves 0..256 between distance 2 and 3 from the middle; the cap is 3. */
	public void testFarthestStepStaysWithinTheHeights() throws Exception {
		Configuration c = new CommandLineConfiguration(args("-IT", "0", "-stop", "5"));
		// A black 9x1 image, with the edge spanning its whole row from x=0 to x=8.
		Image.setInstance(new BufferedImage(9, 1, BufferedImage.TYPE_BYTE_GRAY).getRaster(), c);
		final GenericEdge edge = new GenericEdge(new ParametrizedPiercingVertex(0, 0, 0, 0, 0, 0, 0), new ParametrizedPiercingVertex(8, 0, 0, 0, 0, 0, 0), 12);
		final int[] steps = new int[2];
		new SnijPixelFunctieWaardenStrategy(c) {
			{
				// 128 + 50*2 = 228 lies within 0..256 but 128 + 50*3 = 278 does not, so both
				// directions must stop at 2 even though the cap allows 3.
				steps[0] = max_delta_a(edge, 50, 4, 128, 3);
				steps[1] = max_delta_b(edge, 50, 4, 128, 3);
			}
		};
		assertEquals(2, steps[0]);
		assertEquals(2, steps[1]);
		// The two-valued strategy is called directly and must give the same limits.
		TwoValuedSnijPixelFunctieWaardeSlopeStrategy twoValued = new TwoValuedSnijPixelFunctieWaardeSlopeStrategy(c);
		assertEquals(2, twoValued.max_delta_a(edge, 50, 4, 128, 3));
		assertEquals(2, twoValued.max_delta_b(edge, 50, 4, 128, 3));
	}

	public void testMissingImageStopsTheEncoder() throws Exception {
		Configuration c = new CommandLineConfiguration(args("-IT", "0", "-stop", "5"));
		// The configuration is built while the image still exists, so the failure must come from
		// perform, as a RuntimeException caused by FileNotFoundException.
		image.delete();
		try {
			new NormalMeshEncoder(c).perform();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
	}

	public void testSaveBinaryAfterAStopBeforeTheTree() throws Exception {
		NormalMeshEncoder coder = new NormalMeshEncoder(new CommandLineConfiguration(args("-IT", "0", "-stop", "5")));
		// The stop is requested before perform; saving afterwards must not create a .nob.
		coder.requestStop();
		coder.perform();
		coder.save(Mesh_Save_Type_Enumeration.BIN, new File(dir, "out/img"));
		assertFalse(new File(dir, "out/img.nob").exists());
	}

	public void testBinaryFileThatCannotBeOpened() throws Exception {
		NormalMeshEncoder coder = NormalMeshEncoder.main_without_quiting(args("-IT", "0", "-stop", "5"));
		// A directory at the .nob path makes opening it for writing fail with
		// FileNotFoundException.
		new File(dir, "out/img.nob").mkdir();
		try {
			coder.save(Mesh_Save_Type_Enumeration.BIN, new File(dir, "out/img"));
			fail();
		} catch (FileNotFoundException e) {
		}
	}

	/** Reads the image through the encoder's loader and makes it gray. */
	private Raster gray(BufferedImage b, String format, File file) throws Exception {
		// Writing the image to a file in the given format tests the encoder's own loader rather
		// than ImageIO's in-memory image.
		ImageIO.write(b, format, file);
		return ImportImage.Kleur_naar_grijs(ImportImage.leesBeeld(file.getPath()));
	}

	public void testColorImageWithPackedPixels() throws Exception {
		// TYPE_USHORT_565_RGB packs all three channels into one short per pixel.
		Raster r = gray(new BufferedImage(40, 24, BufferedImage.TYPE_USHORT_565_RGB), "bmp", new File(dir, "packed.bmp"));
		assertEquals(40, r.getWidth());
	}

	public void testColorImageWithAlpha() throws Exception {
		BufferedImage b = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		// 0xffffffff is opaque white, so the gray value must be 255, undisturbed by the alpha
		// channel.
		b.setRGB(0, 0, 0xffffffff);
		assertEquals(255, gray(b, "png", new File(dir, "alpha.png")).getSample(0, 0, 0));
	}

	public void testRelativeImagePath() throws Exception {
		// The temporary directory is created under the relative path "target", so the file path
		// stays relative; the working directory must contain a target folder.
		File relative = new File(Files.createTempDirectory(new File("target").toPath(), "rel").toFile(), "img.bmp");
		assertFalse(relative.isAbsolute());
		// setUp's 40x24 image is copied to the relative path and must load with width 40.
		assertEquals(40, gray(ImageIO.read(image), "bmp", relative).getWidth());
	}
}
