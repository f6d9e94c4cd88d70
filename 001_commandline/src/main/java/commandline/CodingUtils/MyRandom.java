/*
 * Gives doubles from one shared generator seeded with 255, so the sequence repeats between runs;
 * Reset starts it over.
 */
package commandline.CodingUtils;

import java.util.Random;

/**
 * Random klasse met vaste seed
 */

public class MyRandom {

    private static Random random = new Random(255);

    public static double random() {
        return random.nextDouble();
    }

    public static void Reset() {
        random = new Random(255);
    }

}
