/*
 * Contract for registering dispose listeners and announcing an object and an int to them.
 */
package commandline.Encoder.Iterators;

import commandline.ImageStuff.GeometricObjects.GeometricObject;

public interface DisposingLocsPublisher {
	public void register(DisposeListener dL);

	public void dispose(GeometricObject geometricObject, int k);
	
	
}
