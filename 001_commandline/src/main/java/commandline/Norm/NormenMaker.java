/*
 * Accumulates a sequence of float values into several norms at once and returns the one picked by
 * an integer code. Each add call updates running sums for L_1 and L_2 and a running maximum for
 * the infinity norm. addSobelev feeds a separate sum of squares that only the Sobolev result
 * reads. Results are worked out from the fields on each getNorm call, so they reflect every value
 * added so far; no method clears them.
 */
package commandline.Norm;

import commandline.debuggingCode.Debug;

/**
 * Used to combine the three norms.
 */
public class NormenMaker {

    /**
     * Codes accepted by getNorm and getNameForNorm; Configuration stores its norm choices as these
     * ints.
     */
    public static final int INFTY = 0;
    public static final int L_1 = 1;
    public static final int L_2 = 2;
    public static final int SOBOLEV = 3;
    public static final int WEIGHTED_L_2 = 4;

    float infty;
    float l_1;
    float l_2;
    float sobolev;
    int aantal_pixels;

    public NormenMaker(int aantal_pixels) {
        this.aantal_pixels = aantal_pixels;
    }

    /**
     * Add here the new intensity value that you want to add to the norm
     *
     * @param v
     */
    public void add(float v) {
        // Example: add(3) then add(-4) gives L_1 = 7, L_2 = sqrt(25) = 5 and infinity = 4.
        add_L_1(v);
        add_L_2(v);
        add_Infty(v);
    }


    private void add_L_1(float v) {
        l_1 += Math.abs(v);
    }

    private float getL_1Norm() {
        return l_1;
    }

    private void add_L_2(float v) {
        l_2 += Math.pow(v, 2);
    }

    private float getL_2Norm() {
        return (float) Math.sqrt(l_2);
    }

    private void add_Infty(float v) {
        infty = Math.max(infty, Math.abs(v));
    }

    private float getInftyNorm() {
        return infty;
    }

    /**
     * Adds a squared value to the Sobolev term.
     *
     * @param v
     */
    public void addSobelev(float v) {
        sobolev += Math.pow(v, 2);
    }

    private float getSobolev() {
        return getL_2Norm() + 1 * (float) Math.sqrt(sobolev);
    }

    /**
     * Returns the requested norm
     *
     * @param type
     * @return norm
     */
    public float getNorm(int type) {
        switch (type) {
            case INFTY :
                return getInftyNorm();
            case L_1 :
                return getL_1Norm();
            case L_2 :
                return getL_2Norm();
            case SOBOLEV :
                return getSobolev();
            case WEIGHTED_L_2 :
                // With 2 pixels the example above gives 5 / 2 = 2.5. A pixel count of 0 gives
                // float infinity or NaN rather than an exception.
                return getL_2Norm() / aantal_pixels;
            default :
                Debug.print("couldn't find the number of the norm");
                // An unknown code ends the whole process; the return below exists only to satisfy
                // the compiler.
                System.exit(-1);
                return -1;
        }
    }

    public static String getNameForNorm(int i) {
        switch (i) {
            case INFTY :
                return "Infinity";
            case L_1 :
                return "L_1";
            case L_2 :
                return "L_2";
            case SOBOLEV :
                return "SOBOLEV";
            case WEIGHTED_L_2 :
                return "WEIGHTED_L_2";
            default :
                Debug.print("couldn't find the name of the norm");
                return null;
        }
    }

}
