/*
 * Tree node wrapping a geometric object with its level, parent, children and a pruned flag. A
 * pruned node reports no children, so pruning cuts off its subtree for any walk that goes through
 * hasChildren or getChildren. For a prune decision, cost sums one-level bit budgets over a
 * breadth-first visit from the node. Error compares the node's own error with the combined error
 * of its leaves.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.BreathFirstVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.HierachicalInterFace;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LeavesCollector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class Node implements HierachicalInterFace<Node> {

  protected GeometricObject geometricObject;
  protected boolean isPruned;
  private int level;

  ArrayList<Node> children;

  private Node parent;

  public Node(GeometricObject goe, int level) {
    // A node whose object has no children starts out pruned, so leaves read as pruned; a null
    // object starts unpruned.
    if (goe != null) {
      isPruned = !goe.hasChildren();
    }
    else {
      isPruned = false;
    }
    this.level = level;
    this.geometricObject = goe;
    children = new ArrayList<Node> ();
  }

  public void addChildNode(Node child){
    children.add(child);
  }

  public void addParentNode(Node parent) {
    this.parent = parent;
  }

  public Node getParent() {
    return parent;
  }

  public boolean hasParent(){
    return parent != null;
  }

  /**
   * Both checks matter: an unpruned node with an empty list and a pruned node with a full list
   * both answer false.
   */
  public boolean hasChildren(){
    return !children.isEmpty() && !isPruned();
  }

  // a pruned node exposes no children
  public ArrayList<Node> getChildren(){
    if(!isPruned()){
      return children;
    }else{
      return null;
    }
  }

  /**
   * Matches by reference, not equals, and searches the stored list even when the node is pruned.
   */
  public Node getChildCoupledtoGeomObj(GeometricObject goe) {
    for (Node node : children) {
      if(node.getGeometricObject() == goe){
        return node;
      }
    }
    return null;
  }

  public GeometricObject getGeometricObject() {
    return geometricObject;
  }

  public boolean isPruned(){
    return isPruned;
  }

  public  void setPruned(boolean isPruned) {
    this.isPruned = isPruned;
  }

  public int getLevel() {
    return level;
  }

  /**
   * A non-edge child costs 1 and an edge child 1/3, so two triangles and one edge give about 2.33;
   * a pruned or childless node costs 0.
   */
  protected float getOneLevelBitBudget() {
    float oneLevelBitBudget = 0;
    if(!isPruned && hasChildren()) {
      ArrayList<Node> children = getChildren();
      Iterator<Node> ite = children.iterator();
      while(ite.hasNext()) {
        Node child = ite.next();
        if (child.getGeometricObject().isAnEdge()) {
          //TODO : vind een echte waarde
          //aangezien we 1/3 == kans hebben
          oneLevelBitBudget += 1f / 3;
        }
        else
          oneLevelBitBudget += 1;
      }
    }
    return oneLevelBitBudget;
  }

  /**
   * The visitor yields this node first, as the pruning loop in Tree relies on, so this node's own
   * budget is included.
   */
  public float getCostOfSubTree() {
    float levelCost =0;
    BreathFirstVisitor<Node> v = new BreathFirstVisitor<Node>(this,
        new ArrayList<Node>());
    while (v.hasNext()) {
      Node temp = v.next();
      levelCost += temp.getOneLevelBitBudget();
    }
    return levelCost;
  }


  /**
   * Clears only the flag; a leaf that started out pruned stays childless because its list is
   * empty.
   */
  public void reset() {
    this.setPruned(false);
  }

  /**
   * Positive when the leaves fit the surface better than this node alone, e.g. own error 50 and
   * the leaves' net error 30 give 20.
   */
  public float getDeltaSubtreeError(int norm_index) {
    return getErrorBetweenThisTriangleAndTheSurface(norm_index)-
        getErrorDifferenceOfThisAndLeaveNodes(norm_index);
  }

  protected float getErrorBetweenThisTriangleAndTheSurface(int norm_index) {
     return getGeometricObject().getError(Image.getInstance()).getNorm(
         norm_index);
   }

  protected float getErrorDifferenceOfThisAndLeaveNodes(int norm_index) {
     ArrayList<Node> leaves = LeavesCollector.getLeavesFromNode(this);
     float returnValue = 0;
     Iterator<Node> ite = leaves.iterator();
     while(ite.hasNext()) {
       Node child = ite.next();
       returnValue += child.getGeometricObject().getError(Image.
           getInstance()).getNorm(norm_index);
     }
     // Every edge of every leaf is counted, once per leaf that holds it; the repeats are taken off.
     returnValue -= getRedundantLeavesBorderError(norm_index);
     return returnValue;
   }

   protected float getRedundantLeavesBorderError(int norm_index) {
     float borderErrorRemovalCost = 0;
     // Collects every edge of every leaf, duplicates included, in leaf order.
     ArrayList<GenericEdge> leafEdges = new ArrayList<GenericEdge>(6);
     ArrayList<Node> leaves = LeavesCollector.getLeavesFromNode(this);
     Iterator<Node> itr = leaves.iterator();
     while(itr.hasNext()) {
       Node child = itr.next();
       for (int i = 0; i != child.getGeometricObject().getNbrOfEdges(); i++) {
         leafEdges.add(child.getGeometricObject().getEdge(i));
       }
     }
     ArrayList<GenericEdge> valuesToBeErrorCalculated = new ArrayList<GenericEdge>();
     // Whether two edges are the same is decided by GenericEdge's equals and hashCode.
     HashSet<GenericEdge> seen = new HashSet<GenericEdge>();
     Iterator<GenericEdge> ite = leafEdges.iterator();
     while(ite.hasNext()) {
       GenericEdge edge = ite.next();
       // only an edge shared with an earlier leaf is redundant, once per extra leaf holding it
       if (!seen.add(edge))
         valuesToBeErrorCalculated.add(edge);
     }

     // An edge held by three leaves was added here twice, so after the subtraction its error
     // counts once.
     ite = valuesToBeErrorCalculated.iterator();
     while(ite.hasNext()) {
       GenericEdge redundantEdge = ite.next();
       borderErrorRemovalCost += redundantEdge.getError(Image.getInstance()).
           getNorm(norm_index);
     }

     return borderErrorRemovalCost;
   }
}
