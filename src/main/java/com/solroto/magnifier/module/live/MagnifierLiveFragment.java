/*
 * Builds the live magnifier tools screen. It lays the content under transparent, non-fitting
 * system bars whose status icon shade comes from a boolean resource, then wires four clickable
 * labels and fills two ad containers. Three labels open activities through FragmentHooks with a
 * bundle from BundleKt.bundleOf, and one toggles the flashlight. The SOS launch is the only one
 * that passes extras, and both of them are read from resources when the label is tapped.
 */
package com.solroto.magnifier.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import cn.mine.master.R;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.sos.SosActivity;
import com.xiaofan.magnifier.databinding.MfFragmentMagnifierLiveBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import flashlight.FlashlightHelper;

import hook.FragmentHooks;

import util.CoroutineUtils;

import ad.AdLoader;

public final class MagnifierLiveFragment extends BindingFragment<MfFragmentMagnifierLiveBinding> {

    @Override
    public void initImmersionBar(@Nullable ImmersionBar immersionBar) {
        // Nothing is configured when no bar object is passed in.
        if (immersionBar != null) {
            // The resource picks dark icons (true) or light ones (false), so resource qualifiers
            // can change the shade without code changes.
            boolean isBlackIcon = requireContext().getResources()
                    .getBoolean(R.bool.live_status_bar_dark);
            immersionBar.statusBarDarkFont(isBlackIcon, 0.2f);
            // Make both bars transparent before applying the bar settings
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            // With fitsSystemWindows off, the layout draws under the transparent bars instead of
            // being padded clear of them.
            immersionBar.fitsSystemWindows(false);
            // init() is called last, after every parameter is set, so the call applies the
            // configuration built above.
            immersionBar.init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each handler is a Kotlin Function1 that runs on tap; invoke must return Unit.INSTANCE
        // because Kotlin function types called from Java expect a value.
        CoroutineUtils.onClick(getBinding().tvLivePicScale, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                // The bundle is empty, so the target screen opens without extras.
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), ScalePicV2Activity.class);
                intent.putExtras(BundleKt.bundleOf());
                // The third argument is null, so the launch carries no activity options.
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().tvLiveTorch, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                // Each tap asks the shared helper to flip the light; requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                FlashlightHelper.INSTANCE.toggle(requireContext());
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().tvLiveSos, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                // The pairs become the SOS extras: key isBlack holds a boolean resource and
                // bgColor an int colour resource, both resolved at tap time.
                Pair[] pairs = new Pair[]{
                        new Pair<>("isBlack", getResources().getBoolean(R.bool.sos_title_is_black)),
                        new Pair<>("bgColor", getResources().getColor(R.color.SOS_title_bar))
                };
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), SosActivity.class);
                intent.putExtras(BundleKt.bundleOf(pairs));
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        CoroutineUtils.onClick(getBinding().tvLiveMirror, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                Intent intent = new Intent(FragmentHooks.getActivity(fragment), MirrorActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentHooks.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }
        });

        // Two separate ad containers are filled, each keyed by its own string resource id.
        AdLoader.load(getBinding().adContainer, R.string.ad_magnifier_tool);

        AdLoader.load(getBinding().adContainer2, R.string.ad_magnifier_opt);
    }
}
