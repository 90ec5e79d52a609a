// View binding of layout/mf_activity_sos.xml.
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the SOS layout: a LinearLayout root with the title text, styled by SosActivity, and
 * the start/stop button.
 */
public final class MfActivitySosBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final Button btnSos;

    private MfActivitySosBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Looked up once by id; a missing id leaves the field null.
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnSos = rootView.findViewById(R.id.btnSos);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MfActivitySosBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Keeps the reflective inflate signature; the root must be a LinearLayout for the cast to
        // succeed.
        return new MfActivitySosBinding((LinearLayout) inflater.inflate(R.layout.mf_activity_sos, parent, false));
    }
}
