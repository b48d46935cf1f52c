/*
 * Sends explicit broadcasts of three kinds: a single log line, a crash Throwable, and three memory
 * figures. Each send builds a fresh Intent limited to the stored package, sets an action and puts
 * the payload under keys decoded at run time. onContext must run before any send, because every
 * send method calls sendBroadcast on the static context field.
 */
package tdr.util;

import android.content.Context;
import android.content.Intent;

public final class TDRSender {
    private static final String ACTION_CRASH = "com.tiecode.CRASH";
    private static final String ACTION_LOG = "com.tiecode.LOGCAT";
    private static final String ACTION_MEMORY = "com.tiecode.MEMORY";
    private static final String CRASH = "crash";
    private static final String LOG_LINE = "log_line";
    private static final String MEMORY_FREE = "memory_free";
    private static final String MEMORY_HEAP = "memory_heap";
    private static final String MEMORY_RSS = "memory_rss";
    /**
     * Shared by all send methods and written only by onContext, with no synchronization; reads
     * happen on the logcat thread as well as callers' threads.
     */
    private static Context context;
    private static String debuggerPkg;

    public static void onContext(Context appContext, String packageName) {
        context = appContext;
        debuggerPkg = packageName;
    }

    /**
     * logcat行
     */
    public static void sendLogcatLine(String line) {
        Intent intent = new Intent();
        // setPackage restricts delivery to receivers inside debuggerPkg rather than any app
        // listening for the action.
        intent.setPackage(debuggerPkg);
        intent.setAction(unmaskString("").intern());
        intent.putExtra(unmaskString("").intern(), line);
        context.sendBroadcast(intent);
    }

    /**
     * App Crash
     */
    public static void sendCrash(Throwable throwable) {
        Intent intent = new Intent();
        intent.setPackage(debuggerPkg);
        intent.setAction(unmaskString("").intern());
        // Throwable implements Serializable, so this resolves to the Serializable overload and the
        // exception is serialized with the broadcast.
        intent.putExtra(unmaskString("").intern(), throwable);
        context.sendBroadcast(intent);
    }

    /**
     * 内存使用信息
     */
    public static void sendMemoryInfo(long heap, long free, long rss) {
        Intent intent = new Intent();
        intent.setPackage(debuggerPkg);
        intent.setAction(unmaskString("").intern());
        // Three separate long extras, each under its own key, so the receiver must read them by
        // those same keys.
        intent.putExtra(unmaskString("").intern(), heap);
        intent.putExtra(unmaskString("").intern(), free);
        intent.putExtra(unmaskString("").intern(), rss);
        context.sendBroadcast(intent);
    }

    // XORs each byte of the value with the low byte of the key
    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xFF;
        parts[2] = value >> 16 & 0xFF;
        parts[1] = value >> 8 & 0xFF;
        parts[0] = value & 0xFF;
        value = 0;
        while (value < parts.length) {
            parts[value] = parts[value] ^ 0x8009583D;
            value++;
        }

        return parts[0] & 0xFF | (parts[1] & 0xFF) << 8 | (parts[2] & 0xFF) << 16 | (parts[3] & 0xFF) << 24;
    }

    // Decodes a masked string with a key that cycles every four characters
    private static String unmaskString(String masked) {
        StringBuilder builder = new StringBuilder();
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    // Same per-position scheme as the reader class but with this class's own keys,
                    // so text masked for one class does not decode correctly in the other.
                    builder.append((char) (chars[i] ^ 0x34320));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x581CD33C));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x1C329F1F));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
