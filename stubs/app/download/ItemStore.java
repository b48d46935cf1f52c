/*
 * Stand-in for the app store's purchase check, which is not rebuilt here. It answers "not owned"
 * for every item; only a test's own call to grantForTest makes an item owned.
 */
package app.download;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ItemStore {
    private static final Set<String> owned = new HashSet<String>();

    public static boolean hasItem(Context context, String item) {
        return owned.contains(item);
    }

    public static void consumeItem(Context context, String item) {
        owned.remove(item);
    }

    /** For tests only: makes the item owned. */
    public static void grantForTest(String item) {
        owned.add(item);
    }
}
