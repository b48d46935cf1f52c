/*
 * Reads and writes whole text files as UTF-8 and copies bundled assets into the file system,
 * turning every I/O failure into a fallback value or false instead of an exception. write and
 * initFile create the parent folders first, so callers may name paths under folders that do not
 * exist yet. The short-named methods at the end only forward to read and write.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Text files of the app: a value is one file's whole text.
 */
public class FileIo {
    /**
     * The file's text, or fallback when it cannot be read.
     */
    public static String read(String path, String fallback) {
        try {
            // readAllBytes loads the whole file at once; a missing file throws
            // NoSuchFileException, an IOException, so it also yields fallback.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return fallback;
        }
    }

    /**
     * Writes text to the file, making its folders; false when it cannot.
     */
    public static boolean write(String path, String text) {
        File file = new File(path);
        // getAbsoluteFile gives a relative name such as "a.txt" a parent folder; the mkdirs result
        // is ignored, and a folder that cannot be made surfaces as the IOException below.
        file.getAbsoluteFile().getParentFile().mkdirs();
        // FileOutputStream truncates an existing file, so the text replaces the old content;
        // try-with-resources closes the stream on both paths.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * Copies an asset to path; false when it cannot.
     */
    public static boolean initFile(Context context, String asset, String path) {
        File file = new File(path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(asset)) {
            // REPLACE_EXISTING lets the asset overwrite a file already at path; without it
            // Files.copy would throw.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readValue(String path, String fallback) { return read(path, fallback); }
    public static String readFile(String path, String fallback) { return read(path, fallback); }
    public static String readText(String path, String fallback) { return read(path, fallback); }
    public static boolean writeValue(String path, String text) { return write(path, text); }
    public static boolean writeFile(String path, String text) { return write(path, text); }
}
