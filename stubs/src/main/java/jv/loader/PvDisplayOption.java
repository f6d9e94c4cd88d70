/*
 * Plain stand-in for the JavaView viewer, which no registry serves: camera and axes settings a loader
 * passes to the display. The stand-in has no display to apply them to, so it keeps none.
 */
package jv.loader;

import jv.vecmath.PdVector;

public class PvDisplayOption {

	public void setNumCameras(int num) {}

	public void setCurrentCamera(int camera) {}

	public void setCameraProjection(int camera, int projection) {}

	public void setCameraInterest(int camera, PdVector interest) {}

	public void setCameraPosition(int camera, PdVector position) {}

	public void setEnabledCameraClip(int camera, boolean flag) {}

	public void setCameraFieldOfView(int camera, double angle) {}

	public void setCameraRoll(int camera, double angle) {}

	public void setCameraNearClip(int camera, double distance) {}

	public void setCameraFarClip(int camera, double distance) {}

	public void setAxesLabel(String[] label) {}

	public void setAxesType(int type) {}

	public void setOption(int option, boolean flag) {}
}
