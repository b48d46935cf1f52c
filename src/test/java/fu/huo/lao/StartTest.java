package fu.huo.lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.TiecodeDebugApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestStartsTheApplicationThenTheLauncherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TiecodeDebugApplication);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(6, screen.reelView.getView().getChildCount() - 1);
        assertEquals(View.VISIBLE, screen.titleText.getView().getVisibility());
        assertTrue(screen.balanceText.isVisible());
    }
}
