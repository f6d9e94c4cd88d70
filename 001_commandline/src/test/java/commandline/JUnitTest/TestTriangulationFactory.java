/*
 * Builds a base mesh for a loaded image and commits it into a data structure. It then renders that
 * structure back to a grey image and shows it in a window. setUp first calls testCornerPoints and
 * testTriangulation. The second of these stores the finished triangulation in papertriangulation,
 * which the mesh generator then reads, so that call must come first. The committed DataStructure
 * is kept in a field and read by testMakePaperTriangulation. Because JUnit runs setUp before every
 * test method, both helper tests also run again ahead of themselves, and a window opens each time.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.CodingUtils.TriangulationToBaseMesh;
import commandline.Encoder.EncoderMesh;
import commandline.Encoder.Iterators.GreatestErrorFirstMeshIterator;
import commandline.Encoder.NormalMeshEncoder;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.pointDecimators.SterDecimator;
import commandline.baseMeshGeneration.pointInsertor.DecimateAndThrowOldAway;
import commandline.baseMeshGeneration.pointSelectors.PiercingPointSelector;
import commandline.baseMeshGeneration.utilities.RegularLatice;
import commandline.baseMeshGeneration.utilities.VertexToRealPoint;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.debuggingCode.Debug;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class TestTriangulationFactory extends TestCase{
	public TestTriangulationFactory() {
		super();
	}
	

	/**
	 * Set only by testTriangulation, and null until that method has run.
	 */
	Triangulation papertriangulation;
	/**
	 * Filled in setUp by committing the base mesh, and read by testMakePaperTriangulation.
	 */
	DataStructure dataStructure;
	/**
	 * @throws Exception
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		Configuration configuration = new Configuration();
		
		// Installs the image singleton. Every later Image.getInstance call in this class depends
		// on it, including the helper tests called just below.
		Image.setInstance(
				"c:\\"+"hor_3.jpg", configuration);
		SnijPixelPiercingWaardeStrategy snijPixelStrategy =
			new SnijPixelPiercingWaardeStrategy(configuration);
		
		testCornerPoints();		
		
		testTriangulation();
		papertriangulation.print(System.out);
		TriangulationToBaseMesh bsmgen= new TriangulationToBaseMesh();	
		
		// The generator turns the triangulation into an encoder mesh with interpolating triangles,
		// using a piercing-value strategy built from the same configuration.
		EncoderMesh basismesh = bsmgen.generateMeshFrom(
				TriangleImplType.INTERPOLOLATING,
				papertriangulation, 
				new SnijPixelPiercingWaardeStrategy(configuration), 
				configuration);
		
		// commit writes the mesh's vertices, edges and triangles into this structure, which the
		// printing loops and the image filter read afterwards.
		dataStructure = new DataStructure(new CodedFile(10));
		basismesh.commit(dataStructure);
		for(Vertex v :dataStructure.getVertexList()){
			v.print();	
		}
		
		for(Triangle t :dataStructure.getTriangles()){
			// Prints each triangle's error against the image under the INFTY norm from
			// NormenMaker.
			Debug.print(""+t.getError(Image.getInstance()).getNorm(NormenMaker.INFTY));
		}
		
		Dimension realimageDimension=new Dimension(
				Image.getInstance().getBreedte(),
				Image.getInstance().getHoogte());

		GenericEdgeConstructorTriangleMakerFactory factory = new GenericEdgeConstructorTriangleMakerFactory();
		GreatestErrorFirstMeshIterator gfei =
			new GreatestErrorFirstMeshIterator(
				new NormalMeshEncoder(configuration),
				basismesh, 
				dataStructure,
				snijPixelStrategy,
				configuration.getConnectionCriterium(),
				configuration, factory);

		MeshToImageDataFilter m2i =null;
		try{
			// The filter renders the committed mesh into a grey image with the real image's width
			// and height.
			m2i=  new MeshToImageDataFilter(realimageDimension);
			m2i.setInput(dataStructure);
		}catch(Exception e){
			throw e;
		}
		
		
		// Local AWT canvas that paints the rendered image at the origin on every repaint.
		class Canvas1 extends Canvas{
			BufferedImage bf;
			public Canvas1(BufferedImage bf){
				this.bf=bf;
			}
			public void paint(Graphics g){
				((Graphics2D)g).drawImage(bf,0,0,this); 
			}
		}
		
		Canvas1 c = new Canvas1(m2i.getFullGrayImage().getBufferedImage());
		c.setVisible(true);
		JFrame jf = new JFrame();
		jf.getContentPane().add(c);
		jf.setSize(realimageDimension);
		jf.setVisible(true);
	}
	
	
	/**
	 * Visits the image's four corner pixels, in the order (0,0), (0,h-1), (w-1,h-1) and (w-1,0),
	 * where w is the width and h the height. c is increased once per vertex visited, whatever
	 * isOnCorner returns.
	 */
	public void testCornerPoints(){
		Image beeld = Image.getInstance();
		Vertex[] l = new Vertex[4];
		l[0]=new Vertex(beeld.getPuntOpEnty(0, 0));
		l[1]=new Vertex(beeld.getPuntOpEnty(0, beeld.getHoogte()-1));
		l[2]=new Vertex(beeld.getPuntOpEnty(beeld.getBreedte()-1, beeld.getHoogte()-1));
		l[3]=new Vertex(beeld.getPuntOpEnty(beeld.getBreedte()-1, 0));
		
		int c=0;
		for(Vertex pop:l){
			boolean on=beeld.isOnCorner(pop);
			c++;
		}
		
		assertEquals(4, c);
		Debug.print("aantal hoeken getest= "+c);
		
		
	}
	
	
	/**
	 * Samples the image on a regular lattice with step 280 and keeps 80 piercing points. It checks
	 * that exactly four of those points lie on image corners. It then triangulates them and
	 * alternates point insertion with decimation, writing each stage to a script file under its
	 * own name prefix.
	 */
	public void testTriangulation(){Configuration configuration = new Configuration();
	
		int latticeStep= 280;
		int selectCount=80;
		
		String basePath = "E:\\subversion_sandbox"+
		File.separator+
		"NODICIV_kernel_brached"+
		File.separator+
		"src"+
		File.separator;
		PrintStream ps = null;
		
		try {
			System.out.print(basePath);
			// If the file cannot be created, the error is printed and ps stays null for the print
			// calls that follow.
			ps = new PrintStream(new File(basePath+"basemesh.m"));
		} catch (FileNotFoundException e1) {
			System.out.print("no file found");
			e1.printStackTrace();
		}
		
		
		RegularLatice rl= new RegularLatice(Image.getInstance(), latticeStep, configuration);
		rl.print(ps, "regular_");
		PiercingPointSelector pps = new PiercingPointSelector(rl,new SnijPixelPiercingWaardeStrategy(configuration),selectCount);
		pps.print(ps);
		
		int hoekcounter=0;
		for(Vertex pop: pps.getVertices()){
			boolean on=Image.getInstance().isOnCorner(pop);
			if (on)hoekcounter++;
		}
		// The selected vertices must include exactly four image corners.
		assertEquals(4, hoekcounter);
		Debug.print("aantal hoeken na piercing pointselector= "+hoekcounter);
		VertexToRealPoint toRealPoint = 
			new VertexToRealPoint(pps.getVertices());
		
		
		
		Triangulation  tr =new Triangulation(toRealPoint.getRealpoints());
		
		new QuadraticAlgorithm().triangulate(tr);
		
		tr.print(ps, "voor_ster_");
		// threshold angle of 8 degrees, in radians
		SterDecimator sd = new SterDecimator(tr,Image.getInstance(),8.0*Math.PI/180);
		Triangulation t = sd.getTriangulation();
		t.print(ps, "na_ster_");
		
		DecimateAndThrowOldAway  pbp= null;
		// Runs three rounds of insertion followed by decimation. The decimation angle rises each
		// round, at 12, 14 and 16 degrees, which is about 0.209, 0.244 and 0.279 radians.
		for(int j = 0; (j!=3);j++){
		pbp=new DecimateAndThrowOldAway(t);
		t=pbp.getTriangulation();
		// In the last round the mesh is printed after insertion and before that round's final
		// decimation.
		if (j==2) t.print(ps, "na_point_insertion_");
		t=new SterDecimator(t,Image.getInstance(),(12.0+j*2)*Math.PI/180.0).getTriangulation();
		}
		t.print(ps, "na_tweede_ster_dec_");
		
		
		
		t.print(ps, "na_tweede_ster_dec_");

		// Closing the PrintWriter also closes the PrintStream it wraps.
		PrintWriter pw =new PrintWriter(ps);
		pw.flush();
		pw.close();
		
		// Hands the final mesh to setUp, which builds the base mesh from it.
		this.papertriangulation=t;

		
		
	}

	
	
	
	public void testMakePaperTriangulation(){
		
		int c=0;
		// Counts edges missing a triangle on either side, which are the mesh's boundary edges, and
		// expects exactly 8 of them.
		for(GenericEdge e:this.dataStructure.getEdgeList()){
			if(e.getRightTriangle()==null||e.getLeftTriangle()==null)c++;
		}
		
		assertEquals(8, c);
		
		
	}
	
	/**
	 * Runs only setUp, and ignores any exception it throws.
	 */
	public static void main(String[] args){
		TestTriangulationFactory ttf = new TestTriangulationFactory();
		try {
			ttf.setUp();
		} catch (Exception e) {
			
		}
		
	}
}
