/*
 * Hosts CameraFragment set to the front camera, so the screen shows the user's own side.
 */
package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import cn.mine.master.R;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivityCameraBinding;

import kotlin.Pair;

/**
 * The camera screen on the front camera.
 */
public final class MirrorActivity extends BindingActivity<MfActivityCameraBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the CameraFragment it
        // already had, and adding another would stack a second preview.
        if (savedInstanceState != null) {
            return;
        }
        CameraFragment fragment = new CameraFragment();
        // CameraFragment.openCamera reads this flag to pick a front-facing camera.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("front", true)));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
