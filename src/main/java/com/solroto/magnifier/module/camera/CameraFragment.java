/*
 * Shows a live camera preview in a SurfaceView and zooms it with a seek bar. The camera opens on
 * resume once the camera permission is granted, asking for it otherwise, and is released on pause.
 * The preview starts only when both the opened camera and the created surface exist, so it starts
 * from whichever of openCamera and surfaceCreated comes last.
 */
package com.solroto.magnifier.module.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solroto.base.binding.BindingFragment;
import com.xiaofan.magnifier.databinding.MfFragmentCameraBinding;

import java.io.IOException;

/**
 * Live preview of the back camera (the front one when the argument "front" is true) with a zoom
 * control over the camera's whole zoom range.
 */
public final class CameraFragment extends BindingFragment<MfFragmentCameraBinding>
        implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Open only between openCamera and onPause; null otherwise, which also makes zoom changes do
     * nothing.
     */
    private Camera camera;
    /**
     * Null until surfaceCreated and again after surfaceDestroyed, so startPreview waits for a live
     * surface.
     */
    private SurfaceHolder surface;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().surface.getHolder().addCallback(this);
        getBinding().zoom.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // Request code 1 is not checked in onRequestPermissionsResult, which handles every
            // result the same way.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the camera only if the fragment is still resumed. If onResume also runs after the
        // dialog closes, openCamera skips its loop because camera is no longer null, so the camera
        // is not opened twice.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && isResumed()) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // Released on every pause so the device is free while the screen is hidden; clearing
            // the field lets the next onResume open it again.
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        // Front only when the "front" argument is true; no arguments, or false, selects the back
        // camera.
        int facing = getArguments() != null && getArguments().getBoolean("front")
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The camera == null test stops the loop at the first camera that matches, and skips it
        // entirely when one is already open.
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                camera = Camera.open(id);
                startPreview();
            }
        }
    }

    private void startPreview() {
        if (camera != null && surface != null) {
            try {
                camera.setPreviewDisplay(surface);
                camera.startPreview();
            } catch (IOException e) {
                Log.w("CameraFragment", "preview failed", e);
            }
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surface = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                // Multiplies before dividing so integer division does not collapse the result to
                // zero: progress 50 of a seek bar max of 100 with a max zoom of 30 gives 50 * 30 /
                // 100 = 15, and full progress gives the max zoom.
                parameters.setZoom(progress * parameters.getMaxZoom() / seekBar.getMax());
                camera.setParameters(parameters);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
