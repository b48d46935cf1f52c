/*
 * Applies a patch directory to the running app in three steps, in the order native libraries,
 * resources, then code. Native libraries for the device's chosen ABI are copied into the app's
 * native library directory. A resource file is registered with the app's AssetManager through a
 * method called by reflection. Matching archives are opened by a DexClassLoader, and its element
 * array is merged, ahead of the existing one, into the app's PathClassLoader through its path
 * list. Failures are printed and swallowed, so a failure in the library or resource step does not
 * stop the later steps.
 */
package tdr.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;

public final class HotLoader {
    private static final String JAR_SUFFIX = ".jar";
    private static final String APK_SUFFIX = ".apk";
    private static final String DEX_SUFFIX = ".dex";

    private static final String LIB_DIR_NAME = "native_lib";
    private static final String RES_APK_NAME = "res.ap_";


    private static final String OPTIMIZE_DEX_DIR = "odex";
    private static final String FIELD_DEX_ELEMENTS = "dexElements";
    private static final String FIELD_PATH_LIST = "pathList";

    private static final String TAG = "Tiecode HotLoader";
    private static final String NAME_BASE_DEX_CLASS_LOADER = "dalvik.system.BaseDexClassLoader";

    /**
     * A null context returns silently. A missing patch path logs an error and returns before any
     * step runs.
     */
    public static void load(Context context, String patchPath) {
        if (context == null)
            return;

        File patchDir = new File(patchPath);
        if (!patchDir.exists()) {
            Log.e(decodeString("").intern(), decodeString("").intern());
            return;
        }

        try {
            updateNativeLib(context, patchDir);

            updateResources(context, patchDir);

            updateDex(context, patchDir);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks in a sub-directory of patchDir named by a fixed name plus the ABI from
     * getSupportedABI. listFiles returns null when that directory is absent, which ends the step.
     * Each entry is copied flat under its own name and replaces any library of that name, while
     * copyFile skips sub-directories.
     */
    public static void updateNativeLib(Context context, File patchDir) {
        try {
            String libraryDirPath = context.getApplicationInfo().nativeLibraryDir;
            File newLibDir = new File(patchDir, decodeString("").intern() + File.separator + getSupportedABI());
            File[] files = newLibDir.listFiles();

            if (files == null) {
                return;
            }
            for (File file : files) {
                copyFile(file, new File(libraryDirPath, file.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when src is not a regular file or dst has no parent. Opening the output stream
     * truncates an existing dst, so the copy replaces the file rather than appending to it.
     * IOExceptions from the transfer are printed here, but one from createNewFile reaches the
     * caller.
     */
    private static void copyFile(File src, File dst) throws IOException {
        if (!src.exists() || !src.isFile())
            return;

        File dstParent = dst.getParentFile();
        if (dstParent == null)
            return;
        if (!dstParent.exists())
            dstParent.mkdirs();
        if (!dst.exists()) {
            dst.createNewFile();
        }

        try (FileInputStream fileIn = new FileInputStream(src);
             FileOutputStream fileOut = new FileOutputStream(dst);
             FileChannel channelIn = fileIn.getChannel();
             FileChannel channelOut = fileOut.getChannel();) {
            // Transfers from position 0 for the source's current size in one call.
            channelOut.transferFrom(channelIn, 0, channelIn.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21 and later, returns the first ABI in the device's preference order whose name ends
     * with a given suffix, or the most preferred ABI if none does. Older releases only expose
     * CPU_ABI.
     */
    private static String getSupportedABI() {
        if (Build.VERSION.SDK_INT >= 21) {
            String[] supportedAbiList = Build.SUPPORTED_ABIS;
            for (String abi : supportedAbiList) {
                if (abi.endsWith(decodeString("").intern())) {
                    return abi;
                }
            }
            return supportedAbiList[0];
        } else {
            return Build.CPU_ABI;
        }
    }

    /**
     * getMethod finds only public methods, inherited ones included, on the AssetManager's runtime
     * class. The single String argument is patchDir joined with a fixed file name. Any reflective
     * failure, including an exception thrown by the invoked method, is printed and leaves the
     * resources unchanged.
     */
    public static void updateResources(Context context, File patchDir) {
        try {
            AssetManager assets = context.getAssets();

            Method addAssets = assets.getClass().getMethod(decodeString("").intern(), String.class);
            addAssets.invoke(assets, patchDir + File.separator + decodeString("").intern());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateDex(Context context, File patchDir) throws NoSuchFieldException,
            ClassNotFoundException, IllegalAccessException {
        // getDir creates the private directory if needed. It is passed as the optimized-output
        // directory for the DexClassLoader.
        File optDexDir = context.getDir(decodeString("").intern(), Context.MODE_PRIVATE);

        if (!optDexDir.exists()) {
            optDexDir.mkdir();
        }
        File[] files = patchDir.listFiles();

        // An empty or unreadable patch directory leaves the class loader untouched.
        if (files == null || files.length == 0)
            return;

        String dexPath = getPatchDexPath(files);
        String optDirPath = optDexDir.getAbsolutePath();

        // The cast throws ClassCastException if the app loader is not a PathClassLoader, and load
        // catches it.
        PathClassLoader pathLoader = (PathClassLoader) context.getClassLoader();

        // The new loader only builds the element array for dexPath. Its parent is the app loader.
        DexClassLoader dexLoader = new DexClassLoader(dexPath, optDirPath, null, pathLoader);

        Object baseElements = getDexElements(pathLoader);
        Object newElements = getDexElements(dexLoader);
        Object allElements = combineElementArray(baseElements, newElements);
        // Both arrays are read before the write. The merged array replaces the app loader's field,
        // so later class lookups on the app loader search the patch elements first.
        setDexElements(pathLoader, allElements);
    }

    /**
     * Joins the absolute paths of files whose names end with any of three suffixes, separated by
     * File.pathSeparator, in the order listFiles returned them. For example, two matching files
     * give their two paths with one separator between them, and a non-matching file adds nothing.
     */
    private static String getPatchDexPath(File[] files) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.getName().endsWith(decodeString("").intern()) || file.getName().endsWith(decodeString("").intern()) ||
                    file.getName().endsWith(decodeString("").intern())) {
                // Adds the separator only between entries, so the result has none leading or
                // trailing.
                if (sb.length() > 0) {
                    sb.append(File.pathSeparator);
                }
                sb.append(file.getAbsolutePath());
            }
        }
        return sb.toString();
    }

    // Patch elements go first so their classes win over the installed ones
    private static Object combineElementArray(Object baseElements, Object newElements) {
        // Taking the component type from the base array gives the result the element class that
        // the app loader's field expects. With 3 base and 2 new elements the result has length 5:
        // new at indexes 0 and 1, base at 2 to 4.
        Class<?> type = baseElements.getClass().getComponentType();
        int baseLength = Array.getLength(baseElements);
        int newLength = Array.getLength(newElements);
        Object result = Array.newInstance(type, baseLength + newLength);
        System.arraycopy(newElements, 0, result, 0, newLength);
        System.arraycopy(baseElements, 0, result, newLength, baseLength);
        return result;
    }

    private static Object getDexElements(ClassLoader loader) throws ClassNotFoundException, NoSuchFieldException,
            IllegalAccessException {
        // The path-list field is declared on the named base loader class. getDeclaredField must be
        // called on that class, not on the loader's runtime class, which is a subclass.
        Class<?> baseClz = Class.forName(decodeString("").intern());
        Field pathField = baseClz.getDeclaredField(decodeString("").intern());
        pathField.setAccessible(true);
        Object pathObj = pathField.get(loader);
        // The elements field is looked up on the path-list object's own runtime class.
        Field elementsField = pathObj.getClass().getDeclaredField(decodeString("").intern());
        elementsField.setAccessible(true);
        return elementsField.get(pathObj);
    }

    /**
     * Follows getDexElements step for step but writes the field instead of reading it.
     */
    private static void setDexElements(ClassLoader loader, Object elements) throws ClassNotFoundException,
            NoSuchFieldException, IllegalAccessException {
        Class<?> baseClz = Class.forName(decodeString("").intern());
        Field pathField = baseClz.getDeclaredField(decodeString("").intern());
        pathField.setAccessible(true);
        Object pathObj = pathField.get(loader);
        Field elementsField = pathObj.getClass().getDeclaredField(decodeString("").intern());
        elementsField.setAccessible(true);
        elementsField.set(pathObj, elements);
    }

    /**
     * Byte-wise XOR helper. After masking only the constant's low byte matters, and a second
     * application restores the input.
     */
    private static int decodeInt(int data) {
        int[] parts = new int[4];
        parts[3] = (data >> 24) & 0xff;
        parts[2] = (data >> 16) & 0xff;
        parts[1] = (data >> 8) & 0xff;
        parts[0] = data & 0xff;
        for (int ix = 0; ix < parts.length; ix++) {
            parts[ix] ^= 0x5d61fba7;
        }
        return (parts[0] & 0xff) | ((parts[1] & 0xff) << 8) | ((parts[2] & 0xff) << 16) | ((parts[3] & 0xff) << 24);
    }

    /**
     * Maps chars by index mod 4, XORing three positions with constants cut to 16 bits and
     * inverting the fourth. Each step is its own inverse.
     */
    private static String decodeString(String str) {
        StringBuilder result = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int idx = 0; idx < charArray.length; idx++) {
            switch (idx % 4) {
                case 0:
                    result.append((char) (charArray[idx] ^ 0x2b83e));
                    break;
                case 1:
                    result.append((char) (charArray[idx] ^ 0x56beba05));
                    break;
                case 2:
                    result.append((char) (charArray[idx] ^ 0xaf383c08));
                    break;
                default:
                    result.append((char) (~charArray[idx]));
                    break;
            }
        }
        return result.toString();
    }

}
