/*
 * Extends Decoder by holding an Android Context for subclasses. It carries its own private XOR
 * helpers because Decoder's private static ones are not visible here.
 */
package app.download;

import android.content.Context;

public class ContextDecoder extends Decoder {
    /**
     * Protected so subclasses read it directly; the constructor stores the reference as given,
     * without a null check.
     */
    protected Context context;

    public ContextDecoder(Context context) {
        this.context = context;
    }

    private static int decodeWord(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x82954bef;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    // Position i % 4 picks the transform, and every fourth character is
                    // bitwise-complemented instead of XORed.
                    sb.append((char) (cs[i] ^ 0x3c2d3));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x58486b7b));
                    break;
                case 2:
                    sb.append((char) (cs[i] ^ 0xfd99c43));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
