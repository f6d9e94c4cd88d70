package commandline.Encoder.dynamicProg;

import java.util.Comparator;

/**
 * <p> Title: NodeLevelComparator </p>
 *
 * <p> Description: Make sures that child node is always before parent node.</p>
 *
 *
 */
public class NodeLevelComparator implements Comparator<Node> {

  /**
   * The deeper level sorts first: compare(level 3, level 1) is -2.
   */
  public int compare(Node o1, Node o2) {
    return o2.getLevel() -o1.getLevel();
  }
}
