// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// Its callbacks arrive on the main looper, so the stand-in posts them there. setNoFill (a test's
// own call) makes every later load answer "no fill" (code 3) instead of an ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean noFill;

    private StandInThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    /** Posts the load's answer: loaded, or the no-fill error while setNoFill(true) holds. */
    public static void answer(Runnable loaded, AdLoadCallback<?> callback) {
        post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }
}
