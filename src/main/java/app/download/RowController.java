/*
 * Base for view holders: the constructor stores the context and calls onInit, where a subclass
 * builds its views and calls setLayout; prepare then tags the layout's view so a list can hand the
 * controller back for a recycled row.
 */
package app.download;

import android.content.Context;

/**
 * Builds one layout in onInit and hands it out as a list row, a dialog's or a popup's content.
 */
public class RowController {
    protected Context context;
    private ViewWrapper layout;

    public RowController(Context context) {
        // context is set before onInit runs, since subclasses build their views from it there;
        // subclass field initializers run only after this constructor returns, so onInit must not
        // rely on them.
        this.context = context;
        onInit();
    }

    public void onInit() {
    }

    public final void setLayout(ViewWrapper layout) {
        this.layout = layout;
    }

    public final ViewWrapper getLayout() {
        // Null unless onInit called setLayout; the dialog and popup setContent calls dereference
        // it.
        return layout;
    }

    /**
     * Stores this controller under tag key -101 of its layout's view, where a recycled row is read back.
     */
    public final void prepare() {
        layout.getView().setTag(-101, this);
    }
}
