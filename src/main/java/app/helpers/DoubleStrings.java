/*
 * String.valueOf turns 2 into "2.0" and very large values into E notation.
 */
package app.helpers;

public class DoubleStrings {
    public static String toText(double value) {
        return String.valueOf(value);
    }
}
