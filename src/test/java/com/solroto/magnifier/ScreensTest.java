/*
 * Opens the screens the pages reach, mirror, camera zoom, picture scaling, SOS flashing and
 * privacy settings, each built directly by Robolectric instead of through the main activity. The
 * camera test seeds ShadowCamera with a back and a front camera and reads the fragment's private
 * camera by reflection. The SOS test samples the torch once per 250 ms step of the main looper,
 * and the privacy test reuses StartApp.texts to collect visible text.
 */
package com.solroto.magnifier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.mine.master.R;

import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.camera.CameraFragment;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.solroto.magnifier.module.sos.SosActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/** The screens that the pages open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both camera screens host a CameraFragment in R.id.container.
     */
    private static CameraFragment cameraFragment(FragmentActivity activity) {
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the fragment's private camera field, which stays null until a camera is opened.
     */
    private static Camera cameraOf(FragmentActivity activity) throws Exception {
        Field field = CameraFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(cameraFragment(activity));
    }

    @Test
    public void cameraAndMirror() throws Exception {
        // Ids 0 and 1 get facing 0 and 1, so each id equals its facing constant and
        // getLastOpenedCameraId can be compared with those constants.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        // Opens the back camera once to give it zoom support with maximum 30, then releases it;
        // the camera screen below is expected to see these parameters.
        Camera device = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera.Parameters parameters = device.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        device.setParameters(parameters);
        device.release();

        MirrorActivity mirror = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        // Before permission the mirror only asks for CAMERA and holds no camera.
        ShadowActivity.PermissionsRequest request = shadowOf(mirror).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertNull(cameraOf(mirror));
        // Permission is granted to the application and reported as granted (0 is
        // PERMISSION_GRANTED), after which the front camera opens; the grant also lets
        // CameraActivity open the back camera at setup below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        mirror.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        Camera camera = cameraOf(controller.get());
        CameraFragment fragment = cameraFragment(controller.get());
        // The fake holder never creates a surface itself, so each registered callback's
        // surfaceCreated is called by hand; preview is expected to start only then.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(fragment.getBinding().surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera).isPreviewing());
        // Progress 50 is expected to give zoom 15, half of max-zoom 30.
        fragment.getBinding().zoom.setProgress(50);
        assertEquals(15, camera.getParameters().getZoom());
        // Pausing is expected to release the camera, and recreating to keep the zoom bar at 50 in
        // the new activity instance.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.recreate();
        assertEquals(50, cameraFragment(controller.get()).getBinding().zoom.getProgress());
    }

    @Test
    public void scalePicture() throws Exception {
        ScalePictureActivity activity = Robolectric.buildActivity(ScalePictureActivity.class).setup().get();
        activity.getBinding().btnPick.performClick();
        // The pick button starts a content picker for any image type and waits for its result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled result with no data leaves no bitmap in the view.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(activity.getBinding().ivPicture.getDrawable() instanceof BitmapDrawable);

        File png = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 3 x 2 PNG is written so the result URI points at a real file; width 3 shows the
            // picked image was decoded into the view.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(3, ((BitmapDrawable) activity.getBinding().ivPicture.getDrawable()).getBitmap().getWidth());
        // Progress 100 is expected to scale the picture by 4 on the x axis.
        activity.getBinding().seekScale.setProgress(100);
        assertEquals(4f, activity.getBinding().ivPicture.getScaleX(), 0.001f);
    }

    @Test
    public void sos() {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        AppTest.addTorch(cameras);
        // isBlack true and a blue bgColor are expected to give a blue title background with black
        // text.
        Intent intent = new Intent(app, SosActivity.class).putExtra("isBlack", true).putExtra("bgColor", Color.BLUE);
        SosActivity activity = Robolectric.buildActivity(SosActivity.class, intent).setup().get();
        TextView title = activity.getBinding().tvTitle;
        assertEquals(Color.BLUE, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(Color.BLACK, title.getCurrentTextColor());

        activity.getBinding().btnSos.performClick();
        StringBuilder signal = new StringBuilder();
        // Samples the torch, then advances the looper 250 ms, 34 times, so each character is one
        // 250 ms unit. The expected Morse S O S: S is three 1-unit flashes, O three 3-unit
        // flashes, with 1-unit gaps inside a letter, 3-unit gaps between letters and a 7-unit gap
        // after the last, 8 + 14 + 12 = 34 units.
        for (int unit = 0; unit < 34; unit++) {
            signal.append(shadowOf(cameras).getTorchMode("0") ? '1' : '0');
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertEquals("10101000" + "11101110111000" + "101010000000", signal.toString());
        // A second click is expected to stop the signal, leaving the torch off after 10 more
        // seconds.
        activity.getBinding().btnSos.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void privacySettings() {
        Activity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // Collects the text of every shown TextView; each of the four title and body strings must
        // be among them.
        List<String> texts = StartApp.texts(activity.getWindow().getDecorView(), null);
        for (int text : new int[]{R.string.privacy_policy_title, R.string.privacy_policy, R.string.user_agreement_title, R.string.user_agreement}) {
            assertTrue(texts.contains(activity.getString(text)));
        }
    }
}
