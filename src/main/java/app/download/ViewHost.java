/*
 * Base of the list wrappers: the wrapped view must be an AbsListView, and row clicks reach the
 * listener only through onRowClicked.
 */
package app.download;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Base of the list wrappers: takes an adapter and hands row clicks to an ItemClickListener.
 */
public class ViewHost extends ViewWrapper {
    /**
     * Null until set; clicks are then dropped.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void dispatch(ViewWrapper row, int position);
    }

    public ViewHost(Context context) {
        super(context);
    }

    /**
     * The cast throws ClassCastException when view is no AbsListView, such as a ListView or
     * GridView; the adapter then supplies every row.
     */
    public final void attachAdapter(BaseAdapter adapter) {
        ((AbsListView) view).setAdapter(adapter);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void onRowClicked(ViewWrapper row, int position) {
        if (itemClickListener != null) {
            itemClickListener.dispatch(row, position);
        }
    }

    /**
     * Returning false reports the long click as unhandled; subclasses override this to consume it.
     */
    public boolean onRowLongClicked(ViewWrapper row, int position) {
        return false;
    }
}
