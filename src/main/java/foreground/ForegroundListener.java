/*
 * Callbacks that Foreground invokes when its started-activity count leaves zero and returns to
 * zero.
 */
package foreground;

public interface ForegroundListener {
    void onBecameForeground();

    void onBecameBackground();
}
