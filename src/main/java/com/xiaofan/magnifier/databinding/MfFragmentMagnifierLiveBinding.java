// View binding of layout/mf_fragment_magnifier_live.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the live tools layout: a LinearLayout root with four TextViews for picture scaling,
 * torch, SOS and mirror actions, plus two separate FrameLayout slots named adContainer and
 * adContainer2.
 */
public final class MfFragmentMagnifierLiveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLivePicScale;
    public final TextView tvLiveTorch;
    public final TextView tvLiveSos;
    public final TextView tvLiveMirror;
    public final FrameLayout adContainer;
    public final FrameLayout adContainer2;

    private MfFragmentMagnifierLiveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Every view is looked up once in this constructor; findViewById returns null for an id
        // the layout lacks.
        tvLivePicScale = rootView.findViewById(R.id.tvLivePicScale);
        tvLiveTorch = rootView.findViewById(R.id.tvLiveTorch);
        tvLiveSos = rootView.findViewById(R.id.tvLiveSos);
        tvLiveMirror = rootView.findViewById(R.id.tvLiveMirror);
        adContainer = rootView.findViewById(R.id.adContainer);
        adContainer2 = rootView.findViewById(R.id.adContainer2);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MfFragmentMagnifierLiveBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Called by BindingActivity.inflate through reflection, so its name and parameters must
        // stay as they are; the root must be a LinearLayout.
        return new MfFragmentMagnifierLiveBinding((LinearLayout) inflater.inflate(R.layout.mf_fragment_magnifier_live, parent, false));
    }
}
