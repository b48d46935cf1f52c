/*
 * Static helpers that measure the screen in pixels, work out status bar and navigation bar
 * heights, copy text to the clipboard, request garbage collection and kill the current process.
 * Every system service name, manufacturer name, setting key and resource name is built at run time
 * by decodeString and interned. getVisibleHeight combines the other measurements: it asks
 * hasNavigationBar which path to take, then subtracts or adds the status bar and navigation bar
 * heights.
 */
package app.download;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static final int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(decodeString("").intern());
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including system bars, unlike
        // getMetrics, which reports only the app area.
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static final int getScreenHeight(Context context)
    {
        // 窗口(Window)管理器
        WindowManager wm = (WindowManager) context.getSystemService(decodeString("").intern());
        // 窗口对象, 主要获取宽/高
        DisplayMetrics outMetrics = new DisplayMetrics();
        // 获取属性
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 获取去掉状态栏后的可见高度
     */
    public static final int getVisibleHeight(Context context)
    {
        // 如果没有底部虚拟功能栏，获取应用内可见区域的高度
        if (!hasNavigationBar(context)) {
            // With no navigation bar the result is the full height minus the status bar, e.g. 2400
            // - 80 = 2320.
            return getScreenHeight(context) - getStatusBarHeight(context);
        }

        // 窗口可视高度
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(decodeString("").intern())).getDefaultDisplay().getMetrics(outMetrics);
        int visibleHeight = outMetrics.heightPixels;

        int statusBarHeight = getStatusBarHeight(context);

        // For one manufacturer, a nonzero global setting makes the navigation bar height count as
        // part of the visible area.
        if (Build.MANUFACTURER.equals(decodeString("").intern())) {
            if (android.provider.Settings.Global.getInt(context.getContentResolver(),
                    decodeString("").intern(), 0) != 0) {
                /**
                 * 可见高度+底部栏 高度-状态栏
                 */
                return visibleHeight + getNavigationBarHeight(context) - statusBarHeight;
            }
        }

        /**
         * 可见高度若大于屏幕高度-底部栏高度, 说明可见高度包含状态栏, 否正可见高度不包含状态栏
         */
        if (visibleHeight + getNavigationBarHeight(context) < getScreenHeight(context)) {
            visibleHeight += statusBarHeight;
        }
        return visibleHeight - statusBarHeight;
    }

    /**
     * 获取状态栏高度
     *
     * @return 单位px
     */
    public static final int getStatusBarHeight(Context context)
    {
        String id = decodeString("").intern();
        // Below API 29 the resource id is read by reflection from a field of an instantiated
        // class; any failure prints the stack trace and yields 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            // 通过反射读取资源id
            try {
                Class<?> c = Class.forName(decodeString("").intern());
                return context.getResources().getDimensionPixelSize(Integer.parseInt(c.getField(id).get(c.newInstance()).toString()));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        Resources resources = context.getResources();
        // From API 29 the id is found by name; getIdentifier returns 0 when nothing matches, and
        // getDimensionPixelSize then throws, with no fallback to 0.
        return resources.getDimensionPixelSize(resources.getIdentifier(id, decodeString("").intern(),
		    decodeString("").intern()));
    }

    /**
     * 将文本复制到剪切板
     *
     * @param context  上下文对象
     * @param copyText 要拷贝的文字
     */
    public static final void copyToClipboard(Context context, String copyText)
    {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(decodeString("").intern());
        // Replaces the current clipboard contents with the given text.
        cm.setText(copyText);
    }

    /**
     * 判断是否有底部虚拟功能栏(NavigationBar)
     *
     * @param context
     * @return true显示，false隐藏
     */
    public static final boolean hasNavigationBar(Context context)
    {
        // getRealMetrics exists only from API 17, so older devices always report no navigation
        // bar.
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }
        if ((Build.MANUFACTURER.equals(decodeString("").intern())) && (Settings.Global.getInt(context.getContentResolver(), decodeString("").intern(), 0) != 0)) {
            return false;
        }
        // 真实高度减去可视高度和状态栏高度，仍有剩余则存在底部栏
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(decodeString("").intern());
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        int realHeight = outMetrics.heightPixels;
        // The same metrics object is refilled, so the real height must be saved before this call
        // overwrites it.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Example: real 2400 minus app area 2200 minus status bar 80 leaves 120, so a bar is
        // reported; a result of 0 or less means none.
        return realHeight - outMetrics.heightPixels - getStatusBarHeight(context) > 0;
    }

    public static final int getNavigationBarHeight(Context context)
    {
        if (Build.VERSION.SDK_INT < 17) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(decodeString("").intern(), decodeString("").intern(),
		    decodeString("").intern());
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 功能描述：请求GC
     */
    public static final void requestGc()
    {
        // Only a hint; the VM may run a collection later or not at all.
        System.gc();
    }

    /**
     * 杀死本进程
     */
    public static final void killSelf()
    {
        // Ends this process at once, without running any lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
		/**
		 * Splits the int into four bytes, XORs each with the same constant, masks each result back
		 * to its low byte and reassembles them in their original positions.
		 */
		private static int decodeInt(int base)
		{
				int[] binarySegments=new int[4];
				binarySegments[3]=(base>>24)&0xFF;
				binarySegments[2]=(base>>16)&0xFF;
				binarySegments[1]=(base>>8)&0xFF;
				binarySegments[0]=(base&0xFF);
				for(int i=0;i<binarySegments.length;i++)
				{
						binarySegments[i]^=0x7499611c;
				}
				int rebuiltData=0;
				for(int i=binarySegments.length-1;i>=0;--i)
				{
						rebuiltData|=(binarySegments[i]&0xFF)<<(8*i);
				}
				return rebuiltData;
		}
		/**
		 * Transforms each character by its position modulo 4: positions 0, 1 and 2 are XORed with
		 * their own constants and position 3 is bitwise inverted; the char cast keeps only the low
		 * 16 bits, and empty input gives an empty string.
		 */
		private static String decodeString(String encodedData)
		{
				StringBuilder builder=new StringBuilder();
				char[] dataArray=encodedData.toCharArray();
				for(int i=0;i<dataArray.length;i++)
				{
						if((i%4)==2)
						{
								builder.append((char)(dataArray[i]^0x13e4e161));
								continue;
						}
						if((i%4)==1)
						{
								builder.append((char)(dataArray[i]^0x5693fb7c));
								continue;
						}
						if((i%4)==0)
						{
								builder.append((char)(dataArray[i]^0x23ec7));
								continue;
						}
						builder.append((char)(~dataArray[i]));
				}
				return builder.toString();
		}
}
