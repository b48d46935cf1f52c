/*
 * String.valueOf gives base-10 digits, with a minus sign when negative.
 */
package app.helpers;

public class NumberStrings {
    public static String toText(int value) {
        return String.valueOf(value);
    }
}
