/*
 * Tests for MainScreen2. Its counter button shows countdownStart, and two reward icons pay 10 each
 * into SaveData.saveSlot while the saved value is "unclaimed". Two buttons open ContinueScreen and
 * MainScreen3, and mainTimer updates lowerLabel on each tick and opens MainActivity once countdown
 * is zero. The tests set fields directly between clicks to reach those states quickly, and
 * destroying the screen must release rewardSound.
 */
package app.ui;

import static fu.huo.lao.AppTesting.idle;
import static fu.huo.lao.AppTesting.nextScreen;
import static fu.huo.lao.AppTesting.released;
import static fu.huo.lao.AppTesting.save;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreen2Test {
    @Test
    public void counterButtonShowsTheCountdownStart() {
        MainScreen2 screen = start(MainScreen2.class);
        // The first click shows the default start value 5. Setting countdownStart to 0 then shows
        // that the click displays the field, not a fixed text.
        screen.buttonTextAlt.getView().performClick();
        assertEquals("5", screen.buttonTextAlt.getText2());
        screen.countdownStart = 0;
        screen.buttonTextAlt.getView().performClick();
        assertEquals("0", screen.buttonTextAlt.getText2());
    }

    @Test
    public void unclaimedRewardIconsEachAddTen() {
        // "unclaimed" is saved before start so both icons pay out. saveSlot is zeroed after start,
        // so the sums 10 and 20 count only these two clicks.
        save("unclaimed");
        MainScreen2 screen = start(MainScreen2.class);
        SaveData.saveSlot = 0;
        screen.lowerIcon.getView().performClick();
        assertEquals(10, SaveData.saveSlot);
        // The first claim also opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.buttonIcon.getView().performClick();
        assertEquals(20, SaveData.saveSlot);
    }

    @Test
    public void claimedRewardIconsAddNothing() {
        // With no "unclaimed" value saved, neither icon adds anything.
        MainScreen2 screen = start(MainScreen2.class);
        SaveData.saveSlot = 0;
        screen.lowerIcon.getView().performClick();
        screen.buttonIcon.getView().performClick();
        assertEquals(0, SaveData.saveSlot);
    }

    @Test
    public void continueAndHelpOpenTheirScreens() {
        MainScreen2 screen = start(MainScreen2.class);
        screen.buttonLabel.getView().performClick();
        assertEquals("app.ui.ContinueScreen", nextScreen(screen));
        // nextScreen removes the intent it reads, so each assertion sees only the screen opened by
        // the click just before it.
        screen.panel.getView().performClick();
        assertEquals("app.ui.MainScreen3", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueWaitsWhileTheSecondIconShows() {
        MainScreen2 screen = start(MainScreen2.class);
        // While buttonIconAlt is visible, the continue click starts nothing.
        screen.buttonIconAlt.setVisible(true);
        screen.buttonLabel.getView().performClick();
        assertNull(nextScreen(screen));
    }

    @Test
    public void theMainTimerOpensTheMainScreenWhenTheCountdownEnds() {
        MainScreen2 screen = start(MainScreen2.class);
        // After one 1000 ms tick lowerLabel shows "10", and nothing opens because countdown is not
        // yet zero.
        screen.mainTimer.start2(1000L, 1000L);
        idle(1000);
        assertEquals("10", screen.lowerLabel.getText2());
        assertNull(nextScreen(screen));
        // With countdown forced to 0, the screen must open on the next tick at exactly 1000 ms:
        // idle(999) opens nothing, and the final idle(1) opens MainActivity.
        screen.countdown = 0;
        screen.mainTimer.start2(1000L, 1000L);
        idle(999);
        assertNull(nextScreen(screen));
        idle(1);
        assertEquals("fu.huo.lao.MainActivity", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheScreenReleasesItsSound() throws Exception {
        // destroy() runs the screen's teardown; released() then checks that rewardSound's
        // MediaPlayer reached the END state.
        MainScreen2 screen = Robolectric.buildActivity(MainScreen2.class).setup().destroy().get();
        assertTrue(released(screen.rewardSound));
    }
}
