// View binding of layout/privacy_activity_settings.xml.
package com.xiaofan.privacy.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import cn.mine.master.R;

/**
 * Binding for the privacy settings layout; it exposes only its ScrollView root, with no child
 * fields.
 */
public final class PrivacyActivitySettingsBinding implements ViewBinding {
    private final ScrollView rootView;

    private PrivacyActivitySettingsBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PrivacyActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Keeps the reflective inflate signature; the layout's root must be a ScrollView for the
        // cast to succeed.
        return new PrivacyActivitySettingsBinding((ScrollView) inflater.inflate(R.layout.privacy_activity_settings, parent, false));
    }
}
