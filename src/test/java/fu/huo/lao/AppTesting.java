/*
 * Shared static helpers for the Robolectric tests. They start screens and advance the main
 * looper's fake clock, put a saved value in place before a screen starts, and report which screen
 * a click opened. They also check that audio was released and search view tags for a widget. All
 * of them act on the one Robolectric application and its main looper, so tests call save before
 * start and read nextScreen right after the click.
 */
package fu.huo.lao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.download.AudioPlayer;
import app.download.FileIo;
import app.download.ViewWrapper;

/** Helpers of the app's tests: starting screens, passing time, saved values. */
public final class AppTesting {
    private AppTesting() {
    }

    /** Starts a screen as the app does and lets its start timers run. */
    public static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Only 1 ms is idled, so delayed work such as MenuScreen's 11-second timer is still
        // pending when the test body begins.
        idle(1);
        return activity;
    }

    public static void idle(long millis) {
        // Advances the fake clock by millis and runs every task due by then, so idle(999) followed
        // by idle(1) can check a deadline to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds: background work posts back to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep, about ten seconds in all. Each round idles the
        // looper so results posted from a background thread get delivered.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so success in the very last round is
        // not reported as a timeout.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Every saved value's key is a hidden string (""), so every value lives at the path of the
     * app's files folder itself: this saves one there, as the app would.
     */
    public static File save(String text) {
        Context app = RuntimeEnvironment.getApplication();
        File folder = app.getFilesDir();
        // The folder's children and then the folder itself are removed, so a plain file can be
        // written at the same path.
        for (File f : folder.listFiles()) {
            f.delete();
        }
        folder.delete();
        FileIo.write(folder.getPath(), text);
        // Returns that path, now a file, so a test can read back what later clicks wrote to it.
        return folder;
    }

    /** Whether each player's MediaPlayer was released. */
    public static boolean released(AudioPlayer... players) throws Exception {
        // AudioPlayer keeps its MediaPlayer in a private field named player, read here by
        // reflection; a shadow state of END means release was called.
        Field field = AudioPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        for (AudioPlayer player : players) {
            // The check stops at the first player that has not been released.
            if (shadowOf((MediaPlayer) field.get(player)).getState() != ShadowMediaPlayer.State.END) {
                return false;
            }
        }
        return true;
    }

    public static String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started since the previous call, and null when there are none.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The first wrapper of the given kind in a view tree. */
    public static <W extends ViewWrapper> W find(View view, Class<W> kind) {
        // The view's own tag is checked before its children's tags, searching depth-first; the
        // result is null when no tag in the tree is of that kind.
        if (kind.isInstance(view.getTag())) {
            return kind.cast(view.getTag());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                W found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
