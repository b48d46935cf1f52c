/*
 * Wraps CountDownTimer: start2 cancels any running timer before starting a new one, so each
 * controller has at most one live countdown and a restart never fires the earlier finish. The
 * finish listener is read when the time runs out, so it can be replaced mid-countdown; ticks are
 * ignored.
 */
package app.support;

import android.os.CountDownTimer;

/**
 * A restartable countdown on the main thread that tells its FinishListener when it runs out.
 */
public class CountdownController {
    private CountDownTimer timer;
    private FinishListener finishListener;

    public interface FinishListener {
        void dispatch();
    }

    public final void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public final void start2(long totalMillis, long tickMillis) {
        stop();
        // CountDownTimer posts its callbacks through a Handler on the creating thread, so start2
        // must run on a thread with a looper, such as the main one.
        timer = new CountDownTimer(totalMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (finishListener != null) {
                    finishListener.dispatch();
                }
            }
        };
        timer.start();
    }

    public final void stop() {
        if (timer != null) {
            // The timer is kept after cancel, so a second stop only cancels it again.
            timer.cancel();
        }
    }
}
