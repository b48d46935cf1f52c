/*
 * Null-tolerant readers over org.json: each method returns an empty value or the fallback instead
 * of throwing, so lookups can be chained on any text.
 */
package app.download;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * An empty object for text that is no JSON object.
     */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /**
     * The field's value, or null when the object has none.
     */
    public static Object getField(JSONObject object, String name) {
        return object.opt(name);
    }

    /**
     * The field's value as text, "" when the object has none.
     */
    public static String getFieldValue(JSONObject object, String name) {
        return object.optString(name);
    }

    public static String toText(Object value, String fallback) {
        // Only a Java null yields fallback; a JSONObject.NULL value becomes the text "null".
        return value == null ? fallback : String.valueOf(value);
    }

    /**
     * The array under name; an empty one when the object has none.
     */
    public static JSONArray getArray(JSONObject object, String name) {
        JSONArray array = object.optJSONArray(name);
        // The empty array is new on each call, so adding to it never changes object.
        return array == null ? new JSONArray() : array;
    }
}
