/*
 * Tests for MainScreen4, a card screen. Each card tap updates counterText and shrinks the card
 * from 365 dp to 330 dp, restoring it after 200 ms. While tvMsg reads "sound on", each tap also
 * plays one of five tap sounds and advances soundIndex, which wraps around. A tap that leaves
 * counterValue at the reward count pays 10 into SaveData.saveSlot and reveals btnMusic. Exit and
 * back kill the process, and destroy must release all seven audio players.
 */
package app.ui;

import static fu.huo.lao.AppTesting.idle;
import static fu.huo.lao.AppTesting.released;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import app.download.DisplayUtil;

@RunWith(RobolectricTestRunner.class)
public class MainScreen4Test {
    @Test
    public void cardTapsUpdateTheCounterShrinkTheCardAndCycleFiveSounds() {
        MainScreen4 screen = start(MainScreen4.class);
        // The tvMsg text is what turns sound on; without it soundIndex stays at 1, as the next
        // test shows.
        screen.tvMsg.setText2("sound on");
        // Layout params hold pixels, so the expected heights are converted from dp with
        // DisplayUtil.dpToPx.
        int full = DisplayUtil.dpToPx(screen, 365);
        screen.cardImage.getView().performClick();
        // From the starting counter, one tap shows "1143".
        assertEquals("1143", screen.counterText.getText2());
        assertEquals(DisplayUtil.dpToPx(screen, 330), screen.cardImage.getView().getLayoutParams().height);
        // After 200 ms the card is back at full height.
        idle(200);
        assertEquals(full, screen.cardImage.getView().getLayoutParams().height);
        // One sounded tap moved soundIndex from 1 to 2. The test then expects 1 after five more
        // taps, checking the wrap-around.
        assertEquals(2, screen.soundIndex);
        for (int i = 0; i < 5; i++) {
            screen.cardImage.getView().performClick();
        }
        assertEquals(1, screen.soundIndex);
    }

    @Test
    public void cardTapsPlayNoSoundWhileSoundIsOff() {
        MainScreen4 screen = start(MainScreen4.class);
        screen.cardImage.getView().performClick();
        assertEquals(1, screen.soundIndex);
    }

    @Test
    public void theRewardCountShowsTheRewardAndTheMusicButton() {
        MainScreen4 screen = start(MainScreen4.class);
        SaveData.saveSlot = 0;
        // counterValue is set to 1145 so that the next tap hits the reward case; the plain
        // starting count gives nothing, as the next test shows.
        screen.counterValue = 1145;
        screen.cardImage.getView().performClick();
        assertEquals(10, SaveData.saveSlot);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.btnMusic.isVisible());
    }

    @Test
    public void otherCountsGiveNoReward() {
        MainScreen4 screen = start(MainScreen4.class);
        SaveData.saveSlot = 0;
        screen.cardImage.getView().performClick();
        assertEquals(0, SaveData.saveSlot);
        assertFalse(screen.btnMusic.isVisible());
    }

    @Test
    public void musicToggleSwapsItsButtons() {
        MainScreen4 screen = start(MainScreen4.class);
        screen.btnMusic.setVisible(true);
        screen.btnMusic.getView().performClick();
        assertTrue(screen.btnSound.isVisible());
        assertFalse(screen.btnMusic.isVisible());
    }

    @Test
    public void aPressOnTheHintUpdatesTheCounter() {
        MainScreen4 screen = start(MainScreen4.class);
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN on hintText, with no click, is enough to update the counter just like
        // a card tap.
        screen.hintText.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("1143", screen.counterText.getText2());
    }

    @Test
    public void exitEndsTheApp() {
        MainScreen4 screen = start(MainScreen4.class);
        screen.exitButton.getView().performClick();
        // Exit must kill the app's own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backEndsTheApp() {
        MainScreen4 screen = start(MainScreen4.class);
        // Back must both finish the screen and kill the process.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void closingTheScreenReleasesItsSounds() throws Exception {
        // released() fails if any one of the seven players' MediaPlayer is not in the END state.
        MainScreen4 screen = Robolectric.buildActivity(MainScreen4.class).setup().destroy().get();
        assertTrue(released(screen.introSound, screen.tapSoundOne, screen.tapSoundTwo, screen.tapSoundThree,
                screen.tapSoundFour, screen.tapSoundFive, screen.rewardSound));
    }
}
