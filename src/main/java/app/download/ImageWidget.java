/*
 * Wraps an Android ImageView and lets callers set its picture from a drawable resource id.
 */
package app.download;

import android.content.Context;
import android.widget.ImageView;

public class ImageWidget extends ViewWrapper {
    public ImageWidget(Context context) {
        super(context);
    }

    @Override
    public ImageView onCreateView(Context context) {
        return new ImageView(context);
    }

    @Override
    public ImageView getView() {
        return (ImageView) view;
    }

    public final void setImageResource2(int resId) {
        getView().setImageResource(resId);
    }
}
