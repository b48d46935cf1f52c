/*
 * Tests for MenuScreen, a timed screen. It opens MainActivity 11000 ms after start unless a panel
 * click first opens MainScreen4, which also stops the timer. A saved code is shown in codeField
 * and changes the root background from black.
 */
package app.ui;

import static fu.huo.lao.AppTesting.idle;
import static fu.huo.lao.AppTesting.nextScreen;
import static fu.huo.lao.AppTesting.save;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    /**
     * Reads the root layout's background colour, treating a missing background as TRANSPARENT so
     * the colour comparisons still work.
     */
    private static int background(MenuScreen screen) {
        ColorDrawable drawable = (ColorDrawable) screen.rootLayout.getView().getBackground();
        return drawable == null ? Color.TRANSPARENT : drawable.getColor();
    }

    @Test
    public void afterElevenSecondsTheMainScreenOpens() {
        MenuScreen screen = start(MenuScreen.class);
        // start() has already idled 1 ms, so 10900 ms reaches 10901 ms with nothing opened, and
        // the next 100 ms pass the 11-second mark.
        idle(10900);
        assertNull(nextScreen(screen));
        idle(100);
        assertEquals("fu.huo.lao.MainActivity", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCardStopsTheTimerAndOpensTheCardScreen() {
        MenuScreen screen = start(MenuScreen.class);
        screen.panel.getView().performClick();
        assertEquals("app.ui.MainScreen4", nextScreen(screen));
        // A full 11000 ms then passes with no further screen, which proves the panel click stopped
        // the timer.
        idle(11000);
        assertNull(nextScreen(screen));
    }

    @Test
    public void theSavedCodeDecidesTheLook() {
        MenuScreen screen = start(MenuScreen.class);
        assertEquals(Color.BLACK, background(screen));
        // The title is clicked both without and with a code; the test only needs these clicks not
        // to throw.
        screen.titleImage.getView().performClick();

        // The code must be saved before the second screen starts so it is read at creation.
        save("1234");
        MenuScreen coded = start(MenuScreen.class);
        assertEquals("1234", coded.codeField.getText2());
        assertNotEquals(Color.BLACK, background(coded));
        coded.titleImage.getView().performClick();
    }
}
