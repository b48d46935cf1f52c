/*
 * Tells an Android list adapter that its data changed, so any attached list re-reads the count and
 * rebinds its visible rows; the two private helpers remap an int byte by byte and a string
 * character by character with XOR.
 */
package app.download;

import android.widget.BaseAdapter;

public class AdapterNotifier {
	/**
	 * A null adapter throws NullPointerException here.
	 */
	public static void notifyAdapterChanged(BaseAdapter adapter) {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Splits v into four bytes, XORs each with the constant and rebuilds the int; the later 0xFF
	 * masks leave only the constant's lowest byte in effect.
	 */
	private static int decodeInt(int v) {
		int f = v;
		int b1, b2, b3;
		int[] arr = new int[4]; 
		b2 = 24; b1 = 16; b3 = 8;

		arr[3] = f >> b2 & 0xFF;
		arr[2] = f >> b1 & 0xFF;
		arr[1] = f >> b3 & 0xFF;
		arr[0] = f & 0xFF;

		for(int i=0; i<arr.length; i++) {
			arr[i] = arr[i] ^ 0xE99DE5E3;
		}

		return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
	}

	private static String decodeString(String s) {
		StringBuilder sb = new StringBuilder();
		int keys[] = new int[]{
			0x3679d,
			0x582ad37e,
			0x50a6d764,
		};
		char charArr[] = s.toCharArray();

		for(int i=0; i<charArr.length; i++) {
			switch(i%4) {
				case 0:
					sb.append((char)(charArr[i]^keys[0]));
					break;

				case 1:
					sb.append((char)(charArr[i]^keys[1]));
					break;

				case 2:
					sb.append((char)(charArr[i]^keys[2]));
					break;

				default:
					sb.append((char)~charArr[i]);
			}
		}

		return sb.toString();
	}

}
