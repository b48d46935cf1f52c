/*
 * Wraps an Android TextView and exposes setters for text, layout and style, plus opt-in change
 * notification. Subclasses replace onCreateView and narrow getView, so every method here acts on
 * whatever TextView subtype they create. Change events take two steps. First,
 * setWatchingChanges(true) attaches one TextWatcher. Each edit then calls notifyChange, which
 * reaches the listener given to setChangeListener only if one is set.
 */
package app.download;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextWidget extends ViewWrapper {
    /**
     * Non-null only while watching is on; kept so the same instance can be removed later.
     */
    private TextWatcher watcher;
    private TextChangeListener changeListener;

    public TextWidget(Context context) {
        super(context);
    }

    @Override
    public TextView onCreateView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView getView() {
        return (TextView) view;
    }

    public final void setGravity2(int gravity) {
        getView().setGravity(gravity);
    }

    public final void setText2(String text) {
        getView().setText(text);
    }

    public final String getText2() {
        return getView().getText().toString();
    }

    /**
     * Keeps the current italic flag and swaps in the default typeface with the combined style, so
     * any custom font family is replaced. For example, italic text with bold true becomes
     * BOLD_ITALIC, and bold false brings it back to ITALIC.
     */
    public final void setBold(boolean bold) {
        Typeface typeface = getView().getTypeface();
        if (bold) {
            if (typeface.isItalic()) {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
            } else {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

        } else {
            if (typeface.isItalic()) {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            } else {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Mirror of setBold: keeps the bold flag and changes only italic, so bold text with italic
     * false becomes plain BOLD.
     */
    public final void setItalic(boolean italic) {
        Typeface typeface = getView().getTypeface();
        if (italic) {
            if (typeface.isBold()) {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
            } else {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }

        } else {
            if (typeface.isBold()) {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                getView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Passes the int to TextView.setTextSize, which reads it as scaled pixels (sp).
     */
    public final void setTextSize2(int size) {
        getView().setTextSize(size);
    }

    public final void setTextColor2(int color) {
        getView().setTextColor(color);
    }

    public final void setLines2(int lines) {
        getView().setLines(lines);
    }

    public final void setSingleLine2(boolean singleLine) {
        getView().setSingleLine(singleLine);
    }

    // 0 = start, 1 = middle, 2 = end; any other value leaves the ellipsize unchanged
    public final void setEllipsize2(int ellipsize) {
        if (ellipsize == 0) {
            getView().setEllipsize(TextUtils.TruncateAt.START);
        } else if (ellipsize == 1) {
            getView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else if (ellipsize == 2) {
            getView().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public final void setWatchingChanges(boolean watching) {
        if (watching) {
            // The guard makes repeated true calls attach just one watcher, so each edit notifies
            // only once.
            if (watcher == null) {
                watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires after every change, including text set through setText2 while
                        // watching is on.
                        notifyChange();
                    }
                };
                getView().addTextChangedListener(watcher);
            }
        } else {
            // Clearing the field lets a later true call attach a fresh watcher.
            if (watcher != null) {
                getView().removeTextChangedListener(watcher);
                watcher = null;
            }
        }
    }

    /**
     * One listener at a time; null stops dispatch even while the watcher stays attached.
     */
    public final void setChangeListener(TextChangeListener listener) {
        changeListener = listener;
    }

    public final void notifyChange() {
        if (changeListener != null) {
            changeListener.dispatch();
        }
    }

    public interface TextChangeListener {
        void dispatch();
    }
}
