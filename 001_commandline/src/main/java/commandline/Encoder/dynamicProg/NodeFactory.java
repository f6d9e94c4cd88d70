/*
 * Default factory producing plain Node objects, whose budget counts children by kind.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public class NodeFactory extends AbstractNodeFactory{

  @Override
  public Node getInstance(GeometricObject goe, int level) {
    return new Node(goe,level);
  }

}
