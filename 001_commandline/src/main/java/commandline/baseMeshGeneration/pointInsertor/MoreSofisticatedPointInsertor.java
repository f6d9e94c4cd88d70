/*
 * Keeps every input point and adds a jittered midpoint for each edge longer than 15 units. It then
 * retriangulates the combined set from scratch with QuadraticAlgorithm, so the input's edges and
 * faces are not reused. No image corners are added here.
 */
package commandline.baseMeshGeneration.pointInsertor;

import commandline.CodingUtils.MyRandom;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;

public class MoreSofisticatedPointInsertor extends PointInsertor {

  public MoreSofisticatedPointInsertor(Triangulation triangulation) {
    super(triangulation);
  }

  protected Triangulation insertPoints(Triangulation input) {
    ArrayList nieuwe_punten = new ArrayList();
    for (int e = 0; e != input.getNEdges(); e++) {
      Edge edge = input.getEdge(e);
      RealPoint A = input.getPoint(edge.getBeginPunt());
      RealPoint B = input.getPoint(edge.getEindPunt());
      double noise_scale = .9;
      float epsilon_x = (float) (noise_scale * MyRandom.random());
      float epsilon_y = (float) (noise_scale * MyRandom.random());
      // Short edges add nothing but a debug message. The midpoint uses floored endpoints plus
      // noise scaled by 0.9, then halved. For example, x values 3.6 and 30.2 give
      // (3+30+epsilon_x)/2.
      if (A.distance(B) > 15) {
        nieuwe_punten.add(new RealPoint((float) (Math.floor(A.x()) + Math.floor(B.x()) + epsilon_x) / 2, (float) (Math.floor(A.y()) + Math.floor(B.y()) + epsilon_y) / 2));// check if edge begin and end are close, in which case adding a point wont split
      }
      else
        Debug.print("points where to close to each other");
    }
    // The original points come first with their indices unchanged, followed by the new midpoints
    // in edge order.
    RealPoint[] point_array0 = input.getPoints();//input is de correcte triangulatie
    RealPoint[] point_array = new RealPoint[point_array0.length + nieuwe_punten.size()];
    for (int i = 0; i != point_array0.length; i++)
      point_array[i] = input.getPoint(i);

    for (int i = point_array0.length; i != point_array.length; i++)
      point_array[i] = (RealPoint) nieuwe_punten.get(i - point_array0.length);

    // Only the points are passed in, and the triangulate call builds the edges and faces in place.
    Triangulation temp = new Triangulation(point_array);
    new QuadraticAlgorithm().triangulate(temp);
    return (temp);
  }

}
