/*
 * Wraps an Android EditText, adding hint, input-type and single-line setters on top of
 * TextWidget's text handling.
 */
package app.download;

import android.content.Context;
import android.widget.EditText;

public class EditTextWidget extends TextWidget {
    public EditTextWidget(Context context) {
        super(context);
    }

    @Override
    public EditText onCreateView(Context context) {
        return new EditText(context);
    }

    @Override
    public EditText getView() {
        return (EditText) super.getView();
    }

    public final void setHint2(String hint) {
        getView().setHint(hint);
    }

    public final void setHintTextColor2(int color) {
        getView().setHintTextColor(color);
    }

    /**
     * Takes android.text.InputType flag combinations and passes them straight to the view.
     */
    public final void setInputType2(int type) {
        getView().setInputType(type);
    }

    /**
     * Same effect as the inherited setSingleLine2; both call setSingleLine on the view.
     */
    public final void setSingleLineInput(boolean singleLine) {
        getView().setSingleLine(singleLine);
    }
}
