/*
 * Tree abstraction whose root node is the entry point for collecting leaves.
 */
package commandline.Encoder.dynamicProg;

public interface ITree {
  public Node getRootNode();
}
