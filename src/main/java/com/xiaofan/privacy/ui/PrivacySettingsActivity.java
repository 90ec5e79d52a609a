package com.xiaofan.privacy.ui;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.privacy.databinding.PrivacyActivitySettingsBinding;

/**
 * Shows the privacy policy and the user agreement.
 */
public final class PrivacySettingsActivity extends BindingActivity<PrivacyActivitySettingsBinding> {}
