/*
 * Wraps one MediaPlayer on the music stream and turns its buffering, prepared and completion
 * callbacks into four optional single listeners. A Timer thread wakes once per second and, while
 * audio is playing, posts a message to a Handler, which calls notifyProgress on the thread that
 * built the player. The usual order is open, then the asynchronous prepare that may auto-start
 * playback, then pause or stop, and finally release, which stops the timer and frees the native
 * player. The autoPlay flag set by open is read later inside the prepared callback.
 */
package app.download;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {

    /**
     * Created once in the constructor and reused for every file; open resets it rather than
     * replacing it.
     */
    private MediaPlayer player;

    private BufferingListener bufferingListener;
    private PreparedListener preparedListener;
    private ProgressListener progressListener;
    private CompletionListener completionListener;

    /**
     * Read when preparation finishes, not when open is called, so a second open before the first
     * prepare ends decides auto-start for whichever prepare completes.
     */
    private boolean autoPlay = true;

    /**
     * AudioPlayer constructor.
     */
    public AudioPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                AudioPlayer.this.notifyBuffering(percent);
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // With autoPlay on, playback starts before the prepared listener runs, so that
                // listener sees a started player.
                if (autoPlay) {
                    if (mp.isPlaying()) {
                        mp.stop();
                        mp.start();
                    } else {
                        mp.start();
                    }
                }

                AudioPlayer.this.notifyPrepared();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                AudioPlayer.this.notifyCompletion();
            }
        });

        // Field initializers run before the constructor body, so mTimer already exists here even
        // though it is declared lower down.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (player == null) {
                    return;
                }
                // Ticks are dropped while paused or stopped, so the progress listener is called
                // only during playback, about once per 1000 ms.
                if (player.isPlaying()) {
                    handleProgress.sendEmptyMessage(0);
                }
            }
        };

        mTimer.schedule(mTimerTask, 0, 1000);
        // The no-argument Handler binds to the Looper of the constructing thread, so progress
        // callbacks run on that thread, not on the Timer thread.
        handleProgress = new Handler() {
            public void handleMessage(Message msg) {
                notifyProgress();
            }
        };
    }

    //================================================================================
    // Exposed Methods
    //================================================================================

    /**
     * open file
     *
     * @param path     file full path
     * @param autoPlay start play when prepared
     */
    public final void open(String path, boolean autoPlay) {
        this.autoPlay = autoPlay;
        // reset returns the player to the idle state, which setDataSource requires even if a file
        // was already loaded.
        player.reset();
        try {
            player.setDataSource(path);
            // Returns at once; the prepared callback fires later, and only then can playback
            // start.
            player.prepareAsync();
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller learns of them only because no
            // prepared callback arrives.
            e.printStackTrace();
        }
    }

    public final void pause() {
        player.pause();
    }

    public final void stop() {
        player.stop();
    }

    /**
     * Ends the progress timer and releases the player, once its screen closes.
     */
    public final void release() {
        // Cancelling first stops further ticks before the native player is freed; neither the
        // timer nor the player can be reused afterwards.
        mTimer.cancel();
        player.release();
    }

    //================================================================================
    // Events
    //================================================================================

    public final void setBufferingListener(BufferingListener listener) {
        bufferingListener = listener;
    }

    /**
     * Each notify method calls its listener only if one was set; setting a new listener replaces
     * the old one.
     */
    public final void notifyBuffering(int percent) {
        if (bufferingListener != null) {
            bufferingListener.dispatch(percent);
        }
    }

    public final void setPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public final void notifyPrepared() {
        if (preparedListener != null) {
            preparedListener.dispatch();
        }
    }

    public final void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public final void notifyProgress() {
        if (progressListener != null) {
            progressListener.dispatch();
        }
    }

    public final void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public final void notifyCompletion() {
        if (completionListener != null) {
            completionListener.dispatch();
        }
    }

    private TimerTask mTimerTask;
    private Timer mTimer = new Timer();
    private Handler handleProgress;

    /**
     * Buffering listener
     */
    public interface BufferingListener {
        /**
         * buffering
         *
         * @param percent 读取进度
         */
        void dispatch(int percent);
    }

    /**
     * Prepared listener.
     */
    public interface PreparedListener {
        /**
         * Prepared.
         */
        void dispatch();
    }

    /**
     * Progress listener.
     */
    public interface ProgressListener {
        /**
         * 读取进度
         */
        void dispatch();
    }

    /**
     * Completion listener.
     */
    public interface CompletionListener {
        void dispatch();
    }

}
