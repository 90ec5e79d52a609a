/*
 * Static wrappers that forward to a Fragment's own getActivity and startActivity, so callers reach
 * them through plain static calls.
 */
package hook;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentHooks {
    private FragmentHooks() {}

    public static FragmentActivity getActivity(Fragment fragment) {
        return fragment.getActivity();
    }

    public static void startActivity(Fragment fragment, Intent intent, Bundle options) {
        fragment.startActivity(intent, options);
    }
}
