/*
 * Serves as a base class with no public members, holding only two private static XOR transforms
 * that subclasses cannot call.
 */
package app.download;

public class Decoder {
    private static int decodeInt(int A) {
        int[] B = new int[4];
        // Operator precedence makes this (A >> 24) & 0xff, so the sign-extended high bits of a
        // negative A are masked away.
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0xb84038b0;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    // Casting back to char truncates to 16 bits, so only the constant's low 16
                    // bits affect the result.
                    sb.append((char) (cs[i] ^ 0x30add));
                    break;
                case 1:
                    sb.append((char) (cs[i] ^ 0x56db61c3));
                    break;
                case 2:
                    sb.append((char) (cs[i] ^ 0x1728e465));
                    break;
                default:
                    sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
