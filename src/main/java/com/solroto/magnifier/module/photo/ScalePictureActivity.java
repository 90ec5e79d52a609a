/*
 * Lets the user pick an image with the system content picker and shows it decoded in an ImageView.
 * The seek bar maps its position to a scale factor and applies it to the view, so zooming changes
 * how the view is drawn and leaves the bitmap unchanged.
 */
package com.solroto.magnifier.module.photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;

import app.junk.CleanUtils;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivityScalePictureBinding;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture that the user chooses and zooms it from 1x to 4x.
 */
public class ScalePictureActivity extends BindingActivity<MfActivityScalePictureBinding> {
    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private static final int PICK_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().btnPick.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE));
        getBinding().seekScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float cast keeps progress / max from integer division, which would give 0
                // for every position below the end; the fraction runs from 0 at the start to 1 at
                // the maximum.
                float scale = CleanUtils.lerp(1f, 4f, progress / (float) seekBar.getMax());
                // Scales the view on both axes around its pivot, by default its center, so the
                // picture grows in place.
                getBinding().ivPicture.setScaleX(scale);
                getBinding().ivPicture.setScaleY(scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, another request code, or a result with no content URI.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream even when decoding fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data it cannot decode, which leaves the ImageView
                // empty.
                getBinding().ivPicture.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Log.w("ScalePictureActivity", "cannot read the picture", e);
            }
        }
    }
}
