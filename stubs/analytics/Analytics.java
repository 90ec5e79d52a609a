// Stand-in for the analytics service: logs each event and keeps it, with the time of each page
// from its start to its end.
package analytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public final List<String> events = new ArrayList<>();
    public final Map<String, Long> pageTimes = new HashMap<>();
    private final Map<String, Long> pageStarts = new HashMap<>();

    private Analytics() {}

    public void onEvent(String event) {
        logEvent(event);
    }

    public void logEvent(String event) {
        Log.i("Analytics", event);
        events.add(event);
    }

    public void logEventWithParams(String event, Map params) {
        logEvent(event + " " + params);
    }

    public void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            pageTimes.put(page, SystemClock.elapsedRealtime() - start);
            Log.i("Analytics", page + " " + pageTimes.get(page) + "ms");
        }
    }
}
