package com.solroto.magnifier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would and prints the texts on its screen. Not part of the test
 * run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Null, and so a NullPointerException below, when the package has no launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.mine.master");
        // Taken from the launch intent, so the main activity is whatever the manifest names.
        Class<?> main = Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class), launch).setup().get();
        texts(activity.getWindow().getDecorView(), null).forEach(System.out::println);
    }

    /** The texts of the shown text views under the view, added to the list (a new one for null). */
    static List<String> texts(View view, List<String> texts) {
        // When a list is given, texts are appended to it and the same list is returned.
        texts = texts == null ? new java.util.ArrayList<>() : texts;
        // isShown also checks ancestors, so texts under a hidden group are skipped too.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
