/*
 * Drives the main activity through its home, second home and tools pages under Robolectric,
 * clicking each shortcut and checking which screen it starts, whether the torch flips, which ad
 * placeholder fills each slot, and which analytics events and status bar styles result. Before
 * each test a fresh MainActivity is set up and a camera with a flash is registered. Helpers switch
 * tabs by clicking and running the main looper, then read the intents the activity shadow has
 * queued.
 */
package com.solroto.magnifier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import analytics.Analytics;
import base.AppContext;
import cn.mine.master.R;
import flashlight.FlashlightHelper;

import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.live.MagnifierLiveFragment;
import com.solroto.magnifier.module.main.MagnifierMainFragment;
import com.solroto.magnifier.module.main.MagnifierMainV2Fragment;
import com.solroto.magnifier.module.main.MainActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.solroto.magnifier.module.sos.SosActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its three pages and each of their shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Kept so tests can drive the lifecycle, such as pausing to end page timing.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CameraManager cameras;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        cameras = activity.getSystemService(CameraManager.class);
        // Registers camera 0 with a flash so torch shortcuts have a device whose torch mode the
        // camera shadow records.
        addTorch(cameras);
    }

    /**
     * Package-private so ScreensTest reuses it; setting FLASH_INFO_AVAILABLE to true marks camera
     * 0 as having a flash unit.
     */
    static void addTorch(CameraManager cameras) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);
    }

    /**
     * The click queues a fragment change; idling the main looper runs it, so main_container holds
     * the new page and not the old one.
     */
    private Fragment showTab(int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Returns the next intent the activity started and removes it from the shadow's queue, or null
     * when the click started nothing, as killVirus checks.
     */
    private Intent click(View shortcut) {
        shortcut.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(View shortcut, Class<?> screen) {
        // Compares class names because the intent names its target only as a component.
        assertEquals(screen.getName(), click(shortcut).getComponent().getClassName());
    }

    /**
     * The expected torch mode is the opposite of the state read just before the click, so the
     * check holds whether the torch starts on or off.
     */
    private void assertTorchFlips(View shortcut) {
        boolean before = FlashlightHelper.INSTANCE.isOn();
        shortcut.performClick();
        assertEquals(!before, shadowOf(cameras).getTorchMode("0"));
    }

    /**
     * Matches the placeholder the ad loader puts as the container's first child: the prefix, a
     * space, then the ad id string.
     */
    private static void assertAd(String adId, FrameLayout container) {
        assertEquals("广告 " + adId, ((TextView) container.getChildAt(0)).getText());
    }

    /**
     * True when the light status bar flag is set, which makes the status bar icons dark.
     */
    private boolean darkStatusIcons() {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void homePage() {
        assertNotNull(AppContext.getContext());
        MagnifierMainFragment home = (MagnifierMainFragment) showTab(R.id.tab_home);
        assertTrue(Analytics.INSTANCE.events.contains("home_show"));
        // Pausing ends page timing and stores a duration under the page's time key; resuming
        // returns the page to the state the shortcut clicks need.
        controller.pause();
        assertTrue(Analytics.INSTANCE.pageTimes.containsKey("home_time_view_page"));
        controller.resume();
        assertAd("magnifier_home", home.getBinding().adContainer);

        assertOpens(home.getBinding().groupPersonal, PrivacySettingsActivity.class);
        assertOpens(home.getBinding().groupZoom, CameraActivity.class);
        assertOpens(home.getBinding().groupPicScale, ScalePictureActivity.class);
        assertTorchFlips(home.getBinding().groupFlashlight);
        // Each shortcut click above logs its own event.
        assertTrue(Analytics.INSTANCE.events.containsAll(List.of("home_big", "home_picture_big", "home_flashlight")));
    }

    @Test
    public void trashClean() throws Exception {
        MagnifierMainFragment home = (MagnifierMainFragment) showTab(R.id.tab_home);
        File junk = new File(activity.getCacheDir(), "junk.tmp");
        // A 1000-byte cache file is expected to be found, shown as 1000B and deleted; a second
        // click finds nothing and shows 0.00B.
        Files.write(junk.toPath(), new byte[1000]);
        home.getBinding().groupTrashClean.performClick();
        assertEquals("垃圾清理：1000B", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        home.getBinding().groupTrashClean.performClick();
        assertEquals("垃圾清理：0.00B", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void killVirus() {
        MagnifierMainFragment home = (MagnifierMainFragment) showTab(R.id.tab_home);
        // With no matching package installed, the click starts nothing and the toast counts 0.
        assertNull(click(home.getBinding().groupKillVirus));
        assertEquals("病毒查杀：0", ShadowToast.getTextOfLatestToast());

        // Installing this package is expected to raise the count to 1 and start an uninstall
        // request for it, an ACTION_DELETE intent with a package: URI.
        PackageInfo virus = new PackageInfo();
        virus.packageName = "com.trojan.fake.cleaner";
        shadowOf(activity.getPackageManager()).installPackage(virus);
        Intent uninstall = click(home.getBinding().groupKillVirus);
        assertEquals("病毒查杀：1", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.trojan.fake.cleaner", uninstall.getDataString());
    }

    @Test
    public void homeV2Page() {
        MagnifierMainV2Fragment page = (MagnifierMainV2Fragment) showTab(R.id.tab_home_v2);
        // This page expects a transparent status bar, color 0, with the light status bar flag
        // cleared.
        assertFalse(darkStatusIcons());
        assertEquals(0, activity.getWindow().getStatusBarColor());
        assertAd("magnifier_home", page.getBinding().adContainer);

        assertOpens(page.getBinding().tvPersonal, PrivacySettingsActivity.class);
        assertOpens(page.getBinding().tvScale, CameraActivity.class);
        assertOpens(page.getBinding().actionScale, ScalePicV2Activity.class);
        assertTorchFlips(page.getBinding().actionTorch);
    }

    @Test
    public void toolsPage() {
        MagnifierLiveFragment page = (MagnifierLiveFragment) showTab(R.id.tab_tools);
        // Whether icons are dark follows the live_status_bar_dark resource, so the test reads it
        // instead of fixing a value.
        assertEquals(activity.getResources().getBoolean(R.bool.live_status_bar_dark), darkStatusIcons());
        assertAd("magnifier_tool", page.getBinding().adContainer);
        // This page fills two slots with different ad ids.
        assertAd("magnifier_opt", page.getBinding().adContainer2);

        assertOpens(page.getBinding().tvLivePicScale, ScalePicV2Activity.class);
        assertOpens(page.getBinding().tvLiveMirror, MirrorActivity.class);
        assertTorchFlips(page.getBinding().tvLiveTorch);
        Intent sos = click(page.getBinding().tvLiveSos);
        assertEquals(SosActivity.class.getName(), sos.getComponent().getClassName());
        // The default true makes this fail if the extra is missing, so the page must pass isBlack
        // false itself.
        assertFalse(sos.getBooleanExtra("isBlack", true));
        // The background color passed on is the resolved SOS_title_bar color.
        assertEquals(activity.getColor(R.color.SOS_title_bar), sos.getIntExtra("bgColor", 0));
    }
}
