/*
 * Edge whose function value is the same at every pixel: the mean image height over its locations,
 * summed and averaged on the first request and cached via constant_berekend.
 */
package commandline.ImageStuff.GeometricObjects;

import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;

public class ConstantEncoderEdge extends EncoderEdge {
	float constant = 0;
	boolean constant_berekend = false;
	public ConstantEncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind,int maxr){
		super(begin,eind,maxr);
	}
	public ConstantEncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, Image image, int[][] lijn,int maxr) {
		super(begin,eind,image,lijn,maxr);
	}
	
	@Override
	protected float getFunctiewaardeOn(int i){
		if (!constant_berekend){
			for (Loc in : this.getLocs()){
				constant += Image.getInstance().getPuntOpEnty(in).getZ();
			}
			// With no locations this divides 0 by 0, caching NaN.
			constant /= this.getLocs().size();
			constant_berekend = true;
		}
		return constant;
	}
}
