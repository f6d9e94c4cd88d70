/*
 * Splits every triangle of the input into four by putting a slightly jittered midpoint on each
 * edge. It builds the refined edge and face lists directly instead of retriangulating. Indices
 * follow a fixed layout: the original points keep their indices, and the midpoint of edge i gets
 * index nPoints+i. Edge i becomes halves 2i and 2i+1, and each face then appends three midpoint
 * edges after all the halves. Each face yields three corner triangles and one middle triangle
 * whose edges are the three midpoint edges. The input's faces must list edge indices of the input
 * whose consecutive pairs share a vertex.
 */
package commandline.baseMeshGeneration.pointInsertor;

import commandline.CodingUtils.MyRandom;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.Face;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

import java.util.ArrayList;

public class DeterministicPointInsertor extends PointInsertor {

  public DeterministicPointInsertor(Triangulation triangulation) {
    super(triangulation);
  }

  /**
   * Every edge gets a midpoint, whatever its length, and in edge order. middenIndex relies on
   * exactly this, because the midpoint of edge i must sit at getNPoints()+i. The noise is only
   * 0.05 before halving, and coordinates are not floored.
   */
  protected Triangulation insertPoints(Triangulation input) {
    //toegevoegde punten
    ArrayList nieuwe_punten = new ArrayList();
    for (int e = 0; e != input.getNEdges(); e++) {
      Edge edge = input.getEdge(e);
      RealPoint A = input.getPoint(edge.getBeginPunt());
      RealPoint B = input.getPoint(edge.getEindPunt());
      double noise_scale = .05;
      float epsilon_x = (float) (noise_scale * MyRandom.random());
      float epsilon_y = (float) (noise_scale * MyRandom.random());
      nieuwe_punten.add(new RealPoint((A.x() + B.x() + epsilon_x) / 2, (A.y() + B.y() + epsilon_y) / 2));
    }
    // The original points are copied first and unchanged, so every existing point index stays
    // valid in the new triangulation.
    RealPoint[] point_array0 = input.getPoints();//input is de correcte triangulatie
    RealPoint[] point_array = new RealPoint[point_array0.length + nieuwe_punten.size()];
    for (int i = 0; i != point_array0.length; i++)
      point_array[i] = input.getPoint(i);
    for (int i = point_array0.length; i != point_array.length; i++)
      point_array[i] = (RealPoint) nieuwe_punten.get(i - point_array0.length);

    //toegevoegde edges
    ArrayList refined_edges = new ArrayList();
    for (int i = 0; i != input.getNEdges(); i++) {
      Edge e = input.getEdge(i);
      // Edge i is split into the half at index 2i (begin point to midpoint) and the half at 2i+1
      // (midpoint to end point), which is the layout getBeginEdge_index and getEindEdge_index
      // assume. For example, edge 3 in a 10-point input has midpoint 13 and halves 6 and 7.
      Edge e1 = new commandline.baseMeshGeneration.delaunaypackage.Edge(e.getBeginPunt(),input.getNPoints() + i);
      Edge e2 = new commandline.baseMeshGeneration.delaunaypackage.Edge(input.getNPoints() + i, e.getEindPunt());
      refined_edges.add(e1);
      refined_edges.add(e2);
    }
    //toegevoegde driehoeken
    ArrayList driehoeken = new ArrayList();
    ArrayList midpoint_edges=new ArrayList();

    for (int i = 0; i != input.getNFaces(); i++) {
      Face face = input.getFace(i);
      // These are the begin and end half-edge indices of the face's three edges, paired a/b, c/d
      // and e/f.
      int a_edge_index  = getBeginEdge_index(face.getEdge_index(0));
      int b_edge_index  = getEindEdge_index(face.getEdge_index(0));
      int c_edge_index  = getBeginEdge_index(face.getEdge_index(1));
      int d_edge_index  = getEindEdge_index(face.getEdge_index(1));
      int e_edge_index  = getBeginEdge_index(face.getEdge_index(2));
      int f_edge_index  = getEindEdge_index(face.getEdge_index(2));
      // a is the vertex shared by face edges 0 and 1, b by edges 1 and 2, and c by edges 2 and 0.
      // Triangles 1, 2 and 3 are the corner triangles at a, b and c.
      int a_point_index = (input.getEdge(face.getEdge_index(0)).getCommonPointIndex(input.getEdge(face.getEdge_index(1))));
      int b_point_index = (input.getEdge(face.getEdge_index(1)).getCommonPointIndex(input.getEdge(face.getEdge_index(2))));
      int c_point_index = (input.getEdge(face.getEdge_index(2)).getCommonPointIndex(input.getEdge(face.getEdge_index(0))));
      /**toegevoegde driehoeken*/
      //triangle 1
      Face triangle1 = new Face();
      // Of the two halves of each edge, the one whose endpoints include the corner vertex bounds
      // that corner's triangle.
      if (((Edge) refined_edges.get(a_edge_index)).contains(a_point_index))triangle1.addEdge(a_edge_index);
      else
        triangle1.addEdge(b_edge_index);
      if (((Edge) refined_edges.get(c_edge_index)).contains(a_point_index))triangle1.addEdge(c_edge_index);
      else
        triangle1.addEdge(d_edge_index);
      // This edge joins the midpoints of face edges 0 and 1. Its index counts all split halves
      // plus the midpoint edges added before it, which matches its place in the final array. For
      // example, with 5 input edges there are 10 halves, so the first face's midpoint edges get
      // 10, 11 and 12.
      Edge midpoint_edge = new Edge(middenIndex(face.getEdge_index(0), input.getNPoints()), middenIndex(face.getEdge_index(1), input.getNPoints()));
      
      int midpoint_edge_index  =refined_edges.size()+ midpoint_edges.size();
      midpoint_edges.add(midpoint_edge);
      triangle1.addEdge(midpoint_edge_index);

      //triangle 2
      Face triangle2 = new Face();
      if (((Edge) refined_edges.get(c_edge_index)).contains(b_point_index))triangle2.addEdge(c_edge_index);
      else
        triangle2.addEdge(d_edge_index);
      if (((Edge) refined_edges.get(e_edge_index)).contains(b_point_index))triangle2.addEdge(e_edge_index);
      else
        triangle2.addEdge(f_edge_index);
      midpoint_edge = new Edge(middenIndex(face.getEdge_index(1), input.getNPoints()), middenIndex(face.getEdge_index(2), input.getNPoints()));
      midpoint_edge_index  =refined_edges.size()+ midpoint_edges.size();

      midpoint_edges.add(midpoint_edge);
      triangle2.addEdge(midpoint_edge_index);


      //triangle 3
      Face triangle3 = new Face();
      if (((Edge) refined_edges.get(e_edge_index)).contains(c_point_index))triangle3.addEdge(e_edge_index);
      else
        triangle3.addEdge(f_edge_index);
      if (((Edge) refined_edges.get(a_edge_index)).contains(c_point_index))triangle3.addEdge(a_edge_index);
      else
        triangle3.addEdge(b_edge_index);
      midpoint_edge = new Edge(middenIndex(face.getEdge_index(2), input.getNPoints()), middenIndex(face.getEdge_index(0), input.getNPoints()));
      midpoint_edge_index  =refined_edges.size()+ midpoint_edges.size();
      midpoint_edges.add(midpoint_edge);
      triangle3.addEdge(midpoint_edge_index);


      //triangle4: the three midpoint edges added above
      Face triangle4 = new Face();
      // midpoint_edge_index now holds the third midpoint edge of this face. Because the three were
      // appended one after another, the other two are at -2 and -1.
      triangle4.addEdge(midpoint_edge_index-2);
      triangle4.addEdge(midpoint_edge_index-1);
      triangle4.addEdge(midpoint_edge_index);


      driehoeken.add(triangle1);
      driehoeken.add(triangle2);
      driehoeken.add(triangle3);
      driehoeken.add(triangle4);
    }
    // The final array holds the halves followed by the midpoint edges, in the same order used when
    // assigning indices above.
    Edge[] refined_edgesArray = new commandline.baseMeshGeneration.delaunaypackage.Edge[refined_edges.size()+midpoint_edges.size()];
    for(int e=0;e!=refined_edges.size();e++)
      refined_edgesArray[e]=(Edge) refined_edges.get(e);
    for(int e=refined_edges.size();e!=refined_edgesArray.length;e++)
      refined_edgesArray[e]=(Edge) midpoint_edges.get(e-refined_edges.size());

    commandline.baseMeshGeneration.delaunaypackage.Face[] faces = new commandline.baseMeshGeneration.delaunaypackage.Face[driehoeken.size()];
    for (int i = 0; i != faces.length; i++) {
      faces[i] = (Face) driehoeken.get(i);
    }
    // The points, edges and faces are all set directly, so no triangulation algorithm runs on this
    // result.
    Triangulation temp = new Triangulation(point_array);
    temp.setEdge(refined_edgesArray);
    temp.setFace(faces);
    return (temp);
  }

  /**
   * Returns the point index of the midpoint of the given edge, since midpoints follow the original
   * points in edge order.
   */
  private int middenIndex(int index, int origineel_aantal_punten) {
    return origineel_aantal_punten + index;
  }

  /**
   * The begin half of original edge k sits at 2k, and its end half at 2k+1.
   */
  private int getBeginEdge_index(int k) {
    return 2 * k;
  }

  private int getEindEdge_index(int k) {
    return getBeginEdge_index(k) + 1;
  }

}
