// View binding of layout/mf_fragment_magnigfier_main_v2.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

import com.aries.ui.view.radius.RadiusTextView;

/**
 * Binding for the V2 home layout: a LinearLayout root with a personal text, a RadiusTextView from
 * the radius view library, two FrameLayout action areas and one FrameLayout slot named
 * adContainer.
 */
public final class MfFragmentMagnigfierMainV2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPersonal;
    public final RadiusTextView tvScale;
    public final FrameLayout actionScale;
    public final FrameLayout actionTorch;
    public final FrameLayout adContainer;

    private MfFragmentMagnigfierMainV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        tvPersonal = rootView.findViewById(R.id.tvPersonal);
        // tvScale is declared as RadiusTextView, so the layout's view with this id must be that
        // type or later use fails with a ClassCastException.
        tvScale = rootView.findViewById(R.id.tvScale);
        actionScale = rootView.findViewById(R.id.actionScale);
        actionTorch = rootView.findViewById(R.id.actionTorch);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MfFragmentMagnigfierMainV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Keeps the reflective inflate signature that BindingFragment depends on; the root must be
        // a LinearLayout.
        return new MfFragmentMagnigfierMainV2Binding((LinearLayout) inflater.inflate(R.layout.mf_fragment_magnigfier_main_v2, parent, false));
    }
}
