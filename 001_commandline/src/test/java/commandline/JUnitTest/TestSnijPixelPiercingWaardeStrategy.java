/*
 * Builds one encoder edge down the left column of a grey image and lets the piercing-value
 * strategy split it into child edges. It then intersects the first and last child edges. The test
 * prints plot-script text: the edge's fundamental-function values, the image grey values at the
 * same pixels, and the intersection point. It does this so the fit can be inspected by eye. setUp
 * installs the image singleton that both the edge and the printing loop read through
 * Image.getInstance.
 */
package commandline.JUnitTest;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageTools.ImportImage;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;

import javax.media.jai.PlanarImage;

import junit.framework.TestCase;

public class TestSnijPixelPiercingWaardeStrategy extends TestCase{

	/**
	 * Built in setUp with the configuration's max slope setting of 5.
	 */
	EncoderEdge edge;
	Configuration configuration;
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	public void setUp(){
		// The setting of 5 made on this configuration reaches both the edge and the strategy. The
		// image singleton is installed with a separate default Configuration.
		configuration= new Configuration();
		configuration.setMaxRico(5);
		PlanarImage beeldobject=null;
		try {
            beeldobject = ImportImage.leesBeeld("E:\\ImageDB"+File.separator+"blok_groot.bmp");
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
		Image.setInstance(ImportImage.Kleur_naar_grijs(beeldobject),new Configuration());
		Image im = Image.getInstance();
		int hoogte = 0;
		// Both end vertices sit in column 0, at the last row and at row 500, with both height
		// values 0. The edge therefore runs vertically along the image's left border.
		ParametrizedPiercingVertex a = 
			new ParametrizedPiercingVertex(im.getPuntOpEnty(0,im.getHoogte()-1),hoogte,hoogte);
		ParametrizedPiercingVertex b = new ParametrizedPiercingVertex(im.getPuntOpEnty(0,500),hoogte,hoogte);
		edge = new EncoderEdge(a, b,configuration.getMaxRico());
	}
	
	
	public void testSnijPixel(){
		Children_OffsetsCompoud chOc=null;
		// buildChildEdges returns a compound whose begin and end child edges are intersected next.
		SnijPixelPiercingWaardeStrategy snijPixelPiercingWaardeStrategy = new SnijPixelPiercingWaardeStrategy(configuration);
		chOc = snijPixelPiercingWaardeStrategy.buildChildEdges(edge);
		Vertex q = null;
		try {
			// If the intersection throws, the stack trace is printed and q stays null. The final
			// plot line then fails when it dereferences q.
			q = chOc.getBeginEdge().doorsnede(chOc.getEindEdge());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Debug.print("figure;");
		Debug.print("funda_punten_x_y_f=[");
		// Each row is [x y value], where value is the edge's fundamental function at the i-th
		// pixel of the edge, for i from 0 to getLengte()-1.
		for(int i =0; i!=edge.getLengte();i++){
			float on_fundamental_function = edge.getFundamentenWaardeOn(i);
			int x =edge.getLoc(i).getX();
			int y =edge.getLoc(i).getY();
			Debug.print("["+x+" "+y+" "+on_fundamental_function+"]");
		}
		Debug.print("];");
		
		// Plots column 2 (y) against column 3 (value). For this vertical edge, y is the coordinate
		// that changes along it.
		Debug.print("plot(funda_punten_x_y_f(:,2),funda_punten_x_y_f(:,3),'*'); hold on;");
		
		Debug.print("image_punten_x_y_f=[");
		// Same pixel locations as above, but the third column is the image's stored grey value
		// (getZ). That lets the two curves be drawn on one figure, the second in red.
		for(Loc l:edge.getLocs()){
		 Pixel p = Image.getInstance().getPuntOpEnty(l);
		 int x =p.getX();
		 int y =p.getY();
		 int f=p.getZ();
		 Debug.print("["+x+" "+y+" "+f+"]");
		}
		Debug.print("];");
		
		Debug.print("plot(image_punten_x_y_f(:,2),image_punten_x_y_f(:,3),'r*');hold on;");
		
		// Marks the intersection of the two child edges with a black circle at (y, z).
		Debug.print("plot("+q.getY()+","+q.getZ()+",'ko')");
		Debug.print("axis equal");
		
		
	}
}
