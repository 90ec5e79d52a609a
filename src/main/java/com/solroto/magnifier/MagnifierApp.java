/*
 * Application subclass that stores itself in AppContext on creation, so static helpers can reach a
 * context.
 */
package com.solroto.magnifier;

import android.app.Application;

import base.AppContext;

public final class MagnifierApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
    }
}
