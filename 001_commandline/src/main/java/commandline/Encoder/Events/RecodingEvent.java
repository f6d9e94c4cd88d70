/*
 * Bundles an original gray image with two mesh-to-image filters, one of them labelled test, into
 * one event object. The constructor sets all three references once, and afterwards they are only
 * read through the getters, since the class has no setters.
 */
package commandline.Encoder.Events;

import commandline.dataToImage.GrayImage;
import commandline.dataToImage.MeshToImageDataFilter;

public class RecodingEvent {

	private MeshToImageDataFilter triangleStorage;
	private GrayImage originalGrayimage;
	private MeshToImageDataFilter testTriangleStorage;

	public RecodingEvent(GrayImage originalGrayimage,MeshToImageDataFilter triangleStorage,MeshToImageDataFilter testTriangleStorage) {
		this.originalGrayimage=originalGrayimage;
		this.triangleStorage = triangleStorage;
		this.testTriangleStorage=testTriangleStorage;
	}
	
	public MeshToImageDataFilter getTriangleStorage() {
		return triangleStorage;
	}

	public MeshToImageDataFilter getTestTriangleStorage() {
		return testTriangleStorage;
	}

	public GrayImage getOriginalGrayimage() {
		return originalGrayimage;
	}

}
