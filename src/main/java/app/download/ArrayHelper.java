/*
 * Reads org.json arrays through the optional accessor and length, so callers never handle a
 * JSONException here.
 */
package app.download;

import org.json.JSONArray;

public class ArrayHelper {
    /**
     * The item as text, "" past the end.
     */
    public static String getString(JSONArray array, int index) {
        return array.optString(index);
    }

    public static int length(JSONArray array) {
        return array.length();
    }
}
