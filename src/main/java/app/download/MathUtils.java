/*
 * Small numeric helpers; randomBetween shares one Random across all calls.
 */
package app.download;

import java.util.Random;

public class MathUtils {
    private static final Random RANDOM = new Random();

    /**
     * A whole number from min to max, both included.
     */
    public static int randomBetween(int min, int max) {
        // nextInt's bound is exclusive, hence the +1: min 3 and max 5 give 3 + nextInt(3), one of
        // 3, 4 or 5; min above max makes the bound 0 or less, and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static double addToDouble(double value, int amount) {
        return value + amount;
    }
}
