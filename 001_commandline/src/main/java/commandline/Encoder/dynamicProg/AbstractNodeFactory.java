/*
 * Lets tree builders create a chosen Node subtype for each geometric object and level.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public abstract class AbstractNodeFactory {
  public abstract Node getInstance(GeometricObject goe, int level);
}
