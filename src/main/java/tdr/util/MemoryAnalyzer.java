/*
 * Samples memory use on a background timer and reports each sample through TDRSender. initialize
 * creates one static Timer and schedules a task on it. The task reads the Java heap's total and
 * free bytes from Runtime and the process's resident size from getProcessRealMemory, then sends
 * all three. Once the timer field is set, later calls schedule nothing.
 */
package tdr.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

public class MemoryAnalyzer {

    /**
     * Stays null until the first initialize call. A non-null value is the only guard against
     * scheduling a second task.
     */
    private static Timer timer;

    public static void initialize() {
        if (timer == null) {
            // new Timer() runs its tasks on one non-daemon thread, which keeps running until the
            // timer is cancelled.
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Heap in use is totalMemory minus freeMemory. Both values are sent raw, so
                    // the receiver does the subtraction.
                    long total = Runtime.getRuntime().totalMemory();
                    long free = Runtime.getRuntime().freeMemory();
                    // Can be -1 when the value could not be read, and it is sent unchanged.
                    long rss = getProcessRealMemory();
                    TDRSender.sendMemoryInfo(total, free, rss);
                }

                // Byte-wise XOR helper. After masking only the constant's low byte matters, and
                // applying it twice restores the input.
                private static int decodeInt(int data) {
                    int[] parts = new int[4];
                    parts[3] = (data >> 24) & 0xff;
                    parts[2] = (data >> 16) & 0xff;
                    parts[1] = (data >> 8) & 0xff;
                    parts[0] = data & 0xff;
                    for (int ix = 0; ix < parts.length; ix++) {
                        parts[ix] ^= 0x3fed0987;
                    }
                    return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
                }

                // Maps chars by index mod 4, XORing three positions and inverting the fourth. Each
                // step undoes itself.
                private static String decodeString(String str) {
                    StringBuilder result = new StringBuilder();
                    char[] charArray = str.toCharArray();
                    for (int idx = 0; idx < charArray.length; idx++) {
                        switch (idx % 4) {
                            case 0:
                                result.append((char) (charArray[idx] ^ 0x49bac));
                                break;
                            case 1:
                                result.append((char) (charArray[idx] ^ 0x59c2b322));
                                break;
                            case 2:
                                result.append((char) (charArray[idx] ^ 0x4646b001));
                                break;
                            default:
                                result.append((char) (~charArray[idx]));
                                break;
                        }
                    }
                    return result.toString();
                }
            };
            // Delay 0 and period 5000 ms: the first sample runs at once, then one about every 5
            // seconds. Each next run is timed from the previous run's actual start, so a late run
            // pushes back all the rest.
            timer.schedule(task, 0, 5000);
        }
   }

    /**
     * Builds a path from a prefix, the current pid and a suffix, and reads it line by line for the
     * first line that contains a marker. That line is split on a delimiter, and the second piece
     * is trimmed and split again. The first token is parsed as an int and multiplied by 1024.
     * Returns -1 when the file cannot be opened, no line matches, or any parse step throws.
     */
    private static long getProcessRealMemory() {
        String memFile = decodeString("").intern() + android.os.Process.myPid()  + decodeString("").intern();
        long memReal = -1;
        BufferedReader reader = null;
        try {
            FileInputStream input = new FileInputStream(memFile);
            InputStreamReader isr = new InputStreamReader(input, StandardCharsets.UTF_8);
            reader = new BufferedReader(isr);
            String content;
            while ((content = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(content) && content.contains(decodeString("").intern())) {
                    content = content.split(decodeString("").intern())[1].trim();
                    content = content.split(decodeString("").intern())[0];
                    // 1024L makes the product a long. For example, 3000000 * 1024 = 3072000000
                    // exceeds the int maximum but fits here.
                    memReal = Integer.parseInt(content) * 1024L;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return memReal;
    }

    /**
     * Byte-wise XOR helper with its own constant. Only that constant's low byte has any effect,
     * and a second call undoes the first.
     */
    private static int decodeInt(int data) {
        int[] parts = new int[4];
        parts[3] = (data >> 24) & 0xff;
        parts[2] = (data >> 16) & 0xff;
        parts[1] = (data >> 8) & 0xff;
        parts[0] = data & 0xff;
        for (int ix = 0; ix < parts.length; ix++) {
            parts[ix] ^= 0x33fca110;
        }
        return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
    }

    /**
     * Char mapping by index mod 4 with its own constants. The three XOR positions and the inverted
     * fourth each reverse themselves on a second pass.
     */
    private static String decodeString(String str) {
        StringBuilder result = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int idx = 0; idx < charArray.length; idx++) {
            switch (idx % 4) {
                case 0:
                    result.append((char) (charArray[idx] ^ 0xedd9));
                    break;
                case 1:
                    result.append((char) (charArray[idx] ^ 0x30fa03f));
                    break;
                case 2:
                    result.append((char) (charArray[idx] ^ 0xfbba9340));
                    break;
                default:
                    result.append((char) (~charArray[idx]));
                    break;
            }
        }
        return result.toString();
    }

}
