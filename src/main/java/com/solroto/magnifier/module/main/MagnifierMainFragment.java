/*
 * Drives the main home screen. It reports a show event and page timing to Analytics as the
 * fragment resumes and pauses, and it wires six tap targets on the bound layout. Four of them
 * either open a screen with an empty bundle through FragmentHooks or toggle the flashlight, and
 * three of those four log an Analytics event first. groupTrashClean and groupKillVirus take
 * prebuilt singleton handlers, and one ad slot is loaded.
 */
package com.solroto.magnifier.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import cn.mine.master.R;

import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.xiaofan.magnifier.databinding.MfFragmentMainBinding;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import flashlight.FlashlightHelper;

import hook.FragmentHooks;

import analytics.Analytics;
import util.CoroutineUtils;

import ad.AdLoader;

public final class MagnifierMainFragment extends BindingFragment<MfFragmentMainBinding> {
    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, so that each
        // resume-to-pause span is paired as one visit.
        Analytics.INSTANCE.onPageEnd("home_time_view_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, home_show is logged again each time the user returns
        // here, not only on first creation.
        Analytics.INSTANCE.onEvent("home_show");
        Analytics.INSTANCE.onPageStart("home_time_view_page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the only inline handler here that logs no Analytics event before it acts.
        CoroutineUtils.onClick(getBinding().groupPersonal, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout it) {
                MagnifierMainFragment fragment = MagnifierMainFragment.this;
                // The privacy settings screen receives an empty bundle.
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), PrivacySettingsActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().groupZoom, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout it) {
                // The event is logged before the launch, so it is recorded even if starting the
                // activity throws.
                Analytics.INSTANCE.onEvent("home_big");
                MagnifierMainFragment fragment = MagnifierMainFragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), CameraActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().groupPicScale, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout it) {
                Analytics.INSTANCE.onEvent("home_picture_big");
                MagnifierMainFragment fragment = MagnifierMainFragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), ScalePictureActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().groupFlashlight, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout it) {
                Analytics.INSTANCE.onEvent("home_flashlight");
                // requireContext throws if the fragment has been detached, so the toggle only runs
                // while it is attached.
                FlashlightHelper.INSTANCE.toggle(requireContext());
                return Unit.INSTANCE;
            }
        });
        // These two taps pass singleton handler objects instead of inline Function1 instances;
        // what they do lives in those objects, not in this fragment.
        CoroutineUtils.onClick(getBinding().groupTrashClean, TrashCleanClick.INSTANCE);
        CoroutineUtils.onClick(getBinding().groupKillVirus, KillVirusClick.INSTANCE);

        // This uses the ad_magnifier_home id, the same one the V2 home screen loads into its
        // container.
        AdLoader.load(getBinding().adContainer, R.string.ad_magnifier_home);
    }
}
