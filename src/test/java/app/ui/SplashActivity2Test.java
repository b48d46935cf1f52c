/*
 * Tests for SplashActivity2: its action button opens MainActivity and finishes the screen, while
 * the banner opens MainActivity only once step is 23.
 */
package app.ui;

import static fu.huo.lao.AppTesting.nextScreen;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity2Test {
    @Test
    public void theButtonOpensTheMainScreen() {
        SplashActivity2 screen = start(SplashActivity2.class);
        screen.actionButton.getView().performClick();
        assertEquals("fu.huo.lao.MainActivity", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBannerOpensTheMainScreenAtStepTwentyThree() {
        SplashActivity2 screen = start(SplashActivity2.class);
        // At the starting step the banner click opens nothing. step is then forced to 23 to reach
        // the opening case without many taps.
        screen.bannerView.getView().performClick();
        assertNull(nextScreen(screen));
        screen.step = 23;
        screen.bannerView.getView().performClick();
        assertEquals("fu.huo.lao.MainActivity", nextScreen(screen));
    }
}
