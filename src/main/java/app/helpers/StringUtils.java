/*
 * Static string helpers: equality tests that accept null, parsers that return 0 instead of
 * throwing, and byte decoding that falls back to the default charset. contains, endsWith and
 * startsWithAt call the String method on text directly, so a null text throws there.
 */
package app.helpers;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class StringUtils {
    public static boolean equals(String a, String b) {
        // Objects.equals makes two nulls equal and a null unequal to any text.
        return Objects.equals(a, b);
    }

    public static boolean notEquals(String a, String b) {
        return !Objects.equals(a, b);
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static boolean startsWithAt(String text, String prefix, int offset) {
        // offset counts from 0: startsWithAt("abcd", "cd", 2) is true; an offset out of range
        // gives false rather than throwing.
        return text.startsWith(prefix, offset);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * 0 for text that is no number.
     */
    public static int parseInt(String text, int radix) {
        try {
            // Radix 16 reads "ff" as 255; null, "" and values beyond the int range throw
            // NumberFormatException, so they also give 0.
            return Integer.parseInt(text, radix);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 0 for text that is no number.
     */
    public static double parseDouble(String text) {
        try {
            // Accepts forms such as " 1.5 ", "1e3" and "NaN"; "1,5" gives 0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The bytes decoded with the named encoding, or with the platform's default when it has no such one.
     */
    public static String bytesToString(byte[] bytes, String encoding) {
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
