/*
 * Exercises CleanUtils under Robolectric: size text, deleting checked junk on disk, tool names,
 * bounded long properties, killing background apps, foreground listeners, coroutine error routing,
 * ad reports and segment lookup. Real files go in the shared application's cache directory. The
 * Analytics and Tracker singletons keep every earlier entry, so checks look for contained or
 * newest entries rather than exact lists.
 */
package app.junk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;

import analytics.Analytics;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import foreground.Foreground;
import foreground.ForegroundListener;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import okio.SegmentedByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import track.Tracker;

@RunWith(RobolectricTestRunner.class)
public class CleanUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sizeTexts() {
        // 1536 bytes is 1536 / 1024 = 1.5 KB, which is expected as two decimals, 1.50, with unit
        // KB.
        assertEquals("1.50", CleanUtils.buildCountEntity(1536).getTotalSize());
        assertEquals("KB", CleanUtils.buildCountEntity(1536).getUnit());
        // 150000 / 1024 is about 146.5, yet the expected text is 146, with no decimals.
        assertEquals("146", CleanUtils.buildCountEntity(150000).getTotalSize());
        // A null first argument is expected to give empty text rather than throw.
        assertEquals("", CleanUtils.formatFileSize(null, 1536));
    }

    /**
     * Writes an 8-byte file under the cache directory, creating missing parent folders first so
     * nested paths such as checked/a work; returns the file, not its folder.
     */
    private File file(String path) throws Exception {
        File file = new File(app.getCacheDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[8]);
        return file;
    }

    /**
     * Every top-level entry gets total size 10, so the sum returned by cleanCheckedJunk shows
     * which entries were counted.
     */
    private static FirstJunkInfo junk(File folder, boolean checked) {
        FirstJunkInfo junk = new FirstJunkInfo();
        junk.setGarbageCatalog(folder.getPath());
        junk.setAllchecked(checked);
        junk.setTotalSize(10);
        return junk;
    }

    @Test
    public void cleanCheckedJunk() throws Exception {
        File checked = file("checked/a").getParentFile();
        File unchecked = file("unchecked/b");
        SecondJunkInfo checkedSub = new SecondJunkInfo();
        checkedSub.setChecked(true);
        checkedSub.setFilecatalog(file("c").getPath());
        SecondJunkInfo uncheckedSub = new SecondJunkInfo();
        uncheckedSub.setFilecatalog(file("d").getPath());
        // A checked entry whose relative folder none is never created; only its two sub-entries
        // have files.
        FirstJunkInfo withSubs = junk(new File("none"), true);
        withSubs.setSubGarbages(List.of(checkedSub, uncheckedSub));

        List<FirstJunkInfo> list = List.of(junk(checked, true), junk(unchecked.getParentFile(), false), withSubs);
        // The checked folder and withSubs are checked, 10 + 10 = 20, and the unchecked entry adds
        // nothing; a mutable ArrayList copy is passed since List.of is immutable.
        assertEquals(20, CleanUtils.cleanCheckedJunk(new ArrayList<>(list)));
        // The whole checked folder is gone, file a included, while the unchecked file stays.
        assertFalse(checked.exists());
        assertTrue(unchecked.exists());
        // Under a checked parent, only the sub-entry marked checked loses its file.
        assertFalse(new File(checkedSub.getFilecatalog()).exists());
        assertTrue(new File(uncheckedSub.getFilecatalog()).exists());
    }

    @Test
    public void toolNames() {
        // Ids 3 and 109 each have their own name; null and an unknown id such as 42 both give the
        // same default name.
        assertEquals("病毒查杀", CleanUtils.getToolName(app, 3));
        assertEquals("电池检测", CleanUtils.getToolName(app, 109));
        assertEquals("一键加速", CleanUtils.getToolName(app, null));
        assertEquals("一键加速", CleanUtils.getToolName(app, 42));
    }

    @Test
    public void parseLongProperty() {
        // An unset property returns the default 7.
        assertEquals(7, CleanUtils.parseLongProperty("clean.missing", 7, 0, 10));
        System.setProperty("clean.value", "-9223372036854775808");
        // Long.MIN_VALUE parses and passes the range check when it is also the lower bound.
        assertEquals(Long.MIN_VALUE, CleanUtils.parseLongProperty("clean.value", 0, Long.MIN_VALUE, 0));
        // A lone sign, a trailing non-digit, one past Long.MAX_VALUE and 11 above the bound 10
        // must each throw IllegalStateException.
        for (String bad : new String[]{"+", "12a", "9223372036854775808", "11"}) {
            System.setProperty("clean.value", bad);
            assertThrows(IllegalStateException.class, () -> CleanUtils.parseLongProperty("clean.value", 0, 0, 10));
        }
        // Cleared so later tests in the same JVM do not see the last value set.
        System.clearProperty("clean.value");
    }

    @Test
    public void killApp() {
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // The Robolectric ActivityManager shadow records the package passed to
        // killBackgroundProcesses; the app's own package is expected to be skipped, leaving null,
        // while another package is recorded.
        CleanUtils.killApp(app.getPackageName(), 0);
        assertNull(shadowOf(manager).getBackgroundPackage());
        CleanUtils.killApp("com.other.app", 0);
        assertEquals("com.other.app", shadowOf(manager).getBackgroundPackage());
    }

    @Test
    public void foregroundListeners() {
        // Clears the static Foreground so this test does not start from one set up earlier.
        Foreground.instance = null;
        // calls[0] counts foreground and calls[1] background events; an array lets the anonymous
        // class update counts from captured final locals.
        int[] calls = new int[2];
        ForegroundListener listener = new ForegroundListener() {
            @Override
            public void onBecameForeground() {
                calls[0]++;
            }

            @Override
            public void onBecameBackground() {
                calls[1]++;
            }
        };
        CleanUtils.addForegroundListener(app, listener);
        // Adding the same listener twice gives two calls per event, since the CopyOnWriteArrayList
        // of listeners keeps duplicates.
        CleanUtils.addForegroundListener(app, listener);
        // setup creates, starts and resumes the activity; the start takes the started count from 0
        // to 1, which fires the foreground event.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, calls[0]);
        // Stopping brings the count back to 0, which fires the background event.
        controller.pause().stop();
        assertEquals(2, calls[1]);
    }

    @Test
    public void handleCoroutineException() {
        List<Throwable> handled = new ArrayList<>();
        RuntimeException failure = new RuntimeException("boom");
        // A context holding a CoroutineExceptionHandler is expected to pass the exception to that
        // handler.
        CleanUtils.handleCoroutineException(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            handled.add(e);
            return Unit.INSTANCE;
        }), failure);
        Thread thread = Thread.currentThread();
        // An empty context has no handler, so the exception is expected to reach the current
        // thread's uncaught exception handler, swapped in here and restored after.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> handled.add(e));
        CleanUtils.handleCoroutineException(EmptyCoroutineContext.INSTANCE, failure);
        thread.setUncaughtExceptionHandler(previous);
        // Both paths must deliver the same exception object once, in that order.
        assertEquals(List.of(failure, failure), handled);
    }

    @Test
    public void adReports() {
        CleanUtils.reportFill("slot");
        assertTrue(Analytics.INSTANCE.events.contains("slot_fill"));
        CleanUtils.reportRequestFail("slot", "3", "no fill");
        assertTrue(Analytics.INSTANCE.events.get(Analytics.INSTANCE.events.size() - 1).startsWith("slot_request_fail"));
        // reportFill and reportRequestFail each add one tracked entry, so fill is second to last
        // and fail last.
        assertEquals("fill", Tracker.INSTANCE.tracked.get(Tracker.INSTANCE.tracked.size() - 2).action);
        assertEquals("fail", Tracker.INSTANCE.tracked.get(Tracker.INSTANCE.tracked.size() - 1).action);
    }

    @Test
    public void segmentIndex() {
        // Only the directory is read here: running end offsets 3, 5 and 9 put positions 0-2 in
        // segment 0, 3-4 in segment 1 and 5-8 in segment 2.
        SegmentedByteString bytes = new SegmentedByteString(new byte[3][], new int[]{3, 5, 9});
        assertEquals(0, CleanUtils.segmentIndex(bytes, 2));
        assertEquals(1, CleanUtils.segmentIndex(bytes, 3));
        assertEquals(2, CleanUtils.segmentIndex(bytes, 8));
    }
}
