// Stand-in for the QR scanner's inactivity timer (zxing's Android sample, not served).
package com.lannero.zddzn.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanning screen after five minutes without a decode while it is in front. */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finisher = activity::finish;
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finisher);
    }

    /**
     * Unlike zxing's timer, this registers no battery receiver, so the countdown also runs while
     * the device charges.
     */
    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
