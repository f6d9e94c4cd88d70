/*
 * Scores a candidate point for each lattice encoder edge. The candidate is the intersection of the
 * two child edges that SnijPixelStrategy builds for that edge. Its offset is the 3D distance from
 * the edge's prediction pixel to the image point at the intersection. The candidates go into a
 * priority queue ordered by OffsetComparator, the requested number is taken from its head, and the
 * four image corners are appended. All the work happens in the constructor, and getVertices and
 * print only read the stored array.
 */
package commandline.baseMeshGeneration.pointSelectors;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.utilities.OffsetComparator;
import commandline.baseMeshGeneration.utilities.PiercingPointOffsetStruct;
import commandline.baseMeshGeneration.utilities.RegularLatice;
import commandline.debuggingCode.Debug;

import java.io.PrintStream;
import java.util.PriorityQueue;

/**
 * selects the piercing points of the lattice edges in offset order, plus the four image corners
 **/
public class PiercingPointSelector
{
  private RegularLatice latice;
  private PriorityQueue<PiercingPointOffsetStruct> pq;
  private SnijPixelStrategy snij;
  private Image image;
  private Vertex[] vertices;

  public PiercingPointSelector(RegularLatice latice, SnijPixelStrategy snij, int nrOfPointsToSelect)

  {
    this.latice = latice;
    this.snij = snij;
    image = latice.getImage();
    makePriorityQueue();
    popBestVertices(nrOfPointsToSelect);
  }

  private void makePriorityQueue()
  {
    pq = new PriorityQueue<PiercingPointOffsetStruct>(latice.getEncoderEgdes().size(), new OffsetComparator());
    for (EncoderEdge edge : latice.getEncoderEgdes())
    {
      Pixel p = edge.getPredictionPixel();
      Children_OffsetsCompoud children= snij.buildChildEdges(edge);
      Vertex intersection=null;
      try
      {
        // An exception here is printed and leaves intersection null, so that edge is skipped below
        // just like an edge with no intersection.
        intersection = children.getBeginEdge().doorsnede(children.getEindEdge());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }     
      if(intersection==null)continue;
      float offset = p.afstand_3d(image.getPuntOpEnty(intersection.getX(),intersection.getY()));
      pq.offer(new PiercingPointOffsetStruct(intersection, offset));
    }
  }


  /**
   * For example, requesting 100 points with 30 queued gives 34 slots, and requesting 2 gives 4
   * slots holding only the corners.
   */
  private void popBestVertices(int nrOfPointsToSelect)
  {
    // Capped at the queue size plus the four corners, so fewer points than requested may come
    // back. The count includes the four corners, which are always kept.
    vertices = new Vertex[Math.max(4, Math.min(nrOfPointsToSelect, pq.size() + 4))];
    // the last four slots are reserved for the image corners
    for (int k = 0; k != vertices.length-4; k++)
    {
      // On the last non-corner slot, this reports the offset of the point about to be polled. When
      // only corners are kept the loop body never runs.
      if(k==vertices.length-5)
      Debug.print("kleinste nog geselecteerd punt bij de N grootste vectoriele offsets heeft een offset van: "+pq.peek().getOffset()+" (=n)");
      vertices[k] = pq.poll().getPiercingPoint();
    }
    // The corners are stored in the order (0,0), (0,h-1), (w-1,h-1), (w-1,0), taken from the
    // image's width and height.
    vertices[vertices.length-4]   =new Vertex(image.getPuntOpEnty(0,0));
    vertices[vertices.length-3]   =new Vertex(image.getPuntOpEnty(0,image.getHoogte()-1));
    vertices[vertices.length-2]   =new Vertex(image.getPuntOpEnty(image.getBreedte()-1,image.getHoogte()-1));
    vertices[vertices.length-1]   =new Vertex(image.getPuntOpEnty(image.getBreedte()-1,0));

  }

  public Vertex[] getVertices()
  {
    return vertices;
  }

  /**
   * Writes the selected vertices, corners included, as one bracketed "[x y]" row per point inside
   * gesel_pnt=[ ... ].
   */
  public void print(PrintStream out)
  {
    out.println("gesel_pnt=[");
    for (Vertex pnt : getVertices())
    {
      out.println("["+pnt.getX()+" "+pnt.getY()+"]");
    }
    out.println("]");
  }
}
