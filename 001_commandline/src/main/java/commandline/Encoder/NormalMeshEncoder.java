/*
 * Encodes a gray image as an adaptively refined triangle mesh and writes it in several formats.
 * perform loads the image, builds a base mesh and runs the selected mesh iterator over it with
 * firstIterationStructure. startEncoding builds a tree from the refined mesh's root triangles,
 * optionally prunes it with a Lagrangian under the L2 norm, and renders its leaves to measure
 * PSNR. In save, the BIN case re-encodes that tree breadth first into a fresh base mesh and
 * compresses the result to a binary file with a text summary. Steps pass results through fields,
 * so listeners must be registered before perform, and perform must finish before save.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.CodingUtils.MyRandom;
import commandline.Encoder.Events.RecodingEvent;
import commandline.Encoder.Iterators.DisposeListener;
import commandline.Encoder.Iterators.GreatestErrorFirstMeshIterator;
import commandline.Encoder.Iterators.MeshIteratorSelector;
import commandline.Encoder.Iterators.RateDistorion;
import commandline.Encoder.Iterators.RefinementListener;
import commandline.Encoder.dynamicProg.AbstractNodeFactory;
import commandline.Encoder.dynamicProg.Node;
import commandline.Encoder.dynamicProg.NodeFactory;
import commandline.Encoder.dynamicProg.Tree;
import commandline.Encoder.dynamicProg.TreeBuilder;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.util.ImageInformation;
import commandline.ImageTools.ImageSaver;
import commandline.ImageTools.ImportImage;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.CommandLineConfiguration;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;
import commandline.TxTPackage.FileSchrijver;
import commandline.baseMeshGeneration.BaseMeshMaker;
import commandline.baseMeshGeneration.ComplexBaseMeshMaker;
import commandline.baseMeshGeneration.SimpleBaseMeshMaker;
import commandline.baseMeshGeneration.TriangulationFactory;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.dataToImage.ColoredMeshToImageDataFilter;
import commandline.dataToImage.ConvexColoredMeshWriter;
import commandline.dataToImage.GrayImage;
import commandline.dataToImage.ImageNotEquallySizedException;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;
import commandline.flatFileToBinaryPackage.MyDataOutPutStream;
import commandline.flatFileToBinaryPackage.TreeCompressedCoder;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.media.jai.PlanarImage;

import junit.framework.Assert;

import testbench.Parametrisation;

/**
 * Implements PruneListener through startEncoding and setLagrangian, and passes itself to the
 * iterator selector in perform.
 */
public class NormalMeshEncoder extends Program implements PruneListener {
	/**
	 * Creates the tree nodes in startEncoding; it is set once in the constructor, and
	 * startEncoding asserts that it is non-null.
	 */
	private AbstractNodeFactory abstractNodeFactory;
	/**
	 * Created anew in each perform and passed to the mesh iterator; show later renders it into
	 * testTriangleStorage.
	 */
	private DataStructure firstIterationStructure;
	/**
	 * Null until a BIN save runs constructBreathFirstEncodingOfTree; makeBinaryFile returns early
	 * while it is null, but writeBreathFirstMeshToFiles and writeHumanReadableFiles read it
	 * without that check.
	 */
	private DataStructure breathFirstDataStructure;
	private GreatestErrorFirstMeshIterator meshIterator;
	private SnijPixelStrategy snij;
	/**
	 * The mesh handed to the iterator in perform; startEncoding takes its root triangles to build
	 * the tree.
	 */
	private EncoderMesh oldmesh;
	/**
	 * A second mesh from the same base mesh maker, rebuilt from the tree's code words during a BIN
	 * save; writeParametrisation reads it.
	 */
	private EncoderMesh cleanMesh;
	private BaseMeshMaker baseMeshMaker;
	/**
	 * Null until startEncoding runs; the BIN branch of save returns early while it is null.
	 */
	private Tree tree;

	// =============
	// for tree coding
	public static CodedFile triangleState1 = new CodedFile(1000);
	public static CodedFile triangleState2 = new CodedFile(1000);
	/**
	 * Receives the breadth-first tree structure code words; BreathFirstMeshEncoder and the binary
	 * compressor both read it, so it must be filled first.
	 */
	private CodedFile encodedTreeFile;

	private Configuration configuration;
	// =================
	private WritableRaster raster;
	private GrayImage originalGrayimage;

	/**
	 * Rendering of the tree's leaf triangles, built in show and read by getPSNR and
	 * saveTestImages.
	 */
	private MeshToImageDataFilter triangleStorage;

	/**
	 * Rendering of firstIterationStructure, set in show and used for the test images.
	 */
	private MeshToImageDataFilter testTriangleStorage;
	/**
	 * Set only by makeBinaryFile, so getFlat2Bin returns null before a BIN save.
	 */
	private TreeCompressedCoder flat2Bin;
	private Mesh_Save_Type_Enumeration[] saveEnumerations;
	/**
	 * Stays null if writeColoredMesh could not open its file; perform checks for that before
	 * closing it.
	 */
	private ConvexColoredMeshWriter convexColoredMeshWriter;
	protected EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;
	/**
	 * Copied onto the iterator only inside perform, so listeners added afterwards are not
	 * connected.
	 */
	protected ArrayList<DisposeListener> disposeListenerList = new ArrayList<DisposeListener>();

	/**
	 * Only stores the configuration and node factory and fixes the reported save formats to BMP
	 * and VTK_AND_M; all image and mesh work waits for perform.
	 */
	public NormalMeshEncoder(Configuration configuration) throws FileNotFoundException {
		super();
		this.configuration = configuration;
		abstractNodeFactory = new NodeFactory();
		saveEnumerations = new Mesh_Save_Type_Enumeration[] { Mesh_Save_Type_Enumeration.BMP,
				Mesh_Save_Type_Enumeration.VTK_AND_M };
	}

	/**
	 * Runs the pipeline in a fixed order, because each step reads fields that earlier steps set; a
	 * stop request after refinement skips tree building and pruning.
	 */
	@Override
	public void perform() {
		configuration.print(System.out);
		snij = SnijPixelStrategyBuilder.makeSnijPixelStrategy(configuration.getSnijPixelStrategyTYPE(), this.configuration);
		// Must precede getNewEncoderMesh below, which reads the triangle type from this factory.
		setEdgeConstructorTriangleMakerFactory(configuration.getTRIANGLE());
		// Sets raster and the shared Image instance that makeBaseMesh depends on.
		originalGrayimage = makeImage(configuration);
		firstIterationStructure = new DataStructure(new CodedFile(1000));
		Timer timer = new Timer();
		timer.tic();
		baseMeshMaker = makeBaseMesh(configuration, snij);
		oldmesh = baseMeshMaker.getNewEncoderMesh(edgeConstructorTriangleMakerFactory.getTriangleImplType());
		meshIterator = MeshIteratorSelector.getMeshIterator(this, configuration, oldmesh, firstIterationStructure,
				snij, configuration.getConnectionCriterium(), edgeConstructorTriangleMakerFactory);
		// Listeners are attached before meshIterator.perform so they are in place while it runs.
		connectRefinementAndDisposeListenersToMeshIterator(meshIterator);
		// Needs meshIterator and oldmesh to be set already, since it registers the writer on the
		// iterator for oldmesh.
		writeColoredMesh();
		MyRandom.Reset();
		Debug.print("Start Encoding ...");
		meshIterator.perform();
		firstIterationStructure.print();

		// The writer is null when its output file could not be opened.
		if (convexColoredMeshWriter != null) {
			convexColoredMeshWriter.writeAndClose();
		}
		Debug.print("|| tree growing took " + timer.tac());
		if (super.isStopRequested()) {
			stopMessage("returning before second iteration ");
			return;
		}
		startEncoding();
	}

	/**
	 * Reads the image at the configured path, converts it to a gray raster, and publishes it
	 * through the Image instance before printing image statistics.
	 */
	protected GrayImage makeImage(Configuration configuration) {
		raster = null;

		try {
			/**
			 * Warn the user if JAI is missing
			 */
			raster = ImportImage.Kleur_naar_grijs(ImportImage.leesBeeld(configuration.getPath()));
		} catch (NoClassDefFoundError e2) {
			System.out.println("JAI installed? Needed for image I/O. See manual.");
			// Rethrown after the hint so a missing image I/O library still stops the run.
			throw e2;
		} catch (FileNotFoundException fileNotFoundException) {
			Debug.print("File: '" + configuration.getPath() + "' not found");
			// Wrapped in an unchecked exception so callers need no throws clause; the run stops
			// here.
			throw new RuntimeException(fileNotFoundException);
		}

		GrayImage grayimage = new GrayImage(raster.getWidth(), raster.getHeight());
		grayimage.getBufferedImage().setData(raster);
		// makeBaseMesh reads this instance back through Image.getInstance.
		Image.setInstance(raster, configuration);
		ImageInformation imageInformation = new ImageInformation();
		imageInformation.setImageInformation(raster, configuration.getPath());
		imageInformation.fillInData(configuration);
		imageInformation.printData();
		return grayimage;
	}

	/**
	 * When getMakeBaseMesh is true, builds a dyadic triangulation of the image from the configured
	 * parameters and degree and wraps it in a ComplexBaseMeshMaker; otherwise a
	 * SimpleBaseMeshMaker covers the raster's bounds.
	 */
	protected BaseMeshMaker makeBaseMesh(Configuration configuration, SnijPixelStrategy snij) {
		/*
		 * Make the mesh
		 */
		BaseMeshMaker baseMeshMaker;
		if (configuration.getMakeBaseMesh()) {
			Debug.print("Make basemesh ...");
			double degree = configuration.getDEGREE();
			Triangulation t = TriangulationFactory.makeDyadicTriangulation(Image.getInstance(), configuration,
					snij, configuration.getk(), configuration.getN(), configuration.getL(), degree);
			baseMeshMaker = new ComplexBaseMeshMaker(t, snij, configuration);

		} else {
			// The rectangle starts at the origin, so a 512 by 256 image gives Rectangle(0, 0, 512,
			// 256).
			baseMeshMaker = new SimpleBaseMeshMaker(snij, new Rectangle(raster.getWidth(), raster.getHeight()),
					configuration);
		}
		return baseMeshMaker;
	}

	protected void setEdgeConstructorTriangleMakerFactory(TriangleImplType t) {
		edgeConstructorTriangleMakerFactory = TriangleImplType.getEdgeConstructorTriangleMakerFactory(t);
	}

	/**
	 * Builds the tree from oldmesh's root triangles, resets it, optionally prunes it and renders
	 * the result; the assertions fail if perform has not created the mesh yet.
	 */
	public synchronized void startEncoding() {
		Timer timer = new Timer();
		timer.tic();
		Assert.assertNotNull(abstractNodeFactory);
		Assert.assertNotNull(oldmesh);
		TreeBuilder treeBuilder = new TreeBuilder(oldmesh.getRootTriangles(), abstractNodeFactory);
		treeBuilder.buildTree();
		this.tree = treeBuilder.getTree();
		this.tree.reset();
		Debug.print("checking if pruning is necessary");
		if (configuration.isPrune()) {
			Debug.print("..yes");
			Debug.print("pruning tree with Lagrangian := " + configuration.getLagrangian());
			// applyPruningInRealTree is called only later, in constructBreathFirstEncodingOfTree
			// during a BIN save.
			this.tree.prune(configuration.getLagrangian(), NormenMaker.L_2);
		} else {
			Debug.print("..no");
		}
		Debug.print("|| Time for pruning took ... " + timer.tac());

		show();

	}

	/**
	 * Renders the tree's leaves and firstIterationStructure into two filters, notifies the
	 * recoding listener and logs the PSNR of the leaf rendering.
	 */
	private void show() {
		triangleStorage = new MeshToImageDataFilter(configuration.getImageDimension());

		testTriangleStorage = new ColoredMeshToImageDataFilter(configuration.getImageDimension());

		// Only the leaf nodes' geometric objects are handed to the filter.
		ArrayList leafNodes = LeavesCollector.getLeavesFromNode(tree.getRootNode());

		ArrayList leafObjects = new ArrayList(leafNodes.size());

		for (Iterator iterator = leafNodes.iterator(); iterator.hasNext();) {
			Node node = (Node) iterator.next();

			leafObjects.add(node.getGeometricObject());
		}

		triangleStorage.setInput(leafObjects);

		testTriangleStorage = new MeshToImageDataFilter(configuration.getImageDimension());
		testTriangleStorage.setInput(firstIterationStructure);
		updateRecodingListeners();
		Debug.print("PSNR:= " + getPSNR());
		Debug.print("NormalMeshEncoder - job done");

		if (super.isStopRequested()) {
			stopMessage("returning before writing binary file ");
			return;
		}
	}

	/**
	 * Encodes the root's children breadth first into encodedTreeFile, replays those code words on
	 * a fresh base mesh to fill breathFirstDataStructure, and then applies pruning to the real
	 * tree if it is enabled.
	 */
	private void constructBreathFirstEncodingOfTree(Tree tree) {
		Debug.print("|| Start BreathFirstEncoding ...");
		Timer timer = new Timer();
		timer.tic();
		CodedFile baseMeshFile = new CodedFile(1000);
		CodedFile meshFile = new CodedFile(1000);
		encodedTreeFile = new CodedFile(1000);
		CodedFile dataFile = new CodedFile(1000);
		ArrayList children = tree.getRootNode().getChildren();
		// Must run before BreathFirstMeshEncoder below, which consumes the code words this call
		// writes into encodedTreeFile.
		new BreathFirstTreeStructureEncoder(children, encodedTreeFile, meshFile);
		breathFirstDataStructure = new DataStructure(dataFile);
		// A new mesh is taken here because oldmesh has already been through the iterator in
		// perform.
		cleanMesh = baseMeshMaker.getNewEncoderMesh(edgeConstructorTriangleMakerFactory.getTriangleImplType());
		new BreathFirstMeshEncoder(cleanMesh, snij, configuration.getConnectionCriterium(), breathFirstDataStructure, encodedTreeFile.getCodeWoorden(),
				edgeConstructorTriangleMakerFactory, configuration);
		cleanMesh.addBaseMeshToEncodedFile(baseMeshFile);
		Debug.print("|| BreathFirstEncoding ended... took " + timer.tac());

		breathFirstDataStructure.print();
		// Runs only after both encoders have walked the tree.
		if (configuration.isPrune()) {
			Debug.print("there has been pruned");
			Debug.print("..committing prune to tree ");
			tree.applyPruningInRealTree();
		}
	}

	/**
	 * Writes mainFile's parent and name into the configuration, so later output paths follow the
	 * last save; for example, mainFile out/img gives path out/img, and EPS then writes
	 * out/img.eps.
	 */
	@Override
	public void save(Mesh_Save_Type_Enumeration t, File mainFile) throws IOException {
		/*
		 * ouputDir should already contain the path to the parent of
		 * outputDir... So, don't append these here.
		 */
		if (mainFile.getParentFile().isDirectory()) {
			configuration.setOutputDir(mainFile.getParent());
			configuration.setOutputName(mainFile.getName());

			String path = configuration.getOutputDir() + File.separator + configuration.getOutputName();
			switch (t) {
			case EPS:
				Mesh_Save_Type_Enumeration.save(t, this, new File(path + ".eps"));
				break;
			case BIN:
				// BIN writes out/img.nob through makeBinaryFile, plus a text file mainFile +
				// ".info". A run stopped before the tree was built has nothing to save.
				if (tree == null)
					return;
				constructBreathFirstEncodingOfTree(tree);
				makeBinaryFile();
				Debug.print("saving .info-file");
				// The .info text holds the configuration, the breadth-first structure's meta data
				// and the PSNR.
				File infoFile = new File(mainFile.getAbsolutePath() + ".info");
				PrintStream out = new PrintStream(infoFile);
				configuration.print(out);
				out.print(breathFirstDataStructure.getPrintMeta());
				out.println("PSNR= " + getPSNR());
				out.flush();
				out.close();
				break;
			case BMP:
				Mesh_Save_Type_Enumeration.save(t, this, new File(path + ".bmp"));
				break;
			case VTK_AND_M:
				Mesh_Save_Type_Enumeration.save(t, this, new File(path + ".m"));
				break;
			}
			// Runs whatever t is, whenever the flag is set.
			if (configuration.isWritevtk_and_matlabfile()) {
				Mesh_Save_Type_Enumeration.save(Mesh_Save_Type_Enumeration.VTK_AND_M, this, new File(path + ".m"));
			}
		} else {
			System.err.println(mainFile.getAbsolutePath() + " is not a directory!");
		}

	}

	@Override
	public Mesh_Save_Type_Enumeration[] getSaveEnumeration() {
		return saveEnumerations;
	}

	public Configuration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Returns a fresh encoder for the new configuration; no instance fields of this one carry
	 * over.
	 */
	@Override
	public Program getNewProgram(final Configuration configuration) throws FileNotFoundException {
		return new NormalMeshEncoder(configuration);

	}

	/**
	 * Parses the arguments and runs perform without saving or exiting, then returns the encoder
	 * for further use.
	 */
	public static NormalMeshEncoder main_without_quiting(String[] args) {
		Configuration configuration = new CommandLineConfiguration(args);
		NormalMeshEncoder coder = null;
		try {
			coder = new NormalMeshEncoder(configuration);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		coder.perform();
		return coder;
	}

	/**
	 * Runs the encoder and saves VTK_AND_M, BIN, EPS and BMP output in that order; an IOException
	 * from any save ends the JVM with status -1.
	 */
	public static NormalMeshEncoder commandline(String[] args) throws FileNotFoundException {
		Configuration configuration = new CommandLineConfiguration(args);
		NormalMeshEncoder coder = new NormalMeshEncoder(configuration);
		coder.perform();
		File outputFile = null;
		try {
			outputFile = new File(configuration.getOutputDir() + File.separator + configuration.getOutputName());
			coder.save(Mesh_Save_Type_Enumeration.VTK_AND_M, outputFile);
			coder.save(Mesh_Save_Type_Enumeration.BIN, outputFile);
			coder.save(Mesh_Save_Type_Enumeration.EPS, outputFile);
			coder.save(Mesh_Save_Type_Enumeration.BMP, outputFile);
		} catch (IOException e) {
			System.out.println("couldn't create new file: " + outputFile.getAbsolutePath());
			System.exit(-1);
		}
		return coder;
	}

	/**
	 * Same flow as commandline, but an IOException propagates, and a normal finish exits with
	 * status 0.
	 */
	public static void main(String args[]) throws IOException {
		NormalMeshEncoder coder = main_without_quiting(args);
		File outputFile = new File(coder.getConfiguration().getOutputDir() + File.separator + coder.getConfiguration().getOutputName());
		coder.save(Mesh_Save_Type_Enumeration.VTK_AND_M, outputFile);
		coder.save(Mesh_Save_Type_Enumeration.BIN, outputFile);
		coder.save(Mesh_Save_Type_Enumeration.EPS, outputFile);
		coder.save(Mesh_Save_Type_Enumeration.BMP, outputFile);
		System.exit(0);
	}

	public TreeCompressedCoder getFlat2Bin() {
		return flat2Bin;
	}

	public DataStructure getBreathFirstDataStructure() {
		return breathFirstDataStructure;
	}

	/**
	 * Adds to the inherited list; the listener only reaches the iterator if it is added before
	 * perform connects the listeners.
	 */
	@Override
	public void registerRefinementEventListenerToMeshIterator(RefinementListener refinementListener) {
		refinementListenerList.add(refinementListener);
	}

	/**
	 * Same timing rule as refinement listeners: only listeners added before perform are registered
	 * on the iterator.
	 */
	public void registerWithMeshIterator(DisposeListener disposeListener) {
		disposeListenerList.add(disposeListener);
	}

	/**
	 * Registers every stored dispose and refinement listener on the given iterator and prints each
	 * one's toString.
	 */
	protected void connectRefinementAndDisposeListenersToMeshIterator(GreatestErrorFirstMeshIterator meshIterator) {
		System.out.println("connecting meshIterator to:");
		System.out.println("begin disposeListenerList: ");
		for (DisposeListener disposeListener : disposeListenerList) {
			meshIterator.register(disposeListener);
			System.out.println("" + disposeListener.toString());
		}
		System.out.println("end disposeListenerList: ");
		System.out.println("begin refinementListenerList: ");
		for (RefinementListener refinementListener : refinementListenerList) {
			meshIterator.addRefinementListener(refinementListener);
			System.out.println("" + refinementListener.toString());
		}
		System.out.println("end refinementListenerList: ");
	}

	/**
	 * Opens coloredConvexTriMesh.m in the output directory for oldmesh and registers the writer
	 * for refinement events; if the file cannot be opened, the trace is printed and
	 * convexColoredMeshWriter keeps its previous value.
	 */
	public void writeColoredMesh() {
		try {
			convexColoredMeshWriter = new ConvexColoredMeshWriter(
					new File(configuration.getOutputDir() + File.separator + "coloredConvexTriMesh.m"), oldmesh);
			meshIterator.addRefinementListener(convexColoredMeshWriter);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void stopMessage(String message) {
		Debug.print("stopped " + message);
	}

	/**
	 * Bundles the original image with both renderings; the inherited recodingListener may be null,
	 * in which case no listener is notified.
	 */
	private void updateRecodingListeners() {
		RecodingEvent recodingEvent = new RecodingEvent(originalGrayimage, triangleStorage, testTriangleStorage);
		if (recodingListener != null)
			recodingListener.update(recodingEvent);
	}

	/**
	 * Writes the .nob file through the compressor chosen for the configuration, then logs the
	 * file's size and its bits per pixel.
	 */
	private void makeBinaryFile() throws IOException {
		if (breathFirstDataStructure == null) {
			Debug.print("not yet started the program. Nothing to save.");
			return; // only do something if the program has been started :-)
		}
		Debug.print("begin writing binary file...");
		Timer timer = new Timer();
		timer.tic();
		String outputFile = configuration.getOutputDir() + '/' + configuration.getOutputName() + '.' + "nob";
		MyDataOutPutStream myOut = null;
		try {
			myOut = new MyDataOutPutStream(new FileOutputStream(outputFile));
		} catch (FileNotFoundException e) {
			Debug.print("File not found in Flat2bin");
			throw e;
		}
		// encodedTreeFile and breathFirstDataStructure both come from
		// constructBreathFirstEncodingOfTree, which save runs just before this method.
		flat2Bin = EncoderTypeSelector.getCompressor(encodedTreeFile, breathFirstDataStructure, myOut, configuration);
		try {
			flat2Bin.convert();
		} catch (IOException e) {
			e.printStackTrace(System.out);
			throw e;
		}
		System.out.println("|| converting to binary file took " + timer.tac());
		Debug.print("... done writing binary file.");
		flat2Bin.printto(System.out);

		/*
		 * Report the size of the written file
		 */
		File f = new File(outputFile);
		if (f.exists()) {
			Debug.print("===================================");
			Debug.print("the binary file takes up");
			Debug.print((((double) f.length()) / 1000) + " kb");
			double width = configuration.getImageDimension().getWidth();
			double height = configuration.getImageDimension().getHeight();
			double bits = f.length() * 8.0;
			// Example: a 32768-byte file for a 512 by 512 image logs 32.768 kb, and 262144 bits
			// over 262144 pixels gives 1.0 bpp.
			double bitsPerPixel = bits / (width * height);
			Debug.print(bitsPerPixel + " bpp");
			Debug.print("===================================");
		}
	}

	protected void saveImages() {
	}

	/**
	 * Compares the rendering of the tree's leaves with the original image, read again from the
	 * configured path and used without the gray conversion; show must have set triangleStorage
	 * first.
	 */
	private float getPSNR() {
		Raster bi2 = triangleStorage.getFullGrayImage().getBufferedImage().getData();

		PlanarImage originalImage = null;
		try {
			originalImage = ImportImage.leesBeeld(configuration.getPath());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return RateDistorion.PSNR(originalImage.getData(), bi2);
	}

	/**
	 * Writes xpar.m, ypar.m and zpar.m for cleanMesh into the output directory; cleanMesh is only
	 * set by a BIN save.
	 */
	private void writeParametrisation() {
		Parametrisation parametrisation;
		try {
			parametrisation = new Parametrisation(cleanMesh, new File(configuration.getOutputDir() + File.separator + "xpar.m"), new File(configuration.getOutputDir() + File.separator + "ypar.m"), new File(configuration.getOutputDir() + File.separator + "zpar.m"));
			parametrisation.writeParametrisation();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.err.println("couldn't write out parametrisation");
		}
	}

	/**
	 * Logs the number of code words and writes them one per line to boomstructuur.txt.
	 */
	private void writeTreeStructureToFiles(CodedFile codeboom) {
		Debug.print("lengte =" + codeboom.getCodeWoorden().size());
		FileSchrijver schrijver = new FileSchrijver("boomstructuur.txt");
		schrijver.schrijfMetRegels(codeboom.getCodeWoorden());
		schrijver.sluit();
	}

	/**
	 * Re-encodes the given nodes into new coded files and writes the structure words to
	 * boomstructuur2.txt. It then writes breathFirstDataStructure's vertex, edge and triangle data
	 * into the output directory, so a BIN save must come first.
	 */
	private void writeBreathFirstMeshToFiles(ArrayList<Node> node) {
		CodedFile codeBoom2 = new CodedFile(1000);
		CodedFile databoomTest = new CodedFile(10);
		new BreathFirstTreeStructureEncoder(node, codeBoom2, databoomTest);
		FileSchrijver schrijver = new FileSchrijver("boomstructuur2.txt");
		schrijver.schrijfMetRegels(codeBoom2.getCodeWoorden());
		schrijver.sluit();
		Debug.print("lengte =" + codeBoom2.getCodeWoorden().size());
		String outputDir = configuration.getOutputDir();
		breathFirstDataStructure.writeStructuresToFiles(new FileSchrijver("vertex_second.txt", outputDir), new FileSchrijver("edge_second.txt", outputDir), new FileSchrijver(
				"triangle_second.txt", outputDir));
	}

	/**
	 * Writes a text form to the output name plus .no in this order: tree words, then data words
	 * separated by spaces, then the last data words one per line, then boomTest's count and words,
	 * then the parent edge count with each parent's normal and vertical offsets on separate lines.
	 */
	private void writeHumanReadableFiles(CodedFile codeBoom, CodedFile dataBoom, CodedFile dataBomenLaatste, CodedFile boomTest) {
		FileSchrijver nobWriter;
		nobWriter = new FileSchrijver(configuration.getOutputName() + ".no");
		nobWriter.schrijf(codeBoom.getCodeWoorden());
		nobWriter.schrijfMetSpaties(dataBoom.getCodeWoorden());
		nobWriter.nieuweLijn();
		nobWriter.schrijfMetRegels(dataBomenLaatste.getCodeWoorden());
		nobWriter.nieuweLijn();
		nobWriter.schrijf(boomTest.getCodeWoorden().size() + "");
		nobWriter.nieuweLijn();
		nobWriter.schrijfMetRegels(boomTest.getCodeWoorden());
		nobWriter.nieuweLijn();
		// we also store the list of parents
		ArrayList<GenericEdge> parentsList = breathFirstDataStructure.getParentCommitOrderedList();
		nobWriter.schrijf(parentsList.size() + "");
		nobWriter.nieuweLijn();
		for (GenericEdge e : parentsList) {
			nobWriter.schrijf(e.getNormalOffset() + "");
			nobWriter.nieuweLijn();
			nobWriter.schrijf(e.getVerticalOffset());
			nobWriter.nieuweLijn();
		}
		nobWriter.sluit();
	}

	/**
	 * Saves triangulation and absolute-difference images for both the leaf rendering and the test
	 * rendering; a size mismatch with the original prints a trace and skips that difference image.
	 */
	private void saveTestImages(ImageSaver imgSaver, String name) throws IOException {

		// make triangulationimage for first image
		imgSaver.saveBMP(name + "_triangulation.bmp", triangleStorage.getTriangulationImage().getBufferedImage());

		GrayImage diff = null;
		try {
			diff = triangleStorage.getFullGrayImage().getAbsoluteDifference(originalGrayimage);
			imgSaver.saveBMP(name + "_difference.bmp", diff.getBufferedImage());
		} catch (ImageNotEquallySizedException e) {
			e.printStackTrace();
		}

		// Save the performance images
		imgSaver.saveBMP(name + "_test.bmp", testTriangleStorage.getFullGrayImage().getBufferedImage());
		imgSaver.saveBMP(name + "_testtriangulation.bmp", testTriangleStorage.getTriangulationImage()
				.getBufferedImage());
		try {
			diff = testTriangleStorage.getFullGrayImage().getAbsoluteDifference(originalGrayimage);
			imgSaver.saveBMP(name + "_testdifference.bmp", diff.getBufferedImage());
		} catch (ImageNotEquallySizedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes only the configuration; the new value takes effect the next time startEncoding
	 * prunes.
	 */
	public void setLagrangian(float lambda) {
		this.configuration.setLagrangian(lambda);
	}

	public MeshToImageDataFilter getTriangleStorage() {
		return triangleStorage;
	}

	public DataStructure getFirstIterationStructure() {
		return this.firstIterationStructure;
	}

	public Tree getTree() {
		return this.tree;
	}
}
