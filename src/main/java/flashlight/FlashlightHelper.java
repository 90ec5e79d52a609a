/*
 * Singleton that turns the torch on or off through the camera2 CameraManager and remembers the
 * last state it set. setTorch uses the first camera id whose characteristics report a flash, and
 * isOn and toggle read the remembered state.
 */
package flashlight;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Switches the torch of the first camera that has a flash.
 */
public final class FlashlightHelper {
    public static final FlashlightHelper INSTANCE = new FlashlightHelper();

    /**
     * Reflects only the last successful setTorch call, not torch changes made elsewhere on the
     * device.
     */
    private boolean on;

    private FlashlightHelper() {}

    public boolean isOn() {
        return on;
    }

    public void toggle(Context context) {
        // Depends on on, so a torch switched by another app can make this call request the state
        // it already has.
        setTorch(context, !on);
    }

    public void setTorch(Context context, boolean enabled) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                // FLASH_INFO_AVAILABLE may be null; Boolean.TRUE.equals treats null as no flash.
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, enabled);
                    // Updated only after setTorchMode returns without throwing. If no camera has a
                    // flash, nothing changes and no error is reported.
                    on = enabled;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.w("FlashlightHelper", "torch unavailable", e);
        }
    }
}
