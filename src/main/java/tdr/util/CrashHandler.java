/*
 * Reports uncaught exceptions through TDRSender before handing them on. The single instance is
 * made the JVM-wide default handler by init, which remembers the handler that was there before.
 * uncaughtException then reports the throwable and forwards it to that remembered handler, so
 * normal crash handling still follows the report. Two pairs of private reversible transforms on
 * ints and strings sit beside this logic.
 */
package tdr.util;

import android.os.Looper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance,
     * which init relies on when it compares the current default handler with this.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * The handler that was installed before init ran. It stays null if none was set, and then
     * uncaughtException reports but forwards nowhere.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Started again, it keeps the handler it found first rather than passing crashes to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // After the report, the default handler still ends the process.
        handleException(e);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Returns false and reports nothing for a null throwable, otherwise true. uncaughtException
     * does not use the result.
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Starts a separate thread that prepares a Looper and enters its loop, which blocks for as
        // long as that loop runs. The report itself is sent afterwards on the crashing thread.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }

            // Splits the int into four bytes, XORs each with the constant and puts them back
            // together. Each byte is masked to 0..255, so only the constant's low byte matters,
            // and applying the method twice gives back the input.
            private static int decodeInt(int data) {
                int[] parts = new int[4];
                parts[3] = (data >> 24) & 0xff;
                parts[2] = (data >> 16) & 0xff;
                parts[1] = (data >> 8) & 0xff;
                parts[0] = data & 0xff;
                for (int ix = 0; ix < parts.length; ix++) {
                    parts[ix] ^= 0x3c033e12;
                }
                return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
            }

            // Maps each char by its index mod 4. The first three positions are XORed with a
            // constant that the char cast cuts to 16 bits, and the fourth is bit-inverted. Each
            // step undoes itself, so a second pass restores the input.
            private static String decodeString(String str) {
                StringBuilder result = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int idx = 0; idx < charArray.length; idx++) {
                    switch (idx % 4) {
                        case 0:
                            result.append((char) (charArray[idx] ^ 0x2c94e));
                            break;
                        case 1:
                            result.append((char) (charArray[idx] ^ 0x56ca25f1));
                            break;
                        case 2:
                            result.append((char) (charArray[idx] ^ 0xdf3c0184));
                            break;
                        default:
                            result.append((char) (~charArray[idx]));
                            break;
                    }
                }
                return result.toString();
            }
        }.start();

        // Runs synchronously before returning, so forwarding to the previous handler waits until
        // sendCrash returns.
        TDRSender.sendCrash(ex);
        return true;
    }

    /**
     * Uses the same byte-wise XOR scheme as the helper above, with its own constant.
     */
    private static int decodeInt(int data) {
        int[] parts = new int[4];
        parts[3] = (data >> 24) & 0xff;
        parts[2] = (data >> 16) & 0xff;
        parts[1] = (data >> 8) & 0xff;
        parts[0] = data & 0xff;
        for (int ix = 0; ix < parts.length; ix++) {
            parts[ix] ^= 0xb463abb;
        }
        return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
    }

    /**
     * Uses the same position-based char mapping as the helper above, with its own constants.
     */
    private static String decodeString(String str) {
        StringBuilder result = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int idx = 0; idx < charArray.length; idx++) {
            switch (idx % 4) {
                case 0:
                    result.append((char) (charArray[idx] ^ 0x416fa));
                    break;
                case 1:
                    result.append((char) (charArray[idx] ^ 0x58657380));
                    break;
                case 2:
                    result.append((char) (charArray[idx] ^ 0x77f23967));
                    break;
                default:
                    result.append((char) (~charArray[idx]));
                    break;
            }
        }
        return result.toString();
    }

}
