package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.LeavesCollector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p> Title: JoineAlgorithm </p>
 *
 * <p> Description: Joines inputtree in serveral parts based on a energy constraint
 * and caculate a location based predicted surface for all of those parts </p>
 *
 */
public class JoineAlgorithm {

  protected ITree tree;
  protected ArrayList<District> districs;

  public JoineAlgorithm(ITree tree) {
    this.tree = tree;
    districs = new ArrayList<District>();
  }

  public void join() {
    // Each leaf is removed before being handled, so each one is visited exactly once.
    ArrayList list = LeavesCollector.getLeavesFromNode(tree.getRootNode());
    while(!list.isEmpty()) {
      Node leave = (Node)list.remove(0);
      District currentDistrict = makeNewDistrictIfNeeded(leave);
      // Only leaves not yet visited are tested, so each adjacent pair is found once, from the
      // earlier leaf.
      ArrayList adjacentNodes = getAdjacentNodes(leave,list);
      Iterator ite = adjacentNodes.iterator();
      while(ite.hasNext()) {
        Node adjacent = (Node) ite.next();
      }

    }
  }

  /**
   * Works on a copy, so d itself is never changed. The fits run only when n already belongs to a
   * district; a set of locations with no plane fit (on one line, or fewer than three) gets no
   * distortion.
   */
  public void addtoDistrict(District d,Node n) {
    District extendedDistrict = d.copy();
    extendedDistrict.addNode(n);

    if(allreadyPartOfDistrict(n)!=null) {
      double[] plane = District.caculateLeastSquaresPlaneFitOf(d.getLocs());
      if (plane != null) District.getDistortion(d.getLocs(), plane);
      plane = District.caculateLeastSquaresPlaneFitOf(n.getGeometricObject().getLocs());
      if (plane != null) District.getDistortion(n.getGeometricObject().getLocs(), plane);
      plane = District.caculateLeastSquaresPlaneFitOf(extendedDistrict.getLocs());
      if (plane != null) District.getDistortion(extendedDistrict.getLocs(), plane);
    }
  }

  private ArrayList<Node> getAdjacentNodes(Node leave, ArrayList<Node> list) {
    ArrayList<Node> temp = new ArrayList<Node>();
    Iterator<Node> ite = list.iterator();
    while (ite.hasNext()){
      Node node = ite.next();
      if(node.getGeometricObject().hasPartiallyEdgeInCommon(leave.
          getGeometricObject()))
        temp.add(node);
    }
    return temp;
  }

  /**
   * Creates and registers a district only when the leaf is in none yet.
   */
  private District makeNewDistrictIfNeeded(Node leave) {
    District bs;
    if((bs = allreadyPartOfDistrict(leave)) == null) {
      bs = new District(leave);
      districs.add(bs);
    }
    return bs;
  }



  /**
   * Linear scan; the first district that contains the leaf is returned.
   */
  public District allreadyPartOfDistrict(Node leaf) {
    Iterator<District> ite = districs.iterator();
    while(ite.hasNext()) {
      District district = ite.next();
      if(district.contains(leaf))
        return district;
    }
    return null;
  }


}
