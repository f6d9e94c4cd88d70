/*
 * Builds a fresh point set from a jittered midpoint of every input edge longer than 15 units, plus
 * the four image corners. It discards the input's own points and triangulates the new set from
 * scratch with QuadraticAlgorithm. It runs through the PointInsertor constructor, which calls
 * insertPoints once.
 */
package commandline.baseMeshGeneration.pointInsertor;

import commandline.CodingUtils.MyRandom;
import commandline.ImageStuff.Image;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;

/**
 * replaces all delaunay points by points inbetween them all known points, then triangulates from scratch
 */
public class DecimateAndThrowOldAway extends PointInsertor {
  public DecimateAndThrowOldAway(Triangulation input) {
    super(input);
  }

  /**
   * The midpoint is taken from floored endpoint coordinates, and the scaled noise is added before
   * halving. For example, A=(10.7,4.2) and B=(40.1,4.9) floor to x values 10+40=50, which gives
   * x=(50+epsilon_x)/2=25+epsilon_x/2. The two noise values are drawn for every edge, including
   * edges that are then skipped.
   */
  protected Triangulation insertPoints(Triangulation input) {
    ArrayList nieuwe_punten = new ArrayList();
    for (int e = 0; e != input.getNEdges(); e++) {
      Edge edge = input.getEdge(e);
      RealPoint A = input.getPoint(edge.getBeginPunt());
      RealPoint B = input.getPoint(edge.getEindPunt());
      double noise_scale = .9;
      float epsilon_x = (float) (noise_scale * MyRandom.random());
      float epsilon_y = (float) (noise_scale * MyRandom.random());
      // Edges of length 15 or less get no point, only a debug message, so the output can have
      // fewer points than the input has edges.
      if (A.distance(B) > 15) {
        nieuwe_punten.add(new RealPoint((float) (Math.floor(A.x()) + Math.floor(B.x()) + epsilon_x) / 2, (float) (Math.floor(A.y()) + Math.floor(B.y()) + epsilon_y) / 2));// check if edge begin and end are close, in which case adding a point wont split
      }
      else
        Debug.print("points where to close to each other");
    }
    // the four image corners
    nieuwe_punten.add(new RealPoint(0, 0));
    // The corners come from the Image singleton's resolution, so for a 640x480 image they are
    // (0,0), (639,479), (0,479) and (639,0).
    nieuwe_punten.add(new RealPoint(Image.getInstance().xresolutie - 1, Image.getInstance().yresolutie - 1));
    nieuwe_punten.add(new RealPoint(0, Image.getInstance().yresolutie - 1));
    nieuwe_punten.add(new RealPoint(Image.getInstance().xresolutie - 1, 0));


    RealPoint[] point_array = new RealPoint[nieuwe_punten.size()];
    for (int i = 0; i != point_array.length; i++) {
      point_array[i] = (RealPoint) nieuwe_punten.get(i);
    }

    // Only points are given here. The triangulate call builds the edges and faces in place on
    // temp.
    Triangulation temp = new Triangulation(point_array);
    new QuadraticAlgorithm().triangulate(temp);
    return (temp);
  }
}
