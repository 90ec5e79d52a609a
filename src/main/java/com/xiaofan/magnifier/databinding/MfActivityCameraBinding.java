// View binding of layout/mf_activity_camera.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding whose container field is the root FrameLayout itself, not a child found by id.
 */
public final class MfActivityCameraBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private MfActivityCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
        container = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MfActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to the parent; a root that is not a FrameLayout fails the
        // cast. BindingActivity.inflate finds this method by its name and parameters.
        return new MfActivityCameraBinding((FrameLayout) inflater.inflate(R.layout.mf_activity_camera, parent, false));
    }
}
