/*
 * Abstract base for layout wrappers that adds nothing to ViewBase beyond its constructor and two
 * private XOR helpers. LinearLayoutView and RelativeLayoutView supply onCreateView and getView
 * themselves.
 */
package app.download;

import android.content.Context;

public abstract class LayoutBase extends ViewBase {
    public LayoutBase(Context context) { super(context); }

    private static int decodeInt(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        // Only the low byte of this constant matters, because each element is masked with 0xff
        // before reassembly.
        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0xe9fd3b65;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (cs[i] ^ 0x62be9)); break;
                case 1: sb.append((char) (cs[i] ^ 0x5b78d59e)); break;
                case 2: sb.append((char) (cs[i] ^ 0x43f4fca0)); break;
                default: sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
