/*
 * Extends the generic edge with the image it runs across. This lets it measure its interpolated
 * values against the image's actual values, build a midpoint prediction pixel, and tell whether it
 * lies along an image border.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Pixel;
import commandline.debuggingCode.Debug;

public class EncoderEdge  extends GenericEdge {
    private Image image;

    public EncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, Image image, int[][] lijn, int maxRico) {
        super(begin, eind, lijn, maxRico);
        this.image=image;
    }

    /**
     * Leaves the image null, so get_l_2_norm, getPixel for interior indices and onBoundary need
     * the other constructor.
     */
    public EncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int maxRico) {
        super(begin, eind, maxRico);
    }

    /**
     * Sums the squared differences between the edge's function value and the image value at each
     * point of the line, then takes the square root. For example, differences of 3 and 4 give 5.
     */
    public float get_l_2_norm() {
        double result=0;
        for(int i=0;i!=lijn.length;i++){
            float f1 = getFunctiewaardeOn(i);
            float f2 = image.getPuntOpEnty(getLoc(i)).getZ();
            result += Math.pow((f1-f2), 2);
        }
        return (float)Math.sqrt(result);
    }

    public Pixel getPredictionPixel() {
        return new Pixel(getMidLoc().getX(), getMidLoc().getY(), getFundamentenWaardeOn(getMiddenIndex()));
    }
    
        /**
         * Endpoints come from the edge's own begin and end vertices; only interior indices read
         * the image.
         */
        public Pixel getPixel(int index) {
        if(index==0) return getBegin();
        if(index==getLengte()-1 ) return getEind();
        return image.getPuntOpEnty(getLoc(index));
    }
     
     /**
      * True only when both endpoints lie on the same border, such as x1 and x2 both 0 or both
      * xresolutie-1. A diagonal from corner (0,0) to the opposite corner does not count.
      */
     public boolean onBoundary() {
        int x1 = getBegin().getX();
        int y1 = getBegin().getY();
        
        int x2 = getEind().getX();
        int y2 = getEind().getY();
        
        int max_y=image.yresolutie-1;
        int max_x=image.xresolutie-1;
        
        boolean result=(((x1==0)&&(x2==0)) || ((x1==max_x)&&(x2==max_x)) || ((y1==0) && (y2==0)) || ((y1==max_y) && (y2==max_y)));
        if(result) Debug.print("on boundary!");
        return result;
    }

    
    
    
}
