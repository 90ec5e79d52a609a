package foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the started activities and tells the listeners when the app comes to the foreground
 * (the first one starts) and when it goes to the background (the last one stops).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    public static Foreground instance;

    /**
     * Copy-on-write, so listeners may be added or removed during a loop; a listener added twice is
     * called twice.
     */
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares the count from before this start, so only the start from zero fires.
        if (started++ == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Compares the count after this stop, so only the stop that reaches zero fires.
        if (--started == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
