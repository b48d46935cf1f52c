/*
 * launch and back work as a pair: a task started with launch runs on a new thread, and back queues
 * view updates onto the main looper.
 */
package app.helpers;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    /**
     * Runs the task on a background thread.
     */
    public static void launch(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Runs the task on the main thread.
     */
    public static void back(Runnable task) {
        // A new Handler per call; the task runs later, after everything already queued, even when
        // back is called from the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
