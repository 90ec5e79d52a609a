// Stand-in for the tracking service: logs each event and keeps it.
package track;

import android.util.Log;

import cn.solroto.api.model.TrackEventParam;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    public final List<TrackEventParam> tracked = new ArrayList<>();

    private Tracker() {}

    public void track(TrackEventParam param) {
        Log.i("Tracker", param.type + " " + param.action + " " + param.name);
        tracked.add(param);
    }
}
