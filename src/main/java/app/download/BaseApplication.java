/*
 * Gives subclasses four empty lifecycle hooks that run in a fixed order: onPreInit and onAttached
 * once the base context is attached, then onInit and onPostInit during onCreate. It also holds
 * private int and string decoding helpers.
 */
package app.download;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application{
	
	@Override
	protected void attachBaseContext(Context context) {
		// The super call comes first so that the context is attached before any hook runs.
		super.attachBaseContext(context);
		onPreInit();
		onAttached();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		onInit();
		onPostInit();
	}
	
	/**
	 * Empty by default, so subclasses override only the hooks they need.
	 */
	public void onPreInit(){}
	public void onInit(){}
	public void onAttached(){}
	public void onPostInit(){}
	
	private static int decodeInt(int value) {
		int[] bytes = new int[] {
				(value & 0xFF),
				(value >> 8 & 0xFF),
				(value >> 16 & 0xFF),
				(value >> 24 & 0xFF)
		};
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x462688f0;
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
					builder.append((char) (chars[i] ^ 0x43305));
					break;
				}
				case 1:
				{
					builder.append((char) (chars[i] ^ 0x58723527));
					break;
				}
				case 2:
				{
					builder.append((char) (chars[i] ^ 0x85c5ff23));
					break;
				}
				default:
				{
					builder.append((char) ~chars[i]);
					break;
				}
			}
		}
		return builder.toString();
	}
}
