// Stand-in for the ad service: fills a slot with a plain placeholder that names the slot's ad id
// and reports the fill.
package ad;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.junk.CleanUtils;

public final class AdLoader {
    private AdLoader() {}

    public static void load(FrameLayout container, int adIdRes) {
        String adId = container.getContext().getString(adIdRes);
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("广告 " + adId);
        container.removeAllViews();
        container.addView(placeholder);
        CleanUtils.reportFill(adId);
    }
}
