/*
 * Concrete CompoundButtonWidget backed by an Android Switch; checked changes reach the listener
 * set on the base class.
 */
package app.download;

import android.content.Context;
import android.widget.Switch;

public class SwitchWidget extends CompoundButtonWidget {
    public SwitchWidget(Context context) {
        super(context);
    }

    @Override
    public Switch onCreateView(Context context) {
        return new Switch(context);
    }

    @Override
    public Switch getView() {
        return (Switch) view;
    }
}
