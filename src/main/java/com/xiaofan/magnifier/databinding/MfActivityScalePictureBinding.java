// View binding of layout/mf_activity_scale_picture.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the picture scaling layout: a LinearLayout root holding the pick button, the scale
 * seek bar and the image view.
 */
public final class MfActivityScalePictureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnPick;
    public final SeekBar seekScale;
    public final ImageView ivPicture;

    private MfActivityScalePictureBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each view is looked up once by id; findViewById returns null if the layout lacks that
        // id, and the error only shows on first use.
        btnPick = rootView.findViewById(R.id.btnPick);
        seekScale = rootView.findViewById(R.id.seekScale);
        ivPicture = rootView.findViewById(R.id.ivPicture);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MfActivityScalePictureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Keeps the static inflate(LayoutInflater, ViewGroup) form that BindingActivity.inflate
        // looks up by reflection; the root must be a LinearLayout.
        return new MfActivityScalePictureBinding((LinearLayout) inflater.inflate(R.layout.mf_activity_scale_picture, parent, false));
    }
}
