/*
 * Tests for MainActivity, the central screen. At start it reads saved values into SaveData, shows
 * a first-run dialog and checks for an update through loadTask, whose result a test can inject
 * with notifyResult. Most buttons act only while stateText holds some text, so tests set it first.
 * The popups, dialogs and screens that clicks open are then read back through Robolectric shadows.
 * Because save() puts one value at the single saved-value path, every stored number read at start
 * takes that same value.
 */
package fu.huo.lao;

import static fu.huo.lao.AppTesting.idle;
import static fu.huo.lao.AppTesting.nextScreen;
import static fu.huo.lao.AppTesting.released;
import static fu.huo.lao.AppTesting.save;
import static fu.huo.lao.AppTesting.start;
import static fu.huo.lao.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.download.ButtonWidget;
import app.download.FileIo;
import app.download.ItemStore;
import app.ui.SaveData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Returns the latest popup the application showed, or null if none was shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startShowsTheFirstRunDialogThenTheUpdateFailureMessage() throws Exception {
        // With nothing saved, the first-run dialog shows and spinButton is visible. The update
        // check finishes in the background, so the failure toast is awaited by polling.
        MainActivity screen = start(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.spinButton.isVisible());
        waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void savedValuesAreReadAtStartInsteadOfTheDefaults() {
        // With "2.5" saved, speed, friction and lives all take that value, balanceText shows it
        // and spinButton is hidden.
        save("2.5");
        MainActivity screen = start(MainActivity.class);
        assertEquals(2.5, SaveData.speed, 0);
        assertEquals(2.5, SaveData.friction, 0);
        assertEquals(2.5, SaveData.lives, 0);
        assertEquals("2.5", screen.balanceText.getText2());
        assertFalse(screen.spinButton.isVisible());
    }

    @Test
    public void titleTapsAddToTheBalanceAndTheTenthOpensTheSplashScreen() {
        MainActivity screen = start(MainActivity.class);
        // Each title tap adds 1 to saveSlot. The first nine taps open nothing; the tenth reaches
        // 10, opens SplashActivity2 and finishes the screen.
        for (int i = 0; i < 9; i++) {
            screen.titleText.getView().performClick();
        }
        assertEquals(9, SaveData.saveSlot);
        assertNull(nextScreen(screen));
        screen.titleText.getView().performClick();
        assertEquals(10, SaveData.saveSlot);
        assertEquals("app.ui.SplashActivity2", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subtitleCollectsAndOpensTheSecondScreenOnlyWhenConfirmed() {
        MainActivity screen = start(MainActivity.class);
        // While confirmButton is hidden, a subtitle tap only shows a toast. Once it is visible,
        // the same tap opens MainScreen2.
        screen.stateText.setText2("ready");
        screen.subtitleText.getView().performClick();
        assertNull(nextScreen(screen));
        assertTrue(ShadowToast.shownToastCount() > 0);

        screen.confirmButton.setVisible(true);
        screen.subtitleText.getView().performClick();
        assertEquals("app.ui.MainScreen2", nextScreen(screen));
    }

    @Test
    public void startButtonAddsFrictionPlusOneWhenItsFlagIsSet() {
        // Worked example: the saved "4" sets both friction and the balance to 4. The start button
        // adds friction + 1 = 5, so the balance shows and saves "9.0", and the button hides.
        File saved = save("4");
        MainActivity screen = start(MainActivity.class);
        screen.stateText.setText2("ready");
        screen.startButton.setVisible(true);
        screen.startButton.getView().performClick();
        assertEquals("9.0", screen.balanceText.getText2());
        assertEquals("9.0", FileIo.read(saved.getPath(), ""));
        assertFalse(screen.startButton.isVisible());
    }

    @Test
    public void startButtonLeavesTheTotalWhenItsFlagIsNotSet() {
        MainActivity screen = start(MainActivity.class);
        // With startButton hidden, the click leaves totalText empty.
        screen.stateText.setText2("ready");
        screen.startButton.getView().performClick();
        assertEquals("", screen.totalText.getText2());
    }

    @Test
    public void spinImageAddsLivesPlusOne() {
        MainActivity screen = start(MainActivity.class);
        // lives is set to 2, so the spin adds lives + 1 = 3 and the balance reads "3.0".
        SaveData.lives = 2;
        screen.spinButton.getView().performClick();
        assertEquals("3.0", screen.balanceText.getText2());
    }

    @Test
    public void slotOneSwitchesToggleLevelAndModeBetweenOneAndMinusOne() {
        MainActivity screen = start(MainActivity.class);
        screen.stateText.setText2("ready");
        // slot1 opens a popup whose first two children are the level and mode switches.
        screen.slot1Button.getView().performClick();
        ViewGroup panel = (ViewGroup) latestPopup().getContentView();
        Switch level = (Switch) panel.getChildAt(0);
        Switch mode = (Switch) panel.getChildAt(1);

        // Each switch click flips its value between 1 and -1, starting from 1. valueText and
        // modeText show the current value.
        level.performClick();
        assertEquals(-1, SaveData.level);
        assertEquals("-1", screen.valueText.getText2());
        level.performClick();
        assertEquals(1, SaveData.level);
        mode.performClick();
        assertEquals(-1, SaveData.mode);
        mode.performClick();
        assertEquals(1, SaveData.mode);
        assertEquals("1", screen.modeText.getText2());
    }

    @Test
    public void slotsOnlyActWhileTheStateTextIsSet() {
        MainActivity screen = start(MainActivity.class);
        // With stateText empty, neither slot1 nor slot4 opens a popup or a screen.
        screen.slot1Button.getView().performClick();
        screen.slot4Button.getView().performClick();
        assertNull(latestPopup());
        assertNull(nextScreen(screen));
    }

    @Test
    public void slotTwoShowsTheFormWhoseSecondLineOpensADialog() {
        MainActivity screen = start(MainActivity.class);
        screen.stateText.setText2("ready");
        screen.slot2Button.getView().performClick();
        assertTrue(latestPopup().isShowing());
        // The previous dialog is remembered, so the next assertion proves a new dialog was created
        // rather than an old one still showing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.formPanel.secondaryField.getView().performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != before);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void slotsHintAndUpButtonOpenTheirScreens() {
        MainActivity screen = start(MainActivity.class);
        screen.stateText.setText2("ready");
        // nextScreen removes each intent it reads, so the five clicks are checked one at a time.
        screen.slot4Button.getView().performClick();
        assertEquals("app.ui.SettingsScreen", nextScreen(screen));
        screen.slot5Button.getView().performClick();
        assertEquals("fu.huo.lao.WelcomeActivity", nextScreen(screen));
        screen.slot6Button.getView().performClick();
        assertEquals("app.ui.MainPage", nextScreen(screen));
        screen.hintText.getView().performClick();
        assertEquals("fu.huo.lao.HomeActivity", nextScreen(screen));
        screen.upButton.getView().performClick();
        assertEquals("app.ui.LoginActivity", nextScreen(screen));
    }

    @Test
    public void fifteenTapsOnTheStateTextOpenTheCodeScreen() {
        MainActivity screen = start(MainActivity.class);
        // Fourteen taps open nothing, and the fifteenth opens MenuScreen.
        for (int i = 0; i < 14; i++) {
            screen.stateText.getView().performClick();
        }
        assertNull(nextScreen(screen));
        screen.stateText.getView().performClick();
        assertEquals("app.ui.MenuScreen", nextScreen(screen));
    }

    @Test
    public void anotherVersionShowsTheUpdateDialogWhoseButtonsOpenTheDownloadAddress() {
        MainActivity screen = start(MainActivity.class);
        // The injected answer carries 32, which counts as another version and shows the update
        // dialog; 31 in a later test shows none.
        screen.loadTask.notifyResult("{\"\": 32}", new byte[0], "");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The negative and neutral buttons each start an ACTION_VIEW intent once 1 ms of idling
        // lets the posted work run.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        update.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void theSameVersionShowsNoUpdateDialog() {
        MainActivity screen = start(MainActivity.class);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.loadTask.notifyResult("{\"\": 31}", new byte[0], "");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);
    }

    @Test
    public void anOwnedItemIsConsumedInsteadOfOpeningTheDownloadAddress() {
        MainActivity screen = start(MainActivity.class);
        screen.loadTask.notifyResult("{\"\": 32}", new byte[0], "");
        // The item is granted before the neutral button is pressed. The button then consumes it
        // instead of opening the address, so no intent is started and hasItem is false afterwards.
        ItemStore.grantForTest("");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(ItemStore.hasItem(screen, ""));
    }

    @Test
    public void exitPlaysItsSoundThenEndsTheAppAfterTwoSeconds() {
        MainActivity screen = start(MainActivity.class);
        // Media info of 1000 ms is registered at the files-folder path so ShadowMediaPlayer can
        // prepare the exit sound. The exit click finishes the screen at once but kills the process
        // only at 2000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen.getFilesDir().getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen.exitButton.getView().performClick();
        assertTrue(screen.isFinishing());
        // The process must still be alive at 1999 ms and be killed at 2000 ms.
        idle(1999);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backShowsAMessageAndEndsTheApp() {
        MainActivity screen = start(MainActivity.class);
        // The toast count is taken as a baseline, so exactly one new toast must follow the back
        // press.
        int toasts = ShadowToast.shownToastCount();
        screen.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void closingTheScreenReleasesItsSounds() throws Exception {
        // destroy() must release both soundPlayer and musicPlayer.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        assertTrue(released(screen.soundPlayer, screen.musicPlayer));
    }

    @Test
    public void anUnclaimedRewardAddsTenAndSavesTheClaimedMarker() {
        // With "unclaimed" saved, a scoreText click adds 10, and the saved file then reads "10".
        File saved = save("unclaimed");
        MainActivity screen = start(MainActivity.class);
        screen.scoreText.getView().performClick();
        assertEquals(10, SaveData.saveSlot);
        assertEquals("10", FileIo.read(saved.getPath(), ""));
    }

    @Test
    public void aClaimedRewardAddsNothing() {
        // With nothing saved, the reward has counted as claimed, so the click adds nothing.
        MainActivity screen = start(MainActivity.class);
        screen.scoreText.getView().performClick();
        assertEquals(0, SaveData.saveSlot);
    }

    @Test
    public void theFirstRunDialogChargesFifteenAndCloses() {
        MainActivity screen = start(MainActivity.class);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        // With saveSlot at 20, the first ButtonWidget found in the dialog's view tree charges 15,
        // leaving 20 - 15 = 5, and the dialog closes.
        SaveData.saveSlot = 20;
        AppTesting.find(first.getWindow().getDecorView(), ButtonWidget.class).getView().performClick();
        assertEquals(5, SaveData.saveSlot);
        assertFalse(first.isShowing());
    }
}
