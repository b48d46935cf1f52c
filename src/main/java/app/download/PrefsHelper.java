package app.download;

import android.content.Context;

/**
 * The folders of the app's saved files. The screens write a file under one of these names and
 * read it back under another, so every one-argument name is the same folder, and every
 * two-argument name the same named sub-folder.
 */
public class PrefsHelper {
    public static String dataPrefix(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String dataPrefix(Context context, String name) {
        return dataPrefix(context) + name + "/";
    }

    public static String prefixOf(Context context) { return dataPrefix(context); }
    public static String altKeyPrefix(Context context) { return dataPrefix(context); }
    public static String keyPrefix(Context context) { return dataPrefix(context); }
    public static String getKeyPrefix(Context context) { return dataPrefix(context); }
    public static String getPrefix(Context context) { return dataPrefix(context); }
    public static String getPrefsFile(Context context) { return dataPrefix(context); }
    public static String getReadPrefix(Context context) { return dataPrefix(context); }
    public static String getWritePrefix(Context context) { return dataPrefix(context); }
    public static String getStoredUser(Context context) { return dataPrefix(context); }
    public static String getStoredUserKey(Context context) { return dataPrefix(context); }
    public static String prefsPrefix(Context context) { return dataPrefix(context); }
    public static String prefsPrefixAlt(Context context) { return dataPrefix(context); }

    public static String keyPrefix(Context context, String name) { return dataPrefix(context, name); }
    public static String keyOf(Context context, String name) { return dataPrefix(context, name); }
    public static String pathFor(Context context, String name) { return dataPrefix(context, name); }
    public static String prefsPrefixFor(Context context, String name) { return dataPrefix(context, name); }
}
