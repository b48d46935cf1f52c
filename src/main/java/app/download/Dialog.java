/*
 * Wraps one AlertDialog. Text, colour and cancel setters go straight to it, while all three
 * buttons share one click handler that looks up the matching listener field only when a tap
 * happens. A listener can therefore be set or replaced before or after its button's text, but a
 * button exists only once its text setter has run. setAccentColor reaches the dialog's button
 * views, so where it runs relative to show() decides which buttons it colours.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

/**
 * Wraps an AlertDialog made in the constructor, so its setters work before and after show().
 */
public class Dialog {
    private final AlertDialog dialog;
    /**
     * Each listener stays null until set; a tap on its button then runs no listener code.
     */
    private PositiveListener positiveListener;
    private NegativeListener negativeListener;
    private NeutralListener neutralListener;

    public interface PositiveListener {
        void dispatch();
    }

    public interface NegativeListener {
        void dispatch();
    }

    public interface NeutralListener {
        void dispatch();
    }

    /** Hands a button's click to its listener, read at click time. */
    private final DialogInterface.OnClickListener clicks = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface d, int which) {
            // which is the platform's constant for the tapped button, so one handler serves all
            // three and reads the field current at tap time.
            if (which == DialogInterface.BUTTON_POSITIVE && positiveListener != null) {
                positiveListener.dispatch();
            } else if (which == DialogInterface.BUTTON_NEGATIVE && negativeListener != null) {
                negativeListener.dispatch();
            } else if (which == DialogInterface.BUTTON_NEUTRAL && neutralListener != null) {
                neutralListener.dispatch();
            }
        }
    };

    public Dialog(Context context) {
        // create builds the dialog without showing it, so every setter below can run on it before
        // show().
        dialog = new AlertDialog.Builder(context).create();
    }

    public final void setTitle(String title) {
        dialog.setTitle(title);
    }

    public final void setMessage(String message) {
        dialog.setMessage(message);
    }

    public final void setPositiveText(String text) {
        // Setting the text again replaces the label but keeps the same shared handler.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, clicks);
    }

    public final void setNegativeText(String text) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, clicks);
    }

    public final void setNeutralText(String text) {
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text, clicks);
    }

    public final void setPositiveListener(PositiveListener listener) {
        positiveListener = listener;
    }

    public final void setNegativeListener(NegativeListener listener) {
        negativeListener = listener;
    }

    public final void setNeutralListener(NeutralListener listener) {
        neutralListener = listener;
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    public final void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * Colours the text of the buttons the dialog shows.
     */
    public final void setAccentColor(int color) {
        // getButton gives null for a button whose text was never set, and for every button before
        // show() has built them, so this only colours buttons that already exist.
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int w : which) {
            Button button = dialog.getButton(w);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }

    public final void setContent(RowController content) {
        // The controller's layout view becomes the dialog body; a view that already has a parent
        // cannot be added again.
        dialog.setView(content.getLayout().getView());
    }

    public final void setBackgroundColor(int color) {
        // The window exists from create on, so this works before show().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }
}
