/*
 * Shows a list on top of ListHost whose rows come from a caller-supplied RouteDispatcher. The
 * constructor creates a DispatchingAdapter, attaches it and installs an AdapterDispatcher that
 * forwards through routeItem and dispatchRoute. A row request thus travels from
 * ItemAdapter.getView through bindRow and dispatchItem to RouteDispatcher.dispatch. Callers set
 * the route dispatcher and the item count, and changing the count refreshes the list.
 */
package app.download;

import android.content.Context;

public class ListRouter extends ListHost {
	private DispatchingAdapter adapter;
	/**
	 * Null until setRouteDispatcher is called; it is read on each row request, so it can be
	 * replaced after construction.
	 */
	private RouteDispatcher routeDispatcher;

	public interface RouteDispatcher {
		/**
		 * XORs each of the four bytes with the constant's lowest byte and reassembles them.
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
				arr[i] = arr[i] ^ 0x1983BCA2;
			}

			return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
		}

		private static String decodeString(String s) {
			StringBuilder sb = new StringBuilder();
			int keys[] = new int[]{
				0x2bfed,
				0x56c92e2e,
				0xdee60803,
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

	public ListRouter(Context context) {
		super(context);
		// The adapter must exist before initDispatcher, which attaches it and installs its
		// dispatcher.
		adapter = new DispatchingAdapter();
		initDispatcher();
	}

	private RowController routeItem(int position, RowController old) {
		return dispatchRoute(position, old);
	}

	private final void initDispatcher() {
		attachAdapter(adapter);

		// This dispatcher reads routeDispatcher only when called, so it always reaches whichever
		// route dispatcher is current.
		adapter.setDispatcher(new DispatchingAdapter.AdapterDispatcher() {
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
					arr[i] = arr[i] ^ 0x98C05213;
				}

				return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
			}

			private static String decodeString(String s) {
				StringBuilder sb = new StringBuilder();
				int keys[] = new int[]{
					0x287f0,
					0x56af5c63,
					0x7a454644,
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
			
			@Override
			public RowController dispatch(int position, RowController old) {
				return routeItem(position, old);
			}
		});
	}

	/**
	 * The adapter stores the count and notifies the list, so rows are requested again.
	 */
	public final void setItemCount(int itemCount) {
		adapter.setItemCount(itemCount);
	}

	public final void setRouteDispatcher(RouteDispatcher dispatcher) {
		this.routeDispatcher = dispatcher;
	}

	/**
	 * Without a route dispatcher this returns null, and that null is what bindRow receives.
	 */
	public final RowController dispatchRoute(final int position, final RowController old) {
		if(routeDispatcher != null)
			return routeDispatcher.dispatch(position, old);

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
			arr[i] = arr[i] ^ 0x1BE56DAA;
		}

		return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
	}

	/**
	 * Characters at index modulo 4 equal to 0, 1 and 2 are XORed with the three keys, the rest are
	 * complemented.
	 */
	private static String decodeString(String s) {
		StringBuilder sb = new StringBuilder();
		int keys[] = new int[]{
			0x270b9,
			0x56a3198b,
			0x48bd6eb4,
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
