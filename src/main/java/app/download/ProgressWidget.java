/*
 * Wraps an Android ProgressBar and lets callers recolor its spinner.
 */
package app.download;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ProgressBar;

public class ProgressWidget extends ViewWrapper {
    public ProgressWidget(Context context) {
        super(context);
    }

    @Override
    public ProgressBar onCreateView(Context context) {
        return new ProgressBar(context);
    }

    @Override
    public ProgressBar getView() {
        return (ProgressBar) view;
    }

    /**
     * Tints only the indeterminate drawable. SRC_ATOP paints the color over the drawable's visible
     * pixels and keeps its transparency.
     */
    public final void setProgressTint(int color) {
        getView().getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }
}
