/*
 * Replaces the edge's value along its length with a least-squares straight line. The line is
 * fitted to the image values at the interior points, with each point measured by its distance from
 * the first location.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;

public class LSEncoderEdge extends EncoderEdge {

    float slope;
    float intercept;
    Loc begin;

    public LSEncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int maxRico) {
        super(begin, eind, maxRico);
        initParams();
    }

    public LSEncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, Image im, int[][] lijn, int maxRico) {
        super(begin, eind, im, lijn, maxRico);
        initParams();
    }

    private void initParams() {//TODO checken of nodig
        begin = getLoc(0);
        float sumX = 0;
        float sumY = 0;
        float sumXY = 0;
        float sumXX = 0;
        float sumYY = 0;
        float sum4 = 0;
        for (Loc loc : getLocs()) {
            // Points on the begin location or on eind are left out of the fit, and for an edge of
            // length 2 every point is skipped.
            if (loc.isOn(begin) || loc.isOn(eind) || getLengte() == 2) {
                continue;
            }
            float distX = loc.distance(begin);
            float y = Image.getInstance().getPuntOpEnty(loc).getZ();
            sumX += distX;
            sumY += y;
            sumXY += distX * y;
            sumXX += distX * distX;
        }
        // The divisor counts only interior points by taking two off the loc count; 7 locs give 5.
        float teller = getLocs().size();
        if (getLengte() != 2) {
            teller -= 2;
        }
        // Applies slope = (Σxy − ΣxΣy/n)/(Σxx − (Σx)²/n) and intercept = mean y − slope·mean x.
        // For example, distances 1,2,3 with values 2,4,6 give slope (28−24)/(14−12) = 2 and
        // intercept 4 − 2·2 = 0.
        slope = (sumXY - sumX * sumY / teller) / (sumXX - sumX * sumX / teller);
        intercept = sumY / teller - slope * sumX / teller;

        // A length-2 edge has no interior points, so the line is overwritten with a flat value at
        // the mean of the two end heights.
        if (getLengte() == 2) {
            slope = 0;
            intercept = (getBegin().getZ() + getEind().getZ()) / 2.0f;
        }
    }

    @Override
    protected float getFunctiewaardeOn(int index) {
        // Evaluates the fitted line at this location's distance from the first location.
        Loc loc = getLoc(index);
        float x = loc.distance(begin);
        return x * slope + intercept;
    }
}
