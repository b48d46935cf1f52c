/*
 * Base of container wrappers: it narrows the wrapped view to ViewGroup, and addComponent attaches
 * children in call order.
 */
package app.download;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A ViewWrapper whose view is a ViewGroup that holds other wrappers' views.
 */
public abstract class ViewBase extends ViewWrapper {
    public ViewBase(Context context) {
        super(context);
    }

    @Override
    public ViewGroup getView() {
        // Subclasses must store a ViewGroup in view, or this cast throws ClassCastException.
        return (ViewGroup) view;
    }

    /**
     * The child gets this group's default LayoutParams, so its size setters work once it is added.
     */
    public final void addComponent(ViewWrapper child) {
        // A child that already has a parent makes addView throw.
        getView().addView(child.getView());
    }
}
