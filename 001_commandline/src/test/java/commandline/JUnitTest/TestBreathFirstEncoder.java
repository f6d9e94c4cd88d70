/*
 * Checks the tree-structure code written by BreathFirstTreeStructureEncoder. setUp builds a small
 * triangle tree, all from the same three edges: the root t has four children and only its first
 * child p has four children of its own. The test encodes from the root and compares the joined
 * code words with a fixed bit string.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.CodedFile;
import commandline.Encoder.BreathFirstTreeStructureEncoder;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.Encoder.dynamicProg.Node;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.util.ArrayList;

import junit.framework.TestCase;

public class TestBreathFirstEncoder extends TestCase {

  private Triangle t;
  ParametrizedPiercingVertex a;
  ParametrizedPiercingVertex b;
  ParametrizedPiercingVertex c;
  SnijPixelStrategy snij;
  EncoderEdge een;
  EncoderEdge twee;
  EncoderEdge drie;


  @Override
  protected void setUp() throws Exception {
    Configuration configuration = new Configuration();

    a = new ParametrizedPiercingVertex(0, 10, 1, 0, -1, null);
    b = new ParametrizedPiercingVertex(55, 15, 0, 0, -1, null);
    c = new ParametrizedPiercingVertex(110, 20, 2, 0, -1, null);
    snij = new SnijPixelPiercingWaardeStrategy(configuration);

    Image_test imaget = new Image_test();
    imaget.testsetUpImage();

    een = new EncoderEdge(a, b, configuration.getMaxRico());
    twee = new EncoderEdge(b, c, configuration.getMaxRico());
    drie = new EncoderEdge(c, a, configuration.getMaxRico());
    TriangleImplType k= TriangleImplType.INTERPOLOLATING;
    t = new Triangle(een,twee,drie,k );
    Triangle p = new Triangle(een,twee,drie,k );

 Triangle p2 = new Triangle(een,twee,drie,k );
 Triangle p3 = new Triangle(een,twee,drie,k);
 Triangle p4 = new Triangle(een,twee,drie,k);

 t.setChildren(p,p2,p3,p4);
 // Only p gets children, so the tree has two levels of splitting under t and seven leaves.
 p.setChildren(new Triangle(een,twee,drie,k),new Triangle(een,twee,drie,k),new Triangle(een,twee,drie,k),new Triangle(een,twee,drie,k));

  }


  public void testBreathFirstEncoder() throws Exception {
     CodedFile coded1 = new CodedFile(1000);
     CodedFile coded2=new CodedFile(1000);

   // The root node wraps t with 0 as its second argument.
   ArrayList<Node> nodes= new ArrayList();
    nodes.add(new Node(t,0));
    // The constructor does the encoding; only coded1 is read afterwards.
    BreathFirstTreeStructureEncoder encoder = new BreathFirstTreeStructureEncoder(nodes,coded1,coded2);
    // The list is raw, so each entry is cast to String before joining.
    ArrayList code =coded1.getCodeWoorden();
    String woord="";
    for(int c=0;c!=code.size();++c){
      woord=woord+(String) code.get(c);
    }
    // The expected string matches one bit per node in breadth-first order, 1 for a node with
    // children: t and p give 11, then p2, p3, p4 and p's four children give seven 0s, nine bits in
    // all.
    assertTrue( woord.equalsIgnoreCase("110000000") );

     }


}
