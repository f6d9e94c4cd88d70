/*
 * Callback that receives a geometric object and an int when disposal is announced.
 */
package commandline.Encoder.Iterators;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public interface DisposeListener {
	public void isGettingDisposed(GeometricObject g,int k);

}
