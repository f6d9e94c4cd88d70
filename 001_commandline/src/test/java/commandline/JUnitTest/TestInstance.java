/*
 * Builds one triangle from three vertices, commits its edges, then refines it three times into one
 * shared DataStructure, asserting vertex, triangle and edge counts after each commit. The first
 * refinement uses the best tesselation chosen by a connection criterion; the next two apply
 * tesselation DERDE to triangles picked by their index in the structure's triangle list. The
 * shared Image must be loaded before any edge is built, and each commit adds to the counts left by
 * the one before.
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
import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.ImageStuff.Topology.GenericTriangleTesselation;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import junit.framework.TestCase;

/**
 * The fields are only assigned inside testCase, so they hold values only while that method runs.
 */
public class TestInstance extends TestCase {


  ParametrizedPiercingVertex a;
  ParametrizedPiercingVertex b;
  ParametrizedPiercingVertex c;
  SnijPixelStrategy snij;
  EncoderEdge een;
  EncoderEdge twee;
  EncoderEdge drie;
  Triangle baseTriangle;

  
  public void testCase() throws Exception {
    Configuration configuration= new Configuration();
    // The shared Image is loaded before any edge is built.
    new Image_test().testsetUpImage();
    DataStructure structure= new DataStructure(new XMLCodedFile(1000) );
    // The lists are cleared so that the counts asserted below start from zero.
    structure.getVertexList().clear();
    structure.getEdgeList().clear();
    structure.getTriangles().clear();

     a = new ParametrizedPiercingVertex(0, 0, 0, 0, -1, null);
     b = new ParametrizedPiercingVertex(0, 55, 0, 0, -1, null);
     c = new ParametrizedPiercingVertex(55, 0, 2, 0, -1, null);
     snij = new SnijPixelPiercingWaardeStrategy(configuration);



    TriangleImplType k= TriangleImplType.INTERPOLOLATING;

            // The edges run a to b, b to c and c to a, so they close the triangle in one cycle.
            een = new EncoderEdge(a, b, configuration.getMaxRico());
            twee = new EncoderEdge(b, c, configuration.getMaxRico());
            drie = new EncoderEdge(c, a, configuration.getMaxRico());
   baseTriangle= new Triangle(een,twee,drie,k);
   // Each edge gets the base triangle before it is committed, so the committed edges carry a
   // neighbouring triangle.
   een.setTriangle(baseTriangle);
   twee.setTriangle(baseTriangle);
   drie.setTriangle(baseTriangle);

    // The base edges are committed before any tesselation, so the later counts include them.
    een.commit(structure);
    twee.commit(structure);
    drie.commit(structure);

    TriangleTesselationSet t = new TriangleTesselationSet(baseTriangle,new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING, snij, configuration );
    // Picks the best tesselation under criterion 1.
    GenericTriangleTesselation tess = t.getBesteTesselatie(ConnectionCriteriumSelector.createCriterium(ConnectionCriteriumSelector.IMAGE_DEPENDENT_CONNECTION_CRITERIUM, configuration.getWhichNormToUseForTesselation()));

  tess.commit(structure);

  // Expected totals after the first refinement: 6 vertices, 5 triangles and 12 edges.
  assertEquals(6, structure.getVertexList().size() );
  assertEquals(5, structure.getTriangles().size() );
  assertEquals(12,structure.getEdgeList().size() );

  // Checks that the edge at index 4 has at least one neighbouring triangle after the first
  // refinement.
  assertTrue( (structure.getEdgeList().get(4).getLeftTriangle() != null ||structure.getEdgeList().get(4).getRightTriangle() != null ));

   // Indexes 2 and, later, 7 depend on the order in which commit appends triangles. Changing that
   // order changes which triangle gets refined.
   Triangle secondTopBaseT= structure.getTriangles().get(2);
   // The variables t and tess are reused, and each new set is built on a triangle already held in
   // the structure.
   t = new TriangleTesselationSet(secondTopBaseT,new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING, snij, configuration );
   tess = t.getTesselation(TriangleTesselationSet.DERDE);
   tess.commit(structure);

   // Each refinement with tesselation 2 adds 3 vertices, 4 triangles and 9 edges: 6/5/12 becomes
   // 9/9/21, then 12/13/30.
   assertEquals( 9 ,structure.getVertexList().size());
   assertEquals( 9,structure.getTriangles().size() );
   assertEquals( 21,structure.getEdgeList().size() );


   // This index is read after the second commit, so it depends on the triangles that commit
   // appended.
   Triangle seventhtopBaseT= structure.getTriangles().get(7);
       t = new TriangleTesselationSet(seventhtopBaseT,new EncoderEdgeConstructor(), TriangleImplType.INTERPOLOLATING, snij, configuration );
       tess = t.getTesselation(TriangleTesselationSet.DERDE);
    tess.commit(structure);

    // These counts are 3 vertices, 4 triangles and 9 edges above the previous step.
    assertEquals( 12 ,structure.getVertexList().size());
    assertEquals( 13,structure.getTriangles().size() );
    assertEquals( 30,structure.getEdgeList().size() );


  }
}
