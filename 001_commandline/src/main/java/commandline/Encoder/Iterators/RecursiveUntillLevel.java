/*
 * Refines geometric objects one level at a time, for as many passes as the configuration's stop
 * value gives. Each pass runs the inherited perform over the current queue. New objects made from
 * each parent go into a separate children list, which becomes the next pass's queue. Objects from
 * every pass, starting ones included, end up in one list that replaces the queue.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;

import java.util.LinkedList;

import junit.framework.Assert;

public class RecursiveUntillLevel extends RecursiveIteratorUntilNTriangles{

  LinkedList<GeometricObject> children = new LinkedList<GeometricObject>();
  LinkedList<GeometricObject> all_sorted_list = new LinkedList<GeometricObject>();
  /**
   * Initialized after the superclass constructor returns, so it reads the configuration stored
   * there; a stop value of 3.7 truncates to 3.
   */
  int max_level = (int)configuration.getStopValue();
  int level = 0;

  public RecursiveUntillLevel(
                       Program program,
                       EncoderMesh mesh,
                       DataStructure bqt,
                       SnijPixelStrategy splitPixelStrategy,
                       ConnectieCriterium criterium,
                       Configuration configuration,
                       EdgeConstructorTriangleMakerFactory triangleMakerfactory) {
    super(program, mesh, bqt, splitPixelStrategy, criterium, configuration, triangleMakerfactory);
  }

  @Override
  public void perform() {
    all_sorted_list.addAll(sortedGeomQueue);
    while(level != max_level){
      super.perform();
      Assert.assertTrue(sortedGeomQueue.isEmpty());
      all_sorted_list.addAll(children);
      if(level != max_level -1){
        sortedGeomQueue = children;
      }
      children = new LinkedList<GeometricObject>();
      reset();
    }
    sortedGeomQueue = all_sorted_list;
  }

  protected void reset(){
    System.out.println("reset");
    level++;
  }

  @Override
  protected boolean stop(float criteriumValue){
    // Answers false for any criterium value; perform expects each pass to drain its queue, which
    // the assertion after super.perform checks.
    return false;
  }


  @Override
  protected void tesselateCommitAndAddToQueue(GeometricObject parent) {
    // Swaps in the children list so the inherited method queues the new objects there, then
    // restores the queue the current pass is still draining.
    LinkedList tmp = (LinkedList)sortedGeomQueue;
    sortedGeomQueue = children;
    super.tesselateCommitAndAddToQueue(parent);
    sortedGeomQueue = tmp;
  }
}
