/*
 * The values are static fields, so every screen in the process shares one copy; they last only as
 * long as the process, and reset() restores the defaults, which it also sets when the class first
 * loads.
 */
package app.ui;

import app.download.TimeUtils;

/**
 * The values the screens share while the app runs: the balance (saveSlot) and the game settings.
 */
public class SaveData {
    public static int saveSlot;
    public static int level;
    public static int mode;
    public static double speed;
    public static double friction;
    public static double lives;
    public static double scale;
    public static double gravity;

    static {
        reset();
    }

    public static void reset() {
        saveSlot = 0;
        level = 1;
        mode = 1;
        speed = 0;
        friction = 0;
        lives = 0;
        scale = 0;
        gravity = 0;
    }

    public static void adjust(int amount) {
        // int addition wraps: adding 1 to Integer.MAX_VALUE gives Integer.MIN_VALUE.
        saveSlot += amount;
    }

    public static void setSlot(int value) {
        saveSlot = value;
    }

    /**
     * The time of a claim, to the minute, so that the calls of one claim give the same text.
     */
    public static String buildPath() {
        // Calls at 10:15:02 and 10:15:59 give the same text; a call at 10:16:00 gives a new one.
        return TimeUtils.formatNow("yyyy-MM-dd HH:mm");
    }
}
