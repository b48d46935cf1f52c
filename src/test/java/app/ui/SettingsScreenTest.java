/*
 * Tests for SettingsScreen, whose items open a detail PopupWindow built from sheetHolder's views
 * and whose back button finishes the screen. At start, a saved value is compared with a match
 * value. A different value leaves txt1 empty and leaves the saved file as it was.
 */
package app.ui;

import static fu.huo.lao.AppTesting.save;
import static fu.huo.lao.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.download.FileIo;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void anItemOpensItsDetailPopupAndBackCloses() {
        SettingsScreen screen = start(SettingsScreen.class);
        screen.footerItem9.getView().performClick();
        // The latest popup is found through the application's shadow; assertSame proves its
        // content is sheetHolder's own root view.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertSame(screen.sheetHolder.rootContainer.getView(), sheet.getContentView());
        assertEquals("", screen.sheetHolder.headerLabel.getText2());
        screen.backButton.getView().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSavedValueOtherThanTheMatchValueIsNotWonAndKeepsItsValue() {
        File saved = save("7");
        SettingsScreen screen = start(SettingsScreen.class);
        // "7" does not match, so txt1 stays empty and the saved "7" is kept rather than
        // overwritten.
        assertEquals("", screen.txt1.getText2());
        assertEquals("7", FileIo.read(saved.getPath(), ""));
    }
}
