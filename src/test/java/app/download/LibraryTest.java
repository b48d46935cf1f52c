/*
 * Robolectric tests that drive the wrappers through the simulated platform and check the callbacks
 * and view state they leave behind. The media tests use idle to let simulated time pass, so the
 * 1000 ms sound registered by soundFile decides when completion fires. The AssetPlayer tests read
 * its private static player by reflection, and each test builds its own views from the test
 * application context.
 */
package app.download;

import static fu.huo.lao.AppTesting.idle;
import static fu.huo.lao.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.AssetPlayer;
import app.ui.StatusPanel;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The file's bytes are never played: ShadowMediaPlayer plays whatever MediaInfo is registered
     * for the path, here 1000 ms long with no preparation delay.
     */
    private static String soundFile() throws Exception {
        File sound = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tap.ogg");
        Files.write(sound.toPath(), new byte[] {'O', 'g', 'g', 'S'});
        // The shadow player rejects a data source with no registered MediaInfo, so every media
        // test needs this call.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return sound.getPath();
    }

    @Test
    public void theDownloadersHiddenRequestMethodEndsInTheFailureListener() throws Exception {
        // Port 0 lets the system pick a free loopback port, which getAddress reports back for the
        // URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        // Counts every request that reaches the server; the test expects the count to stay at 0.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            HttpDownloader downloader = new HttpDownloader();
            AtomicInteger failures = new AtomicInteger();
            List<String> results = new ArrayList<>();
            downloader.setFailureListener(failures::incrementAndGet);
            downloader.setResultListener((result, data, headers) -> results.add(result));
            // With null as the second argument, the asserts require exactly one failure, no result
            // and no request at the server, so the downloader must fail before it connects.
            downloader.downloadAsync("http://127.0.0.1:" + server.getAddress().getPort() + "/", null, 6000, "UTF-8");
            // The failure arrives on another thread, so the test waits for the count instead of
            // checking it at once.
            waitFor(() -> failures.get() == 1);
            assertTrue(results.isEmpty());
            assertEquals(0, requests.get());
        } finally {
            // Stops the server even when an assertion fails, freeing the port.
            server.stop(0);
        }
    }

    @Test
    public void anAudioPlayerOpensPlaysToTheEndAndStops() throws Exception {
        AudioPlayer player = new AudioPlayer();
        List<String> events = new ArrayList<>();
        player.setPreparedListener(() -> events.add("prepared"));
        player.setCompletionListener(() -> events.add("completed"));
        player.open(soundFile(), true);
        // One millisecond is enough for prepared because the MediaInfo has no preparation delay;
        // completion needs the full 1000 ms.
        idle(1);
        assertEquals(List.of("prepared"), events);
        idle(1000);
        assertEquals(List.of("prepared", "completed"), events);
        // stop after completion must not throw.
        player.stop();
    }

    /**
     * get(null) works because mp is static; renaming that field breaks these tests.
     */
    private static MediaPlayer assetPlayersPlayer() throws Exception {
        Field field = AssetPlayer.class.getDeclaredField("mp");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    @Test
    public void theAssetPlayerPlaysASoundFileAndStops() throws Exception {
        AssetPlayer.playSource(soundFile());
        idle(1);
        MediaPlayer first = assetPlayersPlayer();
        // Preparation takes no simulated time, so 1 ms is enough for the prepared callback to
        // start playback.
        assertTrue(first.isPlaying());
        AssetPlayer.playSource(soundFile());
        idle(1);
        // The second playSource released the first player, which puts its shadow in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer playing = assetPlayersPlayer();
        assertTrue(playing.isPlaying());
        AssetPlayer.stop();
        // stop halts the current player, the second one.
        assertFalse(playing.isPlaying());
    }

    @Test
    public void theAssetPlayerStopsQuietlyAfterASoundPlayedToItsEnd() throws Exception {
        AssetPlayer.playSource(soundFile());
        // As on a device, a released player throws when it is used again.
        shadowOf(assetPlayersPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // 1001 ms passes the 1000 ms duration, so completion releases the player and sets over;
        // setLooping and stop must then leave it alone, or the emulated state check throws.
        idle(1001);
        AssetPlayer.setLooping(true);
        AssetPlayer.stop();
    }

    @Test(expected = RuntimeException.class)
    public void theAssetPlayerRefusesAnAssetItCannotCopy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // There is no asset named missing.ogg, so the copy throws and playAsset rethrows a
        // RuntimeException.
        AssetPlayer.playAsset(activity, "missing.ogg");
    }

    @Test
    public void aListRouterBindsRowsFromItsDispatcherAndReusesRecycledOnes() {
        Context context = RuntimeEnvironment.getApplication();
        ListRouter list = new ListRouter(context);
        List<StatusPanel> made = new ArrayList<>();
        // The dispatcher gets the position and the recycled controller, or null; it makes a
        // StatusPanel only when old is null and records each new one in made.
        list.setRouteDispatcher((position, old) -> {
            StatusPanel row = old == null ? new StatusPanel(context) : (StatusPanel) old;
            row.titleLabel.setText2("row " + position);
            if (old == null) {
                made.add(row);
            }
            return row;
        });
        List<Integer> clicked = new ArrayList<>();
        list.setItemClickListener((row, position) -> clicked.add(position));
        list.setItemCount(3);
        ListView view = list.getView();
        assertEquals(3, view.getCount());

        // A null convertView makes the adapter build a row, whose view carries its controller
        // under tag -101.
        View first = view.getAdapter().getView(0, null, view);
        assertSame(made.get(0), first.getTag(-101));
        // Passing first as the recycled view hands its controller back to the dispatcher, so no
        // row is made, the same view returns, and its label now reads "row 2".
        View reused = view.getAdapter().getView(2, first, view);
        assertSame(first, reused);
        assertEquals(1, made.size());
        assertEquals("row 2", made.get(0).titleLabel.getText2());
        // A click at position 2 reaches the ItemClickListener with 2.
        view.performItemClick(reused, 2, 2);
        assertEquals(List.of(2), clicked);
    }

    @Test
    public void layoutRulesAndSizesApplyToAddedChildren() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayoutView layout = new RelativeLayoutView(context);
        TextWidget label = new TextWidget(context);
        label.setWidth(200);
        // A label outside any layout has no LayoutParams, so the first setWidth cannot stick.
        assertNull(label.getView().getLayoutParams());
        layout.addComponent(label);
        // After addComponent the label holds the layout's RelativeLayout params, so this width is
        // kept.
        label.setWidth(200);
        // below(label, 5) sets the BELOW rule to anchor id 5.
        layout.below(label, 5);
        layout.centerInParent(label, true);
        // centerInParent(false) clears the rule the previous call set, so it reads 0.
        layout.centerInParent(label, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) label.getView().getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(5, params.getRule(RelativeLayout.BELOW));
        assertEquals(0, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        label.setVisible(false);
        // setVisible(false) uses GONE, so the hidden label also takes no space.
        assertEquals(View.GONE, label.getView().getVisibility());
    }

    @Test
    public void widgetsReportChangesOnlyWhenTheyHappen() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> checks = new ArrayList<>();
        SwitchWidget toggle = new SwitchWidget(context);
        toggle.setCheckedListener(checks::add);
        // Setting an unchecked switch to false fires nothing; toggle2 then flips it to true and
        // fires once.
        toggle.setChecked2(false);
        toggle.toggle2();
        assertEquals(List.of(true), checks);

        AtomicInteger edits = new AtomicInteger();
        EditTextWidget field = new EditTextWidget(context);
        field.setChangeListener(edits::incrementAndGet);
        field.setWatchingChanges(true);
        // Turning watching on twice still counts one edit, so the watcher is not added twice; once
        // it is off, "2" is not counted.
        field.setWatchingChanges(true);
        field.setText2("1");
        field.setWatchingChanges(false);
        field.setText2("2");
        assertEquals(1, edits.get());
    }

    @Test
    public void gesturesGiveTheirCodes() {
        Context context = RuntimeEnvironment.getApplication();
        ViewWrapper area = new ViewWrapper(context);
        List<Integer> codes = new ArrayList<>();
        // With gestures on and a touch listener that consumes every event, a 200 px right-to-left
        // drag must give the codes 0 then 4.
        area.setTouchGesturesEnabled(true);
        area.setTouchListener(event -> true);
        area.setGestureListener(codes::add);
        long t = SystemClock.uptimeMillis();
        View view = area.getView();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(List.of(0, 4), codes);

        codes.clear();
        t = SystemClock.uptimeMillis();
        // A tap without movement, followed by 500 ms of idle time, must give only code 8.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, 50, 0));
        idle(500);
        assertEquals(List.of(8), codes);

        // With no touch listener the gestures still reach the detector through a parent.
        codes.clear();
        // With the touch listener removed, the same drag must reach the detector when it is sent
        // to a parent.
        area.setTouchListener(null);
        FrameLayout parent = new FrameLayout(context);
        // The parent is measured and laid out at 400 by 400 so the touch points fall inside the
        // child's bounds.
        parent.addView(view, 400, 400);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(List.of(0, 4), codes);
    }

    @Test
    public void boldAndItalicAreTurnedOffOneAtATime() {
        TextWidget label = new TextWidget(RuntimeEnvironment.getApplication());
        label.setItalic(true);
        // Turning bold off on an italic label must leave the italic style.
        label.setBold(false);
        assertEquals(Typeface.ITALIC, label.getView().getTypeface().getStyle());
        label.setItalic(false);
        label.setBold(true);
        // Turning italic off on a bold label must leave the bold style.
        label.setItalic(false);
        assertEquals(Typeface.BOLD, label.getView().getTypeface().getStyle());
    }

    @Test
    public void formatNowFollowsItsPattern() {
        // Compares against Calendar's current year; the test could fail only if the year changed
        // between the two calls.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), TimeUtils.formatNow("yyyy"));
    }
}
