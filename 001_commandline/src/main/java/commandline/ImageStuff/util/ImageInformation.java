/*
 * Records an image's pixel width and height, taken from a JAI PlanarImage or a WritableRaster,
 * plus the byte length of its file, and copies both into a Configuration. A setImageInformation
 * call must come before fillInData or printData.
 */
package commandline.ImageStuff.util;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;
import java.awt.image.WritableRaster;
import java.io.File;

import javax.media.jai.PlanarImage;

public class ImageInformation {
private Long size;
private Dimension d;

public void setImageInformation(PlanarImage orgImage,String imagePath){
	d = new Dimension(orgImage.getWidth(),orgImage.getHeight());
	setSize(imagePath);
}

public Dimension getDimension(){
	return d;
}

public long getSize(){

	return size;
}

public void setImageInformation(WritableRaster orgRaster, String imagePath) {
	d = new Dimension(orgRaster.getWidth(),orgRaster.getHeight());
	setSize(imagePath);
	
}

private void setSize(String imagePath){
	try {
		// File.length returns 0 for a missing file; if an exception occurs, size keeps its earlier
		// value.
		size  = new File(imagePath).length();
	}
	catch (Exception e) {
		Debug.print("couldn't determine file size");
	}
}

public void fillInData(Configuration configuration) { 
	configuration.setImageDimensions(d);
	configuration.setFileSize(size);
}

public void printData() {
	// Divides bytes by 1000, so 2500 bytes prints as 2.5 Kb.
	Debug.print("Image file size: "+size.longValue()/1000f+" Kb.");
}


}
