/*
 * Wraps an AbsoluteLayout whose children sit at pixel offsets taken as fractions of the screen
 * size. getView returns the layout built by onCreateView. The percent setters rewrite one child's
 * x or y in its AbsoluteLayout.LayoutParams, so the child must already carry those params.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class AbsoluteLayoutView extends ViewBase {
    public AbsoluteLayoutView(Context context) {
        super(context);
    }

    @Override
    public AbsoluteLayout onCreateView(Context context) {
        return new AbsoluteLayout(context);
    }

    @Override
    public AbsoluteLayout getView() {
        return (AbsoluteLayout) view;
    }

    public final void setXPercent(ViewWrapper childView, double percent) {
        View childInternalView = childView.getView();
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) childInternalView.getLayoutParams();
        // Percent is a fraction, not 0 to 100: a 1080-pixel width times 0.25 gives x = 270, and
        // the int cast truncates toward zero.
        params.x = (int) (ScreenUtils.getScreenWidth(context) * percent);
        childInternalView.setLayoutParams(params);
    }

    public final void setYPercent(ViewWrapper childView, double percent) {
        View childInternalView = childView.getView();
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) childInternalView.getLayoutParams();
        // Y scales by the visible height, not the screen width: a visible height of 1920 times 0.5
        // gives y = 960.
        params.y = (int) (ScreenUtils.getVisibleHeight(context) * percent);
        childInternalView.setLayoutParams(params);
    }

    private static int decodeInt(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x50430ebf;

        // The 0xff masks keep only the low byte of the XOR constant in each output byte.
        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cs[i] ^ 0x2a342));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x56bc16ac));
                    break;
                case 2:
                    sb.append((char) (cs[i] ^ 0xabedec46));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
