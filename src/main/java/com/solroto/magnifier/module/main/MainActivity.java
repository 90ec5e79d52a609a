/*
 * Launcher activity that holds a single fragment slot and three tab buttons. Each tab replaces the
 * slot with a fresh page, and the home page is shown first.
 */
package com.solroto.magnifier.module.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.mine.master.R;

import com.solroto.magnifier.module.live.MagnifierLiveFragment;

/**
 * Launcher screen: the home page first, and a row of tabs for the home, V2 home and tools pages.
 */
public final class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_activity_main);
        // Each tap builds a new fragment and replaces the current one, so the previous page's
        // state is not kept.
        findViewById(R.id.tab_home).setOnClickListener(v -> show(new MagnifierMainFragment()));
        findViewById(R.id.tab_home_v2).setOnClickListener(v -> show(new MagnifierMainV2Fragment()));
        findViewById(R.id.tab_tools).setOnClickListener(v -> show(new MagnifierLiveFragment()));
        // Only on first creation; after recreation the fragment manager restores whichever page
        // was showing.
        if (savedInstanceState == null) {
            show(new MagnifierMainFragment());
        }
    }

    private void show(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commit();
    }
}
