/*
 * Wraps an Android Button, reusing all of TextWidget's text handling; only the created view and
 * the typed getter change.
 */
package app.download;

import android.content.Context;
import android.widget.Button;

public class ButtonWidget extends TextWidget {
    public ButtonWidget(Context context) {
        super(context);
    }

    @Override
    public Button onCreateView(Context context) {
        return new Button(context);
    }

    @Override
    public Button getView() {
        return (Button) super.getView();
    }
}
