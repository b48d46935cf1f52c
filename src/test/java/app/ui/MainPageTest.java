/*
 * Tests for MainPage, which loads a list, shows one ListView row per item and opens a dialog on a
 * row tap. The neutral button of that dialog buys the item. The downloader is either run for real
 * in the background, with waitFor polling the main looper, or fed a JSON text directly through
 * notifyResult so the rows can be checked without the network. Buying changes SaveData.saveSlot
 * and empties a marker file under the files folder.
 */
package app.ui;

import static fu.huo.lao.AppTesting.start;
import static fu.huo.lao.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.download.FileIo;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * A canned answer: one JSON array holding the item values 25 and 40. The row count of 2 and
     * the "40" texts below come from it.
     */
    private static final String LIST = "{\"\": [\"25\", \"40\"]}";

    @Test
    public void aFailedLoadShowsTheStatusText() throws Exception {
        MainPage page = start(MainPage.class);
        page.statusLabel.setText2("loading");
        // A real download is started with 6000 as its timeout. The test only waits for the status
        // label to go empty, then expects the label shown and the list hidden.
        page.downloader.downloadAsync(NativeLib.partA(), null, 6000, "");
        waitFor(() -> page.statusLabel.getText2().isEmpty());
        assertTrue(page.statusLabel.isVisible());
        assertFalse(page.listView.isVisible());
    }

    @Test
    public void aListShowsRowsWhoseTapOpensADialogWhereBuyingSetsTheBalance() {
        MainPage page = start(MainPage.class);
        page.downloader.notifyResult(LIST, new byte[0], "");
        ListView list = page.listView.getView();
        assertEquals(2, list.getCount());
        // The adapter builds the row at position 1 (value 40) and keeps its child widgets in a
        // StatusPanel stored as the view's tag under key -101.
        View row = list.getAdapter().getView(1, null, list);
        StatusPanel fields = (StatusPanel) row.getTag(-101);
        assertEquals("40", fields.titleLabel.getText2());
        assertEquals("40", fields.footerLabel.getText2());
        assertEquals("40", ((TextView) fields.rootContainer.getView().getChildAt(1)).getText().toString());

        // The marker file named 4040 belongs to item 40; after the purchase it must read as an
        // empty text.
        String marker = page.getFilesDir().getAbsolutePath() + "/4040";
        FileIo.write(marker, "not bought");
        list.performItemClick(row, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The neutral button buys the item. Idling the main looper runs the work the click posted,
        // after which the balance is 40 and the marker is emptied.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(40, SaveData.saveSlot);
        assertEquals("", FileIo.read(marker, "absent"));
    }

    @Test
    public void aBoughtItemOffersNoPurchase() {
        MainPage page = start(MainPage.class);
        // With saveSlot preset to 7, tapping row 0 (value 25) and pressing the neutral button must
        // leave the balance at 7.
        SaveData.saveSlot = 7;
        page.downloader.notifyResult(LIST, new byte[0], "");
        ListView list = page.listView.getView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(7, SaveData.saveSlot);
    }

    @Test
    public void anAnswerThatIsNoListShowsAnEmptyList() {
        MainPage page = start(MainPage.class);
        // An answer that is not JSON still shows the list, with zero rows, rather than the status
        // text.
        page.downloader.notifyResult("<html>", new byte[0], "");
        assertTrue(page.listView.isVisible());
        assertEquals(0, page.listView.getView().getCount());
    }

    @Test
    public void backClosesThePage() {
        MainPage page = start(MainPage.class);
        page.backButton.getView().performClick();
        assertTrue(page.isFinishing());
    }
}
