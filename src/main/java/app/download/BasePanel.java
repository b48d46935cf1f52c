/*
 * A base activity whose onCreate runs five overridable hooks in a fixed order once the platform's
 * own setup is done.
 */
package app.download;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen: onInit builds its views, then the hooks the screens override run in order.
 */
public class BasePanel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate before the activity uses its window, and the hooks
        // below may call setLayout.
        super.onCreate(savedInstanceState);
        onInit();
        setupListeners();
        onLoad();
        bindCallbacks();
        onShow();
    }

    public void onInit() {
    }

    public void setupListeners() {
    }

    public void onLoad() {
    }

    public void bindCallbacks() {
    }

    public void onShow() {
    }

    /**
     * Replaces any content view set before.
     */
    public final void setLayout(ViewWrapper layout) {
        setContentView(layout.getView());
    }
}
