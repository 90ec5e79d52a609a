// View binding of layout/mf_fragment_main.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the home layout: a LinearLayout root, a LinearLayout personal group, five
 * ConstraintLayout tool groups and one FrameLayout slot named adContainer.
 */
public final class MfFragmentMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout groupPersonal;
    public final ConstraintLayout groupZoom;
    public final ConstraintLayout groupPicScale;
    public final ConstraintLayout groupFlashlight;
    /**
     * These groups are ConstraintLayouts, the parameter type that TrashCleanClick and
     * KillVirusClick take, so either handler can receive one of these views.
     */
    public final ConstraintLayout groupTrashClean;
    public final ConstraintLayout groupKillVirus;
    public final FrameLayout adContainer;

    private MfFragmentMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Looked up once by id; a missing id leaves the field null until it is used.
        groupPersonal = rootView.findViewById(R.id.groupPersonal);
        groupZoom = rootView.findViewById(R.id.groupZoom);
        groupPicScale = rootView.findViewById(R.id.groupPicScale);
        groupFlashlight = rootView.findViewById(R.id.groupFlashlight);
        groupTrashClean = rootView.findViewById(R.id.groupTrashClean);
        groupKillVirus = rootView.findViewById(R.id.groupKillVirus);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MfFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Reached through BindingActivity.inflate by reflection, so the name and parameter types
        // must stay; the root must be a LinearLayout.
        return new MfFragmentMainBinding((LinearLayout) inflater.inflate(R.layout.mf_fragment_main, parent, false));
    }
}
