// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// Its callbacks arrive on the main looper, so the stand-in posts them there.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandInThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
