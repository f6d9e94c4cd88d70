/*
 * Piercing-value strategy that, of the left and right candidate piercing points, picks the one
 * whose vertex has the larger z. Everything else is inherited from
 * SnijPixelPiercingWaardeStrategy.
 */
package commandline.Encoder;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.PiercingResult;

//enkel gebruik fundamenten waarden, enkel slope parameter value methode gebruikt
public class SnijPixelPiercingWaardeSlopeStrategy extends SnijPixelPiercingWaardeStrategy {

    public SnijPixelPiercingWaardeSlopeStrategy(  Configuration config){
        super(  config);
    }

    @Override
    protected PiercingResult choosePiercingPoint(PiercingResult piercingResultLinks, PiercingResult piercingResultRechts, EncoderEdge edge)   {
        return getSlopePiercingResult(piercingResultLinks, piercingResultRechts, edge);
    }

    /**
     * Uses the same rule as the function-value slope strategy. Only strictly higher right values
     * win, so a left z of 5 against a right z of 5 returns the left result.
     */
    private PiercingResult getSlopePiercingResult(PiercingResult piercingResultLinks, PiercingResult piercingResultRechts, EncoderEdge edge) {
        float zWaardeLinks = piercingResultLinks.getIndexVertexCompound().getVertex().getZ();
        float zWaardeRechts = piercingResultRechts.getIndexVertexCompound().getVertex().getZ();
        if (zWaardeLinks < zWaardeRechts)   {
            return piercingResultRechts;
        }
        else    {
            return piercingResultLinks;
        }

    }
}
