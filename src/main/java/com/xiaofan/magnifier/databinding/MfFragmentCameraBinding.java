// View binding of layout/mf_fragment_camera.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the camera fragment: a FrameLayout root with the preview SurfaceView and the zoom
 * SeekBar that CameraFragment drives.
 */
public final class MfFragmentCameraBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SurfaceView surface;
    public final SeekBar zoom;

    private MfFragmentCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Looked up once by id; CameraFragment registers its callbacks on these fields in
        // onViewCreated.
        surface = rootView.findViewById(R.id.surface);
        zoom = rootView.findViewById(R.id.zoom);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MfFragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates into the fragment's container without attaching, as Fragment.onCreateView
        // requires, and keeps the reflective signature.
        return new MfFragmentCameraBinding((FrameLayout) inflater.inflate(R.layout.mf_fragment_camera, parent, false));
    }
}
