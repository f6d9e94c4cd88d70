package commandline.Algorithms;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Image;

/**
 * A single shared instance: each getInstance call recomputes for its edge, overwriting values
 * earlier callers may still read.
 */
public class RicoSingleton {

	private float euclidischelengte=0;
	private float hoogte=0;
	private float rico_edge=0;
	private float rico_normale=0;
	
	private static RicoSingleton instance=null;
	
	
	private RicoSingleton(GenericEdge e, boolean original) {
		init(e, original);
	}
	
	private void init(GenericEdge e, boolean original ){
		calculateRicoNormalOn(e, original);
	}
	
	private float calculateRicoNormalOn(GenericEdge e, boolean original) {
		// deze methode zal de rico en de normale tot dezelfde edge, berekenen.
		euclidischelengte=e.getEuclidischeLengte();
		// With original set, the heights come from Image's points looked up from the edge ends;
		// otherwise they come from the edge's own endpoints.
		if (original) {
			hoogte=Image.getInstance().getPuntOpEnty(e.getEind()).getZ()-
				Image.getInstance().getPuntOpEnty(e.getBegin()).getZ();
		}
		else {
			hoogte=e.getEind().getZ()-e.getBegin().getZ();
		}
		// Float division does not throw: a zero length or a zero height gives infinite or NaN
		// slopes. The normal's slope is the negative reciprocal.
		rico_edge=hoogte/euclidischelengte;
		rico_normale=-euclidischelengte/hoogte;
		return rico_normale;
	}
	
	/**
	 * returns the slope of the current edge (last edge on which the rico has been calculated)
	 * @return
	 */
	public float getRicoEdge() {
		return rico_edge;
	}

	/**
	 * returns the normal of the current edge (last edge on which the normal has been calculated)
	 * @return
	 */
	public float getRicoNormale() {
		return rico_normale;
	}
 	
	public static RicoSingleton getInstance(GenericEdge e, boolean original){
		if (instance!=null) {
			instance.init(e,original);
		}
		else {
			instance=new RicoSingleton(e,original);
		}
		return instance;
	}
}
