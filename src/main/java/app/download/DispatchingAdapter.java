/*
 * Adapter whose row count is set from outside and whose rows come from a pluggable
 * AdapterDispatcher. Row requests arrive from ItemAdapter.getView in bindRow, which asks
 * dispatchItem for a RowController and returns that controller's layout. On a recycled row it
 * passes the controller already cached on the row, so the dispatcher can reuse it. Setting the
 * count notifies the adapter so an attached list refreshes.
 */
package app.download;

public class DispatchingAdapter extends ItemAdapter {
	private int itemCount;
	private AdapterDispatcher dispatcher;

	/**
	 * Returns the RowController for a position; old is null for a fresh row, otherwise the
	 * controller attached to the recycled view.
	 */
	public interface AdapterDispatcher {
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
				arr[i] = arr[i] ^ 0x41085479;
			}

			return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
		}

		/**
		 * Charwise mapping: XOR with keys[0], keys[1] and keys[2] for index modulo 4 equal to 0, 1
		 * and 2, and complement at 3.
		 */
		private static String decodeString(String s) {
			StringBuilder sb = new StringBuilder();
			int keys[] = new int[]{
				0x461d1,
				0x5881329d,
				0xba9adda5,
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
		
		RowController dispatch(int position, RowController old);
	}

	/**
	 * Storing the count alone would leave an attached list stale; the notify makes it call
	 * getCount again, so going from 0 to 5 shows five rows.
	 */
	public final void setItemCount(final int itemCount) {
		this.itemCount = itemCount;
		AdapterNotifier.notifyAdapterChanged(this);
	}

	public int countItems() {
		return itemCount;
	}

	public Object getItemAt(final int position) {
		return null;
	}

	/**
	 * Ids are just positions, so they shift when rows are inserted or removed.
	 */
	public long getItemIdAt(final int position) {
		return position;
	}

	public ViewWrapper bindRow(final int position, ViewWrapper row) {

		// A fresh row has no controller yet, so the dispatcher gets null, and the new controller
		// is prepared once before its layout is returned.
		if (row == null) {
			RowController newRow = dispatchItem(position, null);
			newRow.prepare();
			return newRow.getLayout();
		} else {
			// A recycled row keeps its controller under the keyed tag -101 on its view, a slot
			// separate from the plain tag that ItemAdapter reads the ViewWrapper from.
			return dispatchItem(position,
					(RowController) row.getView().getTag(-101)).getLayout();
		}
	}

	public final void setDispatcher(AdapterDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public final RowController dispatchItem(final int position,
			final RowController old) {
		// With no dispatcher set, the result is null.
		if (dispatcher != null)
			return dispatcher.dispatch(position, old);

		return null;
	}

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
			arr[i] = arr[i] ^ 0x53579B41;
		}

		return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
	}

	/**
	 * The char cast keeps the low 16 bits of each XOR; an empty string yields an empty string.
	 */
	private static String decodeString(String s) {
		StringBuilder sb = new StringBuilder();
		int keys[] = new int[]{
			0x48980,
			0x588f5123,
			0xedeac0a3,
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
