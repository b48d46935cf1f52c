/*
 * Provides two private reversible transforms, one on the bytes of an int and one on the chars of a
 * string.
 */
package tdr.util;

public final class ReflectUtils {

	/**
	 * Splits data into four bytes, XORs each with a constant and puts them back together. Masking
	 * leaves only the constant's low byte in effect, so a second call restores the input.
	 */
	private static int decodeInt(int data) {
        int[] parts = new int[4];
        parts[3] = (data >> 24) & 0xff;
        parts[2] = (data >> 16) & 0xff;
        parts[1] = (data >> 8) & 0xff;
        parts[0] = data & 0xff;
        for (int ix = 0; ix < parts.length; ix++) {
            parts[ix] ^= 0x3e775e1;
        }
        return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
    }

	/**
	 * Maps each char by index mod 4. Three positions are XORed with constants that the cast cuts
	 * to 16 bits, and the fourth is bit-inverted. Each step is its own inverse.
	 */
	private static String decodeString(String str) {
        StringBuilder result = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int idx = 0; idx < charArray.length; idx++) {
            switch (idx % 4) {
                case 0:
                    result.append((char) (charArray[idx] ^ 0x38701));
                    break;
                case 1:
                    result.append((char) (charArray[idx] ^ 0x583802a4));
                    break;
                case 2:
                    result.append((char) (charArray[idx] ^ 0xd95c9f43));
                    break;
                default:
                    result.append((char) (~charArray[idx]));
                    break;
            }
        }
        return result.toString();
    }
}
