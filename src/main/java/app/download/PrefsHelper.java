/*
 * Paths end in a slash so a name can be appended directly: dataPrefix(context, "a") + "b.txt"
 * gives the files folder, then a/b.txt. Neither method creates the folder.
 */
package app.download;

import android.content.Context;

/**
 * The folders of the app's saved files: the files folder, and a named sub-folder of it.
 */
public class PrefsHelper {
    public static String dataPrefix(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String dataPrefix(Context context, String name) {
        return dataPrefix(context) + name + "/";
    }
}
