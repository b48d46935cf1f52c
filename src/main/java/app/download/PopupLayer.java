/*
 * Wraps a PopupWindow: set its content and size first, because setAnchor is the call that displays
 * it, as a drop-down below the anchor's view.
 */
package app.download;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A PopupWindow that shows a RowController's layout as a drop-down under an anchor.
 */
public class PopupLayer {
    private final PopupWindow popup;

    public PopupLayer(Context context) {
        popup = new PopupWindow(context);
    }

    public final void setContent(RowController content) {
        popup.setContentView(content.getLayout().getView());
    }

    public final void setWidth(int width) {
        // Width and height take pixels or a LayoutParams constant such as WRAP_CONTENT.
        popup.setWidth(width);
    }

    public final void setHeight(int height) {
        popup.setHeight(height);
    }

    public final void setAnchor(ViewWrapper anchor) {
        popup.showAsDropDown(anchor.getView());
    }
}
