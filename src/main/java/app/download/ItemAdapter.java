/*
 * Bridges BaseAdapter to overridable hooks: getCount, getItem, getItemId and getView forward to
 * countItems, getItemAt, getItemIdAt and bindRow. The defaults describe an empty list with null
 * items and position-based ids, so subclasses override the hooks to supply real rows.
 */
package app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ItemAdapter extends BaseAdapter {
	public int countItems() {
		return 0;
	}

	public Object getItemAt(int position) {
		return null;
	}

	public long getItemIdAt(int position) {
		return position;
	}

	/**
	 * Returns null unless overridden, and getView calls getView on the result.
	 */
	public ViewWrapper bindRow(int position, ViewWrapper row) {
		return null;
	}

	@Override
	public int getCount() {
		return countItems();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return getItemIdAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewWrapper row;

		// A null convertView means the list has no view to recycle, so bindRow builds the row from
		// nothing.
		if (convertView == null) {
			row = bindRow(position, null);
			return row.getView();
		} else {
			// A recycled view is expected to hold its ViewWrapper as its plain tag; bindRow gets
			// that wrapper to rebind it to the new position.
			row = (ViewWrapper) convertView.getTag();
			return bindRow(position, row).getView();
		}
	}

	/**
	 * Per-byte XOR with the constant's lowest byte, then reassembly in the same byte order.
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
			arr[i] = arr[i] ^ 0x1C3C2E00;
		}

		return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
	}

	private static String decodeString(String s) {
		StringBuilder sb = new StringBuilder();
		int keys[] = new int[]{
			0x4a5f0,
			0x59c40421,
			0x6bb7e3ca,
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
