/*
 * Rate-distortion pruning over a node tree. The constructor queues the root's leaves, deepest
 * level first. prune repeatedly takes the deepest node, queues its parent, and prunes that parent
 * when its error gain per bit is at most the Lagrangian. Other walks print costs, clear pruned
 * flags or copy pruning onto the geometric objects.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.BreathFirstVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.LeavesCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.Queue;

import junit.framework.Assert;

/**
 * <p> Title: Tree </p>
 *
 * <p> Description: The tree itself, it can be created from TreeBuilder class</p>
 *
 *
 */
public class Tree implements ITree {

  protected Node rootNode;
  protected PriorityQueue<Node> queue;
  float Lagrangian;


  protected Tree(Node rootNode) {
    this.rootNode = rootNode;
    ArrayList<Node> leaves = LeavesCollector.getLeavesFromNode(rootNode);
    queue = new PriorityQueue<Node>(leaves.size(),
                                    new NodeLevelComparator());
    Iterator<Node> ite = leaves.iterator();
    while (ite.hasNext()) {
      this.queue.offer(ite.next()) ;
    }
  }

  /**
   * prune
   *
   * @param l float the initial lagrangian
   * @param norm_index int the index of the error norm
   */
  public void prune(float l,int norm_index) {
    setLagrangian(l);

    Node current;
    // The queue must not be empty, since peek would return null; the loop stops once the deepest
    // queued node has level 0 or less.
    while (queue.peek().getLevel() > 0 ) {
      current = next();
      Node _parent = current.getParent();
      // The same parent can be queued again by each of its children, since a PriorityQueue keeps
      // duplicates.
      queue.offer(_parent);
      // Delta 20 over cost 4 gives 5, which prunes at Lagrangian 10; with cost 0 a positive delta
      // gives infinity and never prunes.
      if((_parent.getDeltaSubtreeError(norm_index) /_parent.getCostOfSubTree()) <=
         getLagrangian())
        _parent.setPruned(true);
      // Only a parent that keeps its children has its descendants taken out of the queue; after
      // pruning they stay queued.
      if (!_parent.hasChildren())
        continue;
      BreathFirstVisitor<Node>  bh = new BreathFirstVisitor<Node>(
          _parent,
          new ArrayList<Node> ());
      if (bh.hasNext())
        bh.next(); //skip root only do stuff on childern
      while(bh.hasNext()) {
        Node tmp = bh.next();
        Assert.assertFalse(tmp == _parent);
        queue.remove(tmp);
      }
    }
  }

  protected Node next() {
    return queue.poll();
  }

  public Node getRootNode() {
    return rootNode;
  }

  public void print() {
    LinkedList<Node> ll = new LinkedList<Node>();
    ll.add(getRootNode());
    while (!ll.isEmpty()) {
      Node current = ll.poll();
      if(current.getLevel() >= 0)
        System.out.println("level: " + current.getLevel()
                           + " cost: " + current.getCostOfSubTree());
      if(current.hasChildren())
        ll.addAll(current.getChildren());
    }
  }

  public void reset() {
    LinkedList<Node> ll = new LinkedList<Node>();
    ll.add(getRootNode());
    while (!ll.isEmpty()) {
      // The flag is cleared before hasChildren is asked, so children of previously pruned nodes
      // are visited and cleared too.
      Node current = ll.poll();
      current.reset();
      if(current.hasChildren())
        ll.addAll(current.getChildren());
    }
  }

  public void applyPruningInRealTree() {
    LinkedList<Node> ll = new LinkedList<Node>();
    ll.add(getRootNode());

    while (!ll.isEmpty()) {
      Node current = ll.poll();
      if(current.hasChildren())
        ll.addAll(current.getChildren());
      // Pruned nodes report no children, so their subtrees are not visited; edges prune through
      // GenericEdge, other objects get an empty child list.
      if(current.isPruned()) {
        if(current.getGeometricObject().isAnEdge()) {
          ((GenericEdge)current.getGeometricObject()).prune(this);
        }
        else {
          current.getGeometricObject().setChildren(new ArrayList<>());
        }
        Assert.assertFalse(current.getGeometricObject().hasChildren());
      }
    }
  }


  private float getLagrangian() {
    return Lagrangian;
  }

  private void setLagrangian(float l) {
    this.Lagrangian = l;
  }
}
