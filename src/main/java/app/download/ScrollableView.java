/*
 * Wraps a ScrollView and exposes one setting for its vertical scroll bar. getView casts the
 * inherited view field back to ScrollView, and two private static helpers apply XOR transforms.
 */
package app.download;

import android.content.Context;
import android.widget.ScrollView;

public class ScrollableView extends ViewBase {
    public ScrollableView(Context context) {
        super(context);
    }

    @Override
    public ScrollView onCreateView(Context context) {
        return new ScrollView(context);
    }

    @Override
    public ScrollView getView() {
        return (ScrollView) view;
    }

    /**
     * setVerticalScrollBarEnabled only controls whether the bar is drawn; the ScrollView still
     * scrolls by touch when this is false.
     */
    public final void setVerticalScrollEnabled(boolean enabled) {
        getView().setVerticalScrollBarEnabled(enabled);
    }

    private static int decodeInt(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x6d384e0b;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cs[i] ^ 0x409df));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x5863b920));
                    break;
                case 2:
                    // The char cast keeps only the low 16 bits of this constant, so its upper bits
                    // have no effect.
                    sb.append((char) (cs[i] ^ 0x52581c79));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
