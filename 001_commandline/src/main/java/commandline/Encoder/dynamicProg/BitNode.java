/*
 * Node whose one-level bit budget comes from its object's edge vertical offsets rather than from
 * its children.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public class BitNode extends Node {

  public BitNode(GeometricObject geometricObject,int level) {
    super(geometricObject, level);
  }

  @Override
  public float getOneLevelBitBudget() {
    float constantValue = 3f;
    float ctxValue = 10;
    int totalOffset = 0;
    for (int i = 0; i != this.getGeometricObject().getNbrOfEdges(); i++) {
      totalOffset += Math.abs(getGeometricObject().getEdge(i).
          getVerticalOffset());
    }
    // Offsets summing to 512 give 512/256*3*10 = 60 bits; an edge object doubles this to 120.
    float oneLevelBitBudget = (totalOffset / 256f * constantValue) * ctxValue;
    if (this.getGeometricObject().isAnEdge()) {
      oneLevelBitBudget = oneLevelBitBudget * 2;
    }
    return oneLevelBitBudget;

  }

}
