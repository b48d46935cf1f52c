/*
 * Robolectric tests for the debug helpers that are already running when the test application
 * starts: the crash handler, the memory reporter, the logcat reader and the hot loader. Most
 * checks read the broadcasts that Robolectric records for the application, picking the newest one
 * whose extra under the empty key has the wanted type. The hot-loader tests point the
 * application's native library folder into its cache, so files can be copied there without
 * touching anything else.
 */
package tdr.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {
    /**
     * Scans from the newest recorded broadcast back to the oldest, so repeated reports yield the
     * latest one. It returns null when no extra under the empty key has the given type.
     */
    private static Intent lastBroadcastWith(Class<?> extraType) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (extraType.isInstance(sent.get(i).getExtras().get(""))) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void theApplicationsCrashHandlerReportsAnUncaughtExceptionByBroadcast() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Nothing in this test installs the handler, so the application must have made the
        // CrashHandler singleton the default handler during startup.
        assertSame(CrashHandler.getInstance(), handler);
        List<Throwable> passedOn = new ArrayList<>();
        // The lambda becomes the default handler just before init, so init finds it as the handler
        // to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        CrashHandler.getInstance().init();
        // Started again, it keeps the handler it found first and does not pass crashes to itself.
        CrashHandler.getInstance().init();
        RuntimeException crash = new RuntimeException("boom");
        // The call goes to the handler saved before the swap, which is CrashHandler itself, not
        // the lambda.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, lastBroadcastWith(Throwable.class).getSerializableExtra(""));
        // A list holding exactly one entry shows that the crash was passed on once, even though
        // init ran twice.
        assertEquals(List.of(crash), passedOn);
    }

    @Test
    public void theMemoryReporterBroadcastsEveryFiveSeconds() throws Exception {
        // Its timer outlives each test's application, and a tick between two tests ends it: start it afresh.
        Field timer = MemoryAnalyzer.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(null)).cancel();
        timer.set(null, null);
        MemoryAnalyzer.initialize();
        // Polls every 50 ms for up to 120 rounds, 6 seconds in all. That is longer than the
        // five-second period, and the loop stops as soon as a broadcast with a Long extra appears.
        for (int i = 0; i < 120 && lastBroadcastWith(Long.class) == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(lastBroadcastWith(Long.class));
    }

    @Test
    public void theLogcatReadersHiddenCommandFailsAndItEndsWithoutALine() throws Exception {
        // Waits up to 100 × 10 ms, one second, for every LogcatReadThread to finish.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t instanceof TDRLogcatReader.LogcatReadThread); i++) {
            Thread.sleep(10);
        }
        assertTrue(Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof TDRLogcatReader.LogcatReadThread));
        // No broadcast with a String extra means the reader never sent a log line.
        assertNull(lastBroadcastWith(String.class));
    }

    @Test
    public void hotLoaderCopiesThePatchsNativeLibrariesIntoTheAppsLibraryFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File patch = new File(app.getCacheDir(), "patch");
        // The patch layout is cache/patch/<first supported ABI>/libpatch.so, since the loader
        // looks under the device's preferred ABI folder.
        File abi = new File(patch, Build.SUPPORTED_ABIS[0]);
        abi.mkdirs();
        // The bytes begin like an ELF header, but they are only ever compared byte for byte.
        byte[] library = {0x7f, 'E', 'L', 'F', 1, 2, 3};
        Files.write(new File(abi, "libpatch.so").toPath(), library);
        File libraries = new File(app.getCacheDir(), "lib");
        // This folder does not exist yet, so the assertion below also proves that load created it.
        app.getApplicationInfo().nativeLibraryDir = libraries.getPath();

        HotLoader.load(app, patch.getPath());
        assertArrayEquals(library, Files.readAllBytes(new File(libraries, "libpatch.so").toPath()));
    }

    @Test
    public void hotLoaderIgnoresAMissingPatchFolder() {
        Application app = RuntimeEnvironment.getApplication();
        File libraries = new File(app.getCacheDir(), "lib");
        app.getApplicationInfo().nativeLibraryDir = libraries.getPath();
        HotLoader.load(app, new File(app.getCacheDir(), "none").getPath());
        // With no patch folder, load must leave the library folder uncreated rather than make an
        // empty one.
        assertTrue(!libraries.exists());
    }
}
