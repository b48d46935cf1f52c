/*
 * Builds Android view animations from double arguments, narrowing each to the float, long or int
 * that the platform constructors and setters take; any other option, such as a slide's duration,
 * is left to the caller.
 */
package app.download;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
    public static Animation createFade(double duration, double fromAlpha, double toAlpha, double repeatCount) {
        Animation fade = new AlphaAnimation((float) fromAlpha, (float) toAlpha);
        // The cast truncates, so a duration of 250.9 becomes 250 milliseconds.
        fade.setDuration((long) duration);
        fade.setRepeatCount((int) repeatCount);
        return fade;
    }

    public static Animation createSlide(double fromX, double toX, double fromY, double toY) {
        return new TranslateAnimation((float) fromX, (float) toX, (float) fromY, (float) toY);
    }
}
