/*
 * Builds one triangle from three vertices and checks it through TriangleTesselationSet. setUp
 * loads the shared image, then joins the vertices with three EncoderEdges into a closed loop and
 * makes a triangle from them. One test only checks that the corners exist and that a set can be
 * built, and the other commits one tesselation to a DataStructure and checks that its first part
 * shares the triangle's first vertex object.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.DataStructure;
import commandline.CodingUtils.XMLCodedFile;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructor;
import commandline.ImageStuff.Topology.GenericTriangleTesselation;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import junit.framework.TestCase;

public class TesselationSet_Test extends TestCase {
    ParametrizedPiercingVertex a;
    ParametrizedPiercingVertex b;
    ParametrizedPiercingVertex c;
    SnijPixelStrategy snij;
    EncoderEdge een;
    EncoderEdge twee;
    EncoderEdge drie;
    Triangle t;
    Configuration configuration;


    @Override
    protected void setUp() throws Exception {
        configuration = new Configuration();

        a = new ParametrizedPiercingVertex(0, 10, 1, 0, -1, null);
        b = new ParametrizedPiercingVertex(0, 100, 0, 0, -1, null);
        c = new ParametrizedPiercingVertex(110, 20, 2, 0, -1, null);
        snij = new SnijPixelPiercingWaardeStrategy(configuration);

        // The shared Image instance is set before any edge or triangle is built here.
        Image_test imaget = new Image_test();
        imaget.testsetUpImage();

        // Edges run a to b, b to c and c back to a, closing the loop the triangle is built from in
        // that order.
        een = new EncoderEdge(a, b, configuration.getMaxRico());
        twee = new EncoderEdge(b, c, configuration.getMaxRico());
        drie = new EncoderEdge(c, a, configuration.getMaxRico());
        t = new Triangle(een, twee, drie, TriangleImplType.INTERPOLOLATING);
    }

    public void testmakeTriangle() throws Exception {
        // Each of the three corners must be present.
        if (t.getVertex(0) == null) {
            fail("no vertex");
        }
        if (t.getVertex(1) == null) {
            fail("no vertex");
        }
        if (t.getVertex(2) == null) {
            fail("no vertex");
        }

        // Passes when building the set throws nothing; the set itself is not looked at.
        TriangleTesselationSet set = new TriangleTesselationSet(t,
            new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING, snij, configuration);

    }

    public void testConsistentie() throws Exception {

        TriangleTesselationSet set = new TriangleTesselationSet(t,
            new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING, snij, configuration);

        GenericTriangleTesselation tesselation = set.getTesselation(TriangleTesselationSet.EERSTE);
        // The tesselation chosen by EERSTE is committed into a fresh DataStructure backed by an
        // XMLCodedFile.
        DataStructure data = new DataStructure(new XMLCodedFile(1000));


        tesselation.commit(data);

        // == checks identity, so the first part must reuse the very vertex object of the original
        // triangle, not an equal copy.
        assertTrue( tesselation.getParts().get(0).getVertex(0) ==
                   t.getVertex(0));
    }

}
