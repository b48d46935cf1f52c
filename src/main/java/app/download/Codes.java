/*
 * Holds ten int constants whose values equal their suffix, from VALUE_0 = 0 to VALUE_9 = 9, plus
 * two private static XOR helpers.
 */
package app.download;

public class Codes {

    /**
     * As compile-time constants these are copied into calling classes when they are compiled, so
     * changing a value requires recompiling every caller.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;

    private static int decodeInt(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        // Each byte is XORed with the full constant, but the later 0xff masks discard all but its
        // low byte.
        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0x767579f4;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cs[i] ^ 0x343ca));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x581cda61));
                    break;
                case 2:
                    sb.append((char) (cs[i] ^ 0x1c33346d));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
