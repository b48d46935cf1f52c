/*
 * Base for checkable button widgets. Subclasses create the concrete CompoundButton, and each
 * checked-state change is routed through notifyChecked to one optional listener. That includes
 * changes from the user and from setChecked2 or toggle2.
 */
package app.download;

import android.content.Context;
import android.widget.CompoundButton;

public abstract class CompoundButtonWidget extends ButtonWidget {
    private CheckedChangeListener checkedListener;

    public CompoundButtonWidget(Context context) {
        super(context);
        // Registered in the constructor, so the view must already exist once super(context)
        // returns. The Android listener fires whenever the state actually changes, whether by code
        // or by the user.
        getView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyChecked(isChecked);
            }
        });
    }

    @Override
    public abstract CompoundButton onCreateView(Context context);

    @Override
    public abstract CompoundButton getView();

    public final void setChecked2(boolean checked) {
        getView().setChecked(checked);
    }

    public final boolean isChecked2() {
        return getView().isChecked();
    }

    public final void toggle2() {
        getView().toggle();
    }

    /**
     * Holds a single listener; a later call replaces it, and null turns dispatch off.
     */
    public final void setCheckedListener(CheckedChangeListener listener) {
        checkedListener = listener;
    }

    public final void notifyChecked(boolean checked) {
        if (checkedListener != null) {
            checkedListener.dispatch(checked);
        }
    }

    public interface CheckedChangeListener {
        void dispatch(boolean checked);
    }
}
