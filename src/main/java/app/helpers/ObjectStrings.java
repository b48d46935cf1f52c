/*
 * String.valueOf gives "null" for null and otherwise the value's toString.
 */
package app.helpers;

public class ObjectStrings {
    public static String toText(Object value) {
        return String.valueOf(value);
    }
}
