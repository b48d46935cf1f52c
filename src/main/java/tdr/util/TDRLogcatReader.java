/*
 * Starts a background thread that runs a process command, reads its text output line by line and
 * forwards each line through TDRSender as a broadcast. onContext fixes the order: TDRSender gets
 * its context and target package first, then MemoryAnalyzer is initialized, and only then does the
 * reader thread start, since every forwarded line relies on that stored state. The thread ends on
 * end of stream or on any exception, which is printed and not rethrown. Command text is decoded at
 * run time by private helpers, and each class uses its own key set.
 */
package tdr.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TDRLogcatReader {
    /**
     * Order matters here: if the thread started before TDRSender.onContext, sendLogcatLine could
     * run against an unset context and package.
     */
    public static void onContext(Context appContext, String debuggerPkg) {
        TDRSender.onContext(appContext, debuggerPkg);
        MemoryAnalyzer.initialize();
        (new LogcatReadThread()).start();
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
            parts[value] = parts[value] ^ 0xECA770FB;
            value++;
        }

        return parts[0] & 0xFF | (parts[1] & 0xFF) << 8 | (parts[2] & 0xFF) << 16 | (parts[3] & 0xFF) << 24;
    }

    // Decodes a masked string with a key that cycles every four characters
    private static String unmaskString(String masked) {
        StringBuilder builder = new StringBuilder();
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Position modulo 4 picks the operation, so a 5-character input uses cases 0, 1, 2,
            // default, then 0 again. The (char) cast keeps only the low 16 bits of each XOR
            // result, so only those bits of each key take effect. The output always has the same
            // length as the input.
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4AE39));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59C4F0DF));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x6C0C8771));
                    break;
                default:
                    // Bitwise complement flips all 16 bits of the char; applying it twice restores
                    // the original character.
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    static class LogcatReadThread
            extends Thread {
        @Override
        public void run() {
            try {
                // exec starts the command and its standard output is wrapped for line reading; the
                // 20-character buffer means the reader refills often on long lines.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(unmaskString("").intern()).getInputStream()), 20);
                while (true) {
                    String line = bufferedReader.readLine();
                    // A null line means the process closed its output, so the thread returns
                    // normally and no more lines are forwarded.
                    if (line == null) {
                        return;
                    }
                    // Sending is synchronous, so each broadcast is issued before the next line is
                    // read; an exception thrown here also ends the loop through the catch below.
                    TDRSender.sendLogcatLine(line);
                }
            } catch (Exception e) {
                // Failures in exec or reading stop the thread for good; the trace is only printed
                // and nothing restarts reading.
                e.printStackTrace();
            }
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
                parts[value] = parts[value] ^ 0x1F108A62;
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
                        builder.append((char) (chars[i] ^ 0x3BFC2));
                        break;
                    case 1:
                        builder.append((char) (chars[i] ^ 0x5847FEC2));
                        break;
                    case 2:
                        builder.append((char) (chars[i] ^ 0xFB04315));
                        break;
                    default:
                        builder.append((char) ~chars[i]);
                        break;
                }
            }
            return builder.toString();
        }
    }
}
