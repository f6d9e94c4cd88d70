/*
 * Edge strategy that reads heights from the pixels themselves rather than from image function
 * values. The begin, end and single-pixel heights are taken straight from each Pixel's z. The
 * midpoint height is the edge's fundamental value at its middle index, and both slopes come from
 * RicoSingleton.
 */
package commandline.Encoder;

import commandline.Algorithms.RicoSingleton;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

public class SnijPixelPiercingWaardeStrategy extends SnijPixelStrategy {
    public SnijPixelPiercingWaardeStrategy(Configuration configuration){
        super( configuration);
    }

    @Override
    public void printName() {
        Debug.print("naam:= SnijPixelPiercingWaardeStrategy");
    }

    @Override
    public float berekenMiddenHoogte(GenericEdge edge) {
        return edge.getFundamentenWaardeOn( edge.getMiddenIndex());
    }

    @Override
    public boolean gebruikFunctieWaarden()  {
        return false;
    }


    @Override
    protected float getBeginPixelWaarde(EncoderEdge edge) {
        Pixel p = edge.getBegin();
        return p.getZ();

    }

    @Override
    protected float getEindPixelWaarde(EncoderEdge edge) {
        Pixel p = edge.getEind();
        return p.getZ();
    }

    @Override
    protected float getPixelWaarde( Pixel pixel)	{
        return pixel.getZ();
    }

    @Override
    public float berekenRicoNormale(GenericEdge edge) {
        // The normal slope and the edge slope are both read from the same RicoSingleton lookup for
        // this edge with the flag false, so the two stay consistent with each other.
        return RicoSingleton.getInstance( edge, false).getRicoNormale();
    }

    @Override
    public float berekenRicoEdge(GenericEdge edge) {
        return RicoSingleton.getInstance( edge, false).getRicoEdge();
    }
}
