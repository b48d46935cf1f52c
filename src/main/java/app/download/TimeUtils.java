/*
 * Formats the current wall-clock time with a pattern the caller supplies, and carries the same
 * kind of private int and string decoders.
 */
package app.download;

import java.text.SimpleDateFormat;

public class TimeUtils {
	
	/**
	 * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
	 * threads. An invalid pattern makes the constructor throw IllegalArgumentException.
	 */
	public static final String formatNow(String pattern) {
		return (new SimpleDateFormat(pattern)).format(Long.valueOf(System.currentTimeMillis()));
	}
	
	private static int decodeInt(int value) {
		int[] bytes = new int[] {
				(value & 0xFF),
				(value >> 8 & 0xFF),
				(value >> 16 & 0xFF),
				(value >> 24 & 0xFF)
		};
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x4592eb33;
		}
		return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
	}

	private static String decodeString(String encoded) {
		StringBuilder builder = new StringBuilder();
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch(i % 4) {
				case 0:
				{
					builder.append((char) (chars[i] ^ 0x36f3b));
					break;
				}
				case 1:
				{
					builder.append((char) (chars[i] ^ 0x582bb916));
					break;
				}
				case 2:
				{
					builder.append((char) (chars[i] ^ 0x50fae832));
					break;
				}
				default:
				{
					// Positions 3, 7, 11 and so on are bitwise inverted rather than XORed.
					builder.append((char) ~chars[i]);
					break;
				}
			}
		}
		return builder.toString();
	}
	
}
