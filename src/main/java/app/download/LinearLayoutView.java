/*
 * Wraps a LinearLayout and adjusts its orientation and the weights of its children. setWeight
 * works on the child's LinearLayout.LayoutParams, so the child must already be in a LinearLayout
 * that assigned them.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutView extends LayoutBase {
    public LinearLayoutView(Context context) { super(context); }

    @Override
    public LinearLayout onCreateView(Context context) {
        return new LinearLayout(context);
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) view;
    }

    // LinearLayout屬性
    public final void setVertical(boolean vertical) {
        // true stacks children top to bottom, and false places them in a row.
        getView().setOrientation(vertical? LinearLayout.VERTICAL: LinearLayout.HORIZONTAL);
    }

    public final void setWeight(ViewWrapper childView, double weight) {
        View childInternalView = childView.getView();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) childInternalView.getLayoutParams();
        // Weight shares leftover space in proportion: weights 1 and 2 give those children one
        // third and two thirds of it. The float cast drops double precision.
        param.weight = (float) weight;
        childInternalView.setLayoutParams(param);
    }

    private static int decodeInt2(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        // Only the low byte of this constant reaches the result after the 0xff masks.
        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x1d6a41ac;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString2(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (cs[i] ^ 0x33b0e)); break;
                case 1: sb.append((char) (cs[i] ^ 0x581be9a9)); break;
                case 2: sb.append((char) (cs[i] ^ 0x1bde19a0)); break;
                default: sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
