/*
 * Hosts the camera screen by placing a CameraFragment into the container view of the bound layout.
 */
package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import cn.mine.master.R;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivityCameraBinding;

public final class CameraActivity extends BindingActivity<MfActivityCameraBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped when state is restored, because the fragment manager then re-adds the
        // earlier fragment and a second replace would discard it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new CameraFragment())
                    .commitAllowingStateLoss();
        }
    }
}
