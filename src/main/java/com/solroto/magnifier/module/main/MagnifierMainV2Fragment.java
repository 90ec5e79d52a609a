/*
 * Drives an alternate home screen that draws under transparent system bars with light status icons
 * and wires four tap targets: privacy settings, the camera magnifier, picture scaling and the
 * flashlight. Unlike MagnifierMainFragment, it logs no Analytics events. Its picture action opens
 * ScalePicV2Activity rather than ScalePictureActivity. One ad slot is loaded after the handlers
 * are set.
 */
package com.solroto.magnifier.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import cn.mine.master.R;

import com.aries.ui.view.radius.RadiusTextView;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.xiaofan.magnifier.databinding.MfFragmentMagnigfierMainV2Binding;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import flashlight.FlashlightHelper;

import hook.FragmentHooks;

import util.CoroutineUtils;

import ad.AdLoader;

public final class MagnifierMainV2Fragment extends BindingFragment<MfFragmentMagnigfierMainV2Binding> {
    @Override
    public void initImmersionBar(@Nullable ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // Passing false fixes light status-bar icons here, instead of reading the shade from a
            // resource as the live screen does.
            immersionBar.statusBarDarkFont(false, 0.2f);
            // Make both bars transparent before applying the bar settings
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            // init() runs after the colour fields and fitsSystemWindows are set, so it applies
            // those values rather than defaults.
            immersionBar.init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three launches build the Intent against the host activity and attach an empty
        // bundle, so no target screen receives extras.
        CoroutineUtils.onClick(getBinding().tvPersonal, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), PrivacySettingsActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        // tvScale and actionScale lead to different screens: the text opens the live camera
        // magnifier, while the frame opens picture scaling.
        CoroutineUtils.onClick(getBinding().tvScale, new Function1<RadiusTextView, Unit>() {
            @Override
            public Unit invoke(RadiusTextView it) {
                MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), CameraActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().actionScale, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout it) {
                MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), ScalePicV2Activity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().actionTorch, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout it) {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // tap arrives.
                FlashlightHelper.INSTANCE.toggle(requireContext());
                return Unit.INSTANCE;
            }
        });

        // This is the same ad string id as the original home screen, so both home variants request
        // the same slot.
        AdLoader.load(getBinding().adContainer, R.string.ad_magnifier_home);
    }
}
