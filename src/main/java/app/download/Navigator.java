/*
 * Static shortcuts for screen-level actions on an Activity or Context: toasts, starting
 * activities, the full-screen flag, orientation, opening an address and a plain message box. Each
 * call acts at once and keeps no state between calls.
 */
package app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.Toast;

public class Navigator {
    public static void showMessage(Context context, String text, boolean longTime) {
        Toast.makeText(context, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int value, boolean longTime) {
        showMessage(context, String.valueOf(value), longTime);
    }

    public static void newActivity(Activity activity, Class<?> screen) {
        // An explicit intent: screen must be an activity declared in the manifest, or
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(activity, screen));
    }

    public static void showSystemBars(Activity activity, boolean show) {
        if (show) {
            // FLAG_FULLSCREEN hides the status bar, and clearing it brings the bar back.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * mode is an ActivityInfo.SCREEN_ORIENTATION_ value.
     */
    public static void setMode(Activity activity, int mode) {
        activity.setRequestedOrientation(mode);
    }

    /**
     * Opens the web address.
     */
    public static void showAlert(Context context, String url) {
        // Uri.parse accepts any text; when no installed app can handle the address, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showDialog(Context context, String text) {
        // The message box has no buttons, so it closes only when cancelled.
        new AlertDialog.Builder(context).setMessage(text).show();
    }
}
