/*
 * Hashes text with java.util.zip.CRC32, narrowing the unsigned 32-bit result to an int, so values
 * of 2^31 or more come out negative.
 */
package app.download;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Checksum {
    /**
     * The CRC-32 of the text's UTF-8 bytes.
     */
    public static int compute(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return (int) crc.getValue();
    }
}
