/*
 * Adapts a Kotlin Boolean callback to AdCloseListener for the InterstitialAdManager path, passing
 * onAdClosed's result straight through; the other two events do nothing.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SplashResultForwarder implements AdCloseListener {

    public final Function1<? super Boolean, Unit> callback;

    public SplashResultForwarder(Function1<? super Boolean, Unit> callback) {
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
