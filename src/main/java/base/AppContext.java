package base;

import android.content.Context;

/**
 * Holds the application context, set by the Application at start; null before that.
 */
public final class AppContext {
    /**
     * Set by MagnifierApp.onCreate; readers must still handle null before that runs.
     */
    private static Context context;

    private AppContext() {}

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }
}
