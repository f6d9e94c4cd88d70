/*
 * Runs a whole encode and decode on a tiny 2 by 10 image and prints the result instead of
 * asserting anything. setUp fills the shared Image instance, then the test builds a base mesh over
 * the same rectangle, encodes it into a DataStructure, rebuilds a gray image from that structure
 * and dumps each triangle's and edge's locations with their values.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.Encoder.Iterators.MeshIteratorSelector;
import commandline.Encoder.NormalMeshEncoder;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.SimpleBaseMeshMaker;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.FileNotFoundException;

import junit.framework.TestCase;

public class KleinImageEncoding extends TestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // The shared image becomes 2 pixels wide and 10 tall; everything later reads it through
        // Image.getInstance.
        Image.setInstance(new Dimension(2, 10));
        Image im = Image.getInstance();

        for (int c = 0; c != im.getHoogte(); ++c) {
            // Column 0 is set to 255 on every row and column 1 only for rows 6 to 9, so the image
            // holds a single step between the two columns in rows 0 to 5.
            im.setValue(new Loc(0, c), 255);
            if( c>5)
            im.setValue(new Loc(1, c), 255);
        }
        // Prints both columns row by row so the fill can be checked by eye.
        for (int c = 0; c != im.getHoogte(); ++c) {
          Debug.print(im.getPuntOpEnty(0,c).getZ()+" "+im.getPuntOpEnty(1,c).getZ()) ;
        }


    }

    public void testKleinImage() throws FileNotFoundException {
     Configuration conf= new Configuration();
     conf.setIteratorType(MeshIteratorSelector.UNTIL_NUMBER_OF_EDGES_REACHED);
     // The stop value is set before the strategy and mesh are built, since both receive conf.
     conf.setStopValue(15);
     SnijPixelStrategy strategy= SnijPixelStrategyBuilder.makeSnijPixelStrategy(conf.getSnijPixelStrategyTYPE(), conf);
     EncoderMesh mesh=new SimpleBaseMeshMaker(strategy,new Rectangle(2,10),conf).getNewEncoderMesh(TriangleImplType.INTERPOLOLATING);
     // ds collects what the encoding produces; the filter and both loops below read from it.
     DataStructure ds= new DataStructure(new CodedFile(1000));
     GenericEdgeConstructorTriangleMakerFactory maker= new GenericEdgeConstructorTriangleMakerFactory();
     // The returned iterator is not kept; the test relies on what this call writes into ds.
     MeshIteratorSelector.getMeshIterator(new NormalMeshEncoder(conf), conf, mesh, ds, strategy, conf.getConnectionCriterium(), maker);

        // The filter uses the same 2 by 10 size as the source image, so the printed gray image
        // lines up with it.
        MeshToImageDataFilter filter = new MeshToImageDataFilter(new Dimension(2,10));
        filter.setInput(ds);
        filter.getFullGrayImage().print(System.out);
        
      for(Triangle p: ds.getTriangles()){
        Debug.print("----------------------");
        for(Loc l:p.getLocs()){
          Debug.print(""+l.getX()+" "+l.getY()+" "+p.getFunctiewaardeOn(l));
        }
      }
      for(GenericEdge e:ds.getEdgeList()){
        Debug.print("...........");
        // Each edge's endpoints are printed as Z plus vertical offset, before the values along the
        // edge.
        Debug.print("("+(e.getBegin().getVerticalOffset()+e.getBegin().getZ())+" "+(e.getEind().getZ() + e.getEind().getVerticalOffset())+")");
        for(Loc l:e.getLocs()){
          Debug.print(""+l.getX()+" "+l.getY()+" "+e.getFunctiewaardeOn(l));
        }
      }



  }

}
