/*
 * Puts a ListView inside the ViewHost base: onCreateView supplies the ListView, getView returns it
 * typed, and setters adjust the scroll bar and divider. The constructor wires item click and
 * long-click events. Each tap passes the clicked row's ViewWrapper, read from the row view's tag,
 * and its position to onRowClicked or onRowLongClicked.
 */
package app.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListHost extends ViewHost {

	@Override
	public ListView onCreateView(Context context) {
		return new ListView(context);
	}

	@Override
	public ListView getView() {
		// The cast holds only while the inherited view field is the ListView that onCreateView
		// created.
		return (ListView) view;
	}

	public final void setVerticalScrollBarVisible(boolean visible) {
		getView().setVerticalScrollBarEnabled(visible);
	}

	public final void setListDividerHeight(int height) {
		getView().setDividerHeight(height);
	}

	/**
	 * ListView.setDivider resets the divider height from the drawable's intrinsic height, so call
	 * this before setListDividerHeight or the chosen height is lost.
	 */
	public final void setListDividerColor(int color) {
		getView().setDivider(new ColorDrawable(color));
	}

	public ListHost(Context context) {
		super(context);

		// The tag cast expects every row view to carry a ViewWrapper as its plain tag, the same
		// tag ItemAdapter.getView reads when recycling.
		getView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Rebuilds the int from its four bytes, each XORed with the constant's lowest byte.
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
					arr[i] = arr[i] ^ 0xE98890E0;
				}

				return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
			}

			private static String decodeString(String s) {
				StringBuilder sb = new StringBuilder();
				int keys[] = new int[]{
					0x460aa,
					0x5880d89f,
					0xBA73C2CB,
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onRowClicked((ViewWrapper) view.getTag(), position);
			}
		});

		// The returned boolean tells ListView whether the long press was consumed; when true, the
		// normal click for that touch does not follow.
		getView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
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
					arr[i] = arr[i] ^ 0xDB424C1A;
				}

				return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
			}

			// Cycles through three XOR keys and a bitwise complement, one per character position
			// modulo 4.
			private static String decodeString(String s) {
				StringBuilder sb = new StringBuilder();
				int keys[] = new int[]{
					0x45afc,
					0x58805488,
					0xBA47B215,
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
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				return onRowLongClicked((ViewWrapper) view.getTag(), position);
			}
		});
	}

	/**
	 * Same per-byte XOR and reassembly, with this class's constant.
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
			arr[i] = arr[i] ^ 0x47555151;
		}

		return arr[0] & 0xFF | (arr[1] & 0xFF)<<8 | (arr[2] & 0xFF) << 16 | (arr[3] & 0xFF)<<24;
	}

	private static String decodeString(String s) {
		StringBuilder sb = new StringBuilder();
		int keys[] = new int[]{
			0x3c99c,
			0x58494bfa,
			0x1023503f,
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
