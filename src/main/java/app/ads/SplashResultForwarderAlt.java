/*
 * Adapts a Kotlin Boolean callback to AdCloseListener for the per-key controller path, forwarding
 * onAdClosed's result unchanged and ignoring dismissal and completion events.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SplashResultForwarderAlt implements AdCloseListener {

    public final Function1<? super Boolean, Unit> callback;

    public SplashResultForwarderAlt(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed(boolean result) {
        callback.invoke(result);
    }

    @Override
    public void onCompletionChanged(boolean isAppCompletion) {
        AdCloseListener.AdCloseListenerDefaults.onCompletionChanged(this, isAppCompletion);
    }

    @Override
    public void onAdDismissed() {
    }
}
