/*
 * Wraps a cardview.CardView so its corner radius can be set through the shared ViewBase interface.
 * getView casts the inherited view field back to CardView, and two private static helpers apply
 * XOR transforms to ints and strings.
 */
package app.download;

import android.content.Context;

import cardview.CardView;

public class CardViewWrapper extends ViewBase {
    public CardViewWrapper(Context context) {
        super(context);
    }

    @Override
    public CardView onCreateView(Context context) {
        return new CardView(context);
    }

    @Override
    public CardView getView() {
        // Throws ClassCastException if the inherited view field holds anything other than a
        // CardView.
        return (CardView) view;
    }

    public final void setCornerRadius(int radius) {
        getView().setRadius(radius);
    }

    private static int decodeInt(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x54af5f0d;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    // Casting to char keeps only the low 16 bits of each XOR constant, and the key
                    // repeats every four characters; an empty string yields an empty result.
                    sb.append((char) (cs[i] ^ 0x2f9ab));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x56d9326c));
                    break;
                case 2:
                    sb.append((char) (cs[i] ^ 0x14125bac));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
