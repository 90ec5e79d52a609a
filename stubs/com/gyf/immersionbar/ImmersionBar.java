// Stand-in for the ImmersionBar library (the served one has none of the members called): collects
// status bar settings and applies them to the activity's window in f().
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ImmersionBar {
    public final BarParams B = new BarParams();
    private final Activity activity;

    public ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** Dark (true) or light status bar icons; the alpha is for systems without dark icons. */
    public ImmersionBar k(boolean darkIcons, float alpha) {
        B.darkIcons = darkIcons;
        return this;
    }

    /** Whether the content fits the system windows. */
    public ImmersionBar d(boolean fits) {
        B.fitsSystemWindows = fits;
        return this;
    }

    public void f() {
        Window window = activity.getWindow();
        window.setStatusBarColor(B.q);
        window.setNavigationBarColor(B.r);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(B.darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(B.fitsSystemWindows);
    }
}
