package commandline.NormalMeshAlgorithm;

import commandline.ImageStuff.util.Index_VertexCompound;

import junit.framework.Assert;

/**
 *
 * bewaart een gesnijde pixel
 * en de afstand vanaf het midden van de meshlijn
 * 
 */
public class PiercingResult {
    private boolean found;

	private int aantalPixelsVanafMidden;
	private Index_VertexCompound index_VertexCompound;
	
    /**
     * Until setIndex_VertexCompound is called, found is false and the compound is null, so check
     * isFound before reading it.
     */
    public PiercingResult() {
    	found=false;
    }

    public boolean isFound() {
        return found;
    }

    /**
     * legt de gevonden pixel vast en markeert het resultaat als gevonden
     * @param index_VertexCompound
     * @param aantalPixels vanaf het midden van de edge
     */
    public void setIndex_VertexCompound(Index_VertexCompound index_VertexCompound,int aantalPixels) {
    	// The distance is a pixel count and must not be negative; a negative value fails this
    	// JUnit assertion with AssertionFailedError.
    	Assert.assertTrue(aantalPixels>=0);
    	this.aantalPixelsVanafMidden=aantalPixels;
        this.found = true;
        this.index_VertexCompound=index_VertexCompound;
    }

    public Index_VertexCompound getIndexVertexCompound() {
        return index_VertexCompound;
    }

	public int getAantalPixelsVanafMidden() {
		return aantalPixelsVanafMidden;
	}


}
