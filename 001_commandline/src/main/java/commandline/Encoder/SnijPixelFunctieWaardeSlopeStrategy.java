/*
 * Function-value strategy that, of the two candidate piercing points on an edge, keeps the one
 * whose vertex is higher. All other behaviour is inherited from SnijPixelFunctieWaardenStrategy.
 */
package commandline.Encoder;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.PiercingResult;

//enkel gebruik function waarden, enkel slope parameter value methode gebruikt
public class SnijPixelFunctieWaardeSlopeStrategy extends SnijPixelFunctieWaardenStrategy {


    public SnijPixelFunctieWaardeSlopeStrategy(Configuration config){
        super(  config);
    }

    @Override
    protected PiercingResult choosePiercingPoint(PiercingResult piercingResultLinks, PiercingResult piercingResultRechts, EncoderEdge edge) {
        return getSlopePiercingResult(piercingResultLinks, piercingResultRechts, edge);
    }

    /**
     * Compares only the vertices' z values: a left value of 3 against a right value of 7 returns
     * the right result. Equal heights return the left one.
     */
    protected PiercingResult getSlopePiercingResult(PiercingResult piercingResultLinks, PiercingResult piercingResultRechts, EncoderEdge edge) {
        float zWaardeLinks = piercingResultLinks.getIndexVertexCompound().getVertex().getZ();
        float zWaardeRechts = piercingResultRechts.getIndexVertexCompound().getVertex().getZ();
        // kies slope.
        if (zWaardeLinks < zWaardeRechts)   {
            return piercingResultRechts;
        }
        else    {
            return piercingResultLinks;
        }
    }
}
