/*
 * Robolectric tests that drive LoginActivity through its wrapped widgets, then check the shared
 * SaveData statics, the saved-value file and the toasts shown. Each test starts the screen with
 * start() and then clicks or types. Where a saved value matters, save() runs before start() so the
 * screen finds it when it is created. Clicks can then rewrite or empty that same file, which the
 * tests read back through FileIo.
 */
package app.ui;

import static fu.huo.lao.AppTesting.nextScreen;
import static fu.huo.lao.AppTesting.save;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.download.FileIo;
import fu.huo.lao.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void theSwitchesSaveTheirFlags() {
        File saved = save("old");
        LoginActivity editor = start(LoginActivity.class);
        // The file is rewritten before each switch click, so each assertion checks only the effect
        // of the click that follows it.
        FileIo.write(saved.getPath(), "old");
        editor.rememberCheckBox.getView().performClick();
        assertEquals("", FileIo.read(saved.getPath(), "absent"));
        FileIo.write(saved.getPath(), "old");
        editor.autoLoginCheckBox.getView().performClick();
        assertEquals("", FileIo.read(saved.getPath(), "absent"));
    }

    @Test
    public void numberFieldsRefuseValuesOverTheirLimitAndTakeEmptyOnes() {
        LoginActivity editor = start(LoginActivity.class);
        // Startup may already have shown toasts, so the count is taken as a baseline and later
        // checks compare against it.
        int toasts = ShadowToast.shownToastCount();
        editor.primaryInputField.setText2("500");
        assertEquals("500", editor.primaryInputField.getText2());
        editor.primaryInputField.setText2("");
        // No toast may appear for 500 or for an empty text: 500 is still within the limit, and an
        // empty field is accepted.
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Each value over a field's limit is cleared and costs one toast. The four rejections
        // below give the baseline plus 4; for the confirm fields, 10 is already over the limit.
        editor.primaryInputField.setText2("501");
        assertEquals("", editor.primaryInputField.getText2());
        editor.secondaryInputField.setText2("501");
        assertEquals("", editor.secondaryInputField.getText2());
        editor.confirmInputField.setText2("10");
        assertEquals("", editor.confirmInputField.getText2());
        editor.secondaryConfirmField.setText2("10");
        assertEquals("", editor.secondaryConfirmField.getText2());
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
    }

    @Test
    public void saveBuildsFrictionFromTheFieldsWhichTheMainScreenThenReads() {
        File saved = save("");
        LoginActivity editor = start(LoginActivity.class);
        editor.primaryInputField.setText2("12");
        editor.submitButton.getView().performClick();
        // Typing 12 and submitting sets friction to 12.0. The label, the latest toast and the
        // saved file all hold its text "12.0".
        assertEquals(12.0, SaveData.friction, 0);
        assertEquals("12.0", editor.statusLabel.getText2());
        assertEquals("12.0", ShadowToast.getTextOfLatestToast());
        assertEquals("12.0", FileIo.read(saved.getPath(), ""));

        // A fresh MainActivity reads the saved "12.0" back, so friction stays 12.0 on the main
        // screen.
        start(MainActivity.class);
        assertEquals(12.0, SaveData.friction, 0);
    }

    @Test
    public void saveBuildsGravityFromTheSecondFields() {
        LoginActivity editor = start(LoginActivity.class);
        // The flag box is checked first, so the next-button click takes its value from the second
        // field.
        editor.secondaryFlagBox.setChecked2(true);
        editor.secondaryInputField.setText2("7");
        editor.nextButton.getView().performClick();
        assertEquals(7.0, SaveData.gravity, 0);
        assertEquals("7.0", editor.resultLabel.getText2());
    }

    @Test
    public void theBigButtonOpensTheCodeScreen() {
        LoginActivity editor = start(LoginActivity.class);
        // The logo click must start MenuScreen and finish this screen.
        editor.logoView.getView().performClick();
        assertEquals("app.ui.MenuScreen", nextScreen(editor));
        assertTrue(editor.isFinishing());
    }
}
