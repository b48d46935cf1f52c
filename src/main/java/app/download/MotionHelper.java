/*
 * getActionMasked strips the pointer-index bits, so a press reads the same on every finger.
 */
package app.download;

import android.view.MotionEvent;

public class MotionHelper {
    /**
     * The event's action without its pointer index: MotionEvent.ACTION_DOWN for a press.
     */
    public static int getAction(MotionEvent event) {
        return event.getActionMasked();
    }
}
