/*
 * Runs an SOS torch signal from one button that starts and stops it. A self-rescheduling Runnable
 * on a main-thread Handler walks SIGNAL, turning the torch on at even steps and off at odd ones,
 * and waits each entry's units between steps. stop cancels it, restores the torch state saved at
 * start and resets the button text, and onPause calls stop.
 */
package com.solroto.magnifier.module.sos;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.mine.master.R;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivitySosBinding;

import flashlight.FlashlightHelper;

/**
 * Blinks the torch in the SOS pattern until stopped, under a title bar styled by the extras
 * "isBlack" and "bgColor".
 */
public final class SosActivity extends BindingActivity<MfActivitySosBinding> {
    /**
     * One signal unit in milliseconds; SIGNAL entries are multiples of it.
     */
    private static final long UNIT_MS = 250;
    /**
     * Torch on and off times in units, in turn: ··· ——— ··· with a gap of 1 between flashes, 3
     * between letters and 7 before repeating.
     */
    private static final int[] SIGNAL = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};

    /**
     * Bound to the main looper so blinks run on the UI thread, and stop removes them from this
     * same handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    /**
     * Torch state read at start and put back by stop.
     */
    private boolean torchBefore;
    /**
     * Index into SIGNAL; its parity decides on or off.
     */
    private int step;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            // Step 0 turns the torch on for 1 unit, 250 ms; step 5 keeps it off for 3 units, 750
            // ms; step 17 keeps it off for 7 units, 1750 ms, then the index wraps to 0. SIGNAL has
            // 18 entries, an even count, so parity stays aligned across repeats.
            FlashlightHelper.INSTANCE.setTorch(SosActivity.this, step % 2 == 0);
            handler.postDelayed(this, SIGNAL[step] * UNIT_MS);
            step = (step + 1) % SIGNAL.length;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to resource values when the launching intent carries no extras.
        boolean isBlack = getIntent().getBooleanExtra("isBlack", getResources().getBoolean(R.bool.sos_title_is_black));
        getBinding().tvTitle.setBackgroundColor(getIntent().getIntExtra("bgColor", getColor(R.color.SOS_title_bar)));
        getBinding().tvTitle.setTextColor(isBlack ? Color.BLACK : Color.WHITE);
        getBinding().btnSos.setOnClickListener(v -> {
            if (running) {
                stop();
            } else {
                // Read before the first blink changes the torch, so the user's own state is what
                // gets restored.
                torchBefore = FlashlightHelper.INSTANCE.isOn();
                running = true;
                step = 0;
                blink.run();
                getBinding().btnSos.setText(R.string.sos_stop);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause keeps the torch from blinking while the screen is hidden.
        if (running) {
            stop();
        }
    }

    private void stop() {
        // The pending blink is removed before the torch is restored, so no later step can override
        // the restored state.
        handler.removeCallbacks(blink);
        running = false;
        FlashlightHelper.INSTANCE.setTorch(this, torchBefore);
        getBinding().btnSos.setText(R.string.sos_start);
    }
}
