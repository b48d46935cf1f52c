/*
 * Boots the app under Robolectric the way a device would, checks the application class and the
 * launcher screen's reel and labels, and then renders the whole window into a PNG. The screenshot
 * needs the activity to be fully set up first, so that the window has been laid out with a real
 * size.
 */
package fu.huo.lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import app.ui.TiecodeDebugApplication;

/**
 * Starts the app as Android does: the manifest's application, then its launcher screen, whose
 * picture goes to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestStartsTheApplicationThenTheLauncherScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TiecodeDebugApplication);
        // Calling setup() takes the activity through create, start and resume, and makes it
        // visible, so its views exist and are measured before the checks below.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(7, screen.reelView.getView().getChildCount());
        assertTrue(screen.titleText.isVisible() && screen.balanceText.isVisible());

        View root = screen.getWindow().getDecorView();
        // The width and height are non-zero only because setup() laid the window out, and
        // createBitmap rejects a zero size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        // The path is relative to the working directory. The target folder must already exist
        // there, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
