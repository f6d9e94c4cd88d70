/*
 * Displays an image loaded from the file path a FileChangePublisher reports and hands itself to
 * registered listeners after each load. updateFilePath stops early for file type 0, a path that is
 * not an existing regular file, or a failed read. Otherwise it stores the image, updates its
 * ImageInformation, shows the image, renames itself to the file name, notifies listeners and
 * repaints.
 */
package gui.Widgets;

import commandline.ImageStuff.util.ImageInformation;
import commandline.ImageTools.ImageDisplay;
import commandline.ImageTools.ImportImage;

import gui.Toolbars.FileChangeListener;
import gui.Toolbars.FileChangePublisher;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import javax.media.jai.PlanarImage;

public class MyImageDisplay extends ImageDisplay implements FileChangeListener {

	private ArrayList<MyImageDisplayListerner> myImageDisplayListeners;

	PlanarImage image;
	ImageInformation imageInformation;

	/**
	 * All three constructors do the same setup after the matching ImageDisplay constructor, so the
	 * listener list and image information are never null.
	 */
	public MyImageDisplay()throws NoClassDefFoundError {
		super();
		setName("ImageDisplay");
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}
	
	public MyImageDisplay(PlanarImage aImage)throws NoClassDefFoundError {
		super(aImage);
		setName("ImageDisplay");
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}
	
	public MyImageDisplay(int width, int height)throws NoClassDefFoundError {
		super(width,height);
		setName("ImageDisplay");
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}


	public void addMyImageDisplayListener(MyImageDisplayListerner listener) {
		// A listener already in the list (by equals) is not added again, so each listener is
		// called at most once per notification.
		if (!myImageDisplayListeners.contains(listener))myImageDisplayListeners.add(listener);
	}

	public void removeMyImageDisplayListener(MyImageDisplayListerner listener) {
		myImageDisplayListeners.remove(listener);
	}
	
	public void removeAllImageDisplayListeners(){
		myImageDisplayListeners.clear();
	}

	public ImageInformation getImageInformation() {
		return imageInformation;
	}

	public PlanarImage getPlanarImage() {
		return image;
	}

	public void notifyMyImageDisplayListeners() {
		for (int i = 0; i != myImageDisplayListeners.size(); i++) {
			// Listeners get the display itself and can read the new image and information through
			// its getters.
			myImageDisplayListeners.get(i).setIngelezenBeeld(this);
		}
	}
	
	@Override
	public void updateFilePath(FileChangePublisher subscriber) throws FileNotFoundException {
		// file type 0 is not an image, nothing to display
		if (subscriber.getConfiguration().getFileType() == 0) return;
		File f = new File(subscriber.getPathName());
		if ((!f.exists()) || (!f.isFile())) return;
		
		image = ImportImage.leesBeeld(subscriber.getPathName());
		if (image == null) return;
		// Image information is updated before listeners are notified, so they see data for the new
		// file.
		imageInformation.setImageInformation(image, subscriber.getPathName());
		set(image);
		setName(subscriber.getFileName());
		notifyMyImageDisplayListeners();
		repaint();
	}

}
