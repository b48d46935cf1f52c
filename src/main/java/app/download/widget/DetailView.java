/*
 * A PopupLayer where setHolder sets the content and setContent(ViewWrapper) shows the popup under
 * that view, so setHolder must run first.
 */
package app.download.widget;

import android.content.Context;

import app.download.PopupLayer;
import app.download.RowController;
import app.download.ViewWrapper;

public class DetailView extends PopupLayer {
    public DetailView(Context context) {
        super(context);
    }

    public final void setHolder(RowController holder) {
        setContent(holder);
    }

    /**
     * A RowController argument still picks the inherited setContent overload.
     */
    public final void setContent(ViewWrapper anchor) {
        setAnchor(anchor);
    }
}
