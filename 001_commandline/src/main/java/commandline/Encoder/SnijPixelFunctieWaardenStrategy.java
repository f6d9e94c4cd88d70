package commandline.Encoder;

import commandline.Algorithms.RicoSingleton;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

/**
 * Strategy that reads heights from the Image through getPuntOpEnty, instead of the z stored on the
 * pixel itself.
 */
public class SnijPixelFunctieWaardenStrategy extends SnijPixelStrategy {


    public SnijPixelFunctieWaardenStrategy(  Configuration config){
       super( config);
    }


    @Override
    public void printName() {
        Debug.print("naam:= SnijPixelFunctieWaardenStrategy");
    }

    @Override
    public boolean gebruikFunctieWaarden()  {
        return true;
    }

    @Override
    public float berekenMiddenHoogte(GenericEdge edge) {
        // The midpoint height is the function value at the edge's middle index.
        Loc loc = edge.getLoc(  edge.getMiddenIndex());
        return edge.getFunctiewaardeOn( loc);
    }

    @Override
    protected float getBeginPixelWaarde(EncoderEdge edge) {
        Pixel p = edge.getBegin();
        // Begin, end and pixel values all come from the Image lookup, not from the pixel's own z.
        return Image.getInstance().getPuntOpEnty( p).getZ();

    }

    @Override
    protected float getEindPixelWaarde(EncoderEdge edge) {
        Pixel p = edge.getEind();
        return Image.getInstance().getPuntOpEnty( p).getZ();
    }

    @Override
    protected float getPixelWaarde(Pixel pixel)   {
        return Image.getInstance().getPuntOpEnty( pixel).getZ();
    }

    @Override
    public float berekenRicoNormale(GenericEdge edge) {
        // The false flag makes RicoSingleton use the vertices' own heights, the function values,
        // as isFlat and the decoder do; the image heights at the ends may be equal on an edge
        // that is not flat, and then give an infinite normal.
        return RicoSingleton.getInstance( edge, false).getRicoNormale();
    }

    @Override
    public float berekenRicoEdge(GenericEdge edge) {
        return RicoSingleton.getInstance( edge, false).getRicoEdge();
    }

}
