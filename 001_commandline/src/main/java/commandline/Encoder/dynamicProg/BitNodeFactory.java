/*
 * Factory that makes tree builders produce BitNode instances with offset-based budgets.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public class BitNodeFactory extends AbstractNodeFactory{

  @Override
  public Node getInstance(GeometricObject goe, int level) {
    return  new BitNode(goe,level);
  }

}
