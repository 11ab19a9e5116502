package ads

import android.app.Activity
import app.ads.AdCloseListener
import app.ads.InterstitialAdManager

/**
 * The splash's name for InterstitialAdManager: the same timed load and show, reported through an
 * AdCallback.
 */
class InterstitialSplashController(private val manager: InterstitialAdManager) {

    private fun AdCallback.asCloseListener() = object : AdCloseListener {
        override fun onAdClosed(adShown: Boolean) = onComplete(adShown)

        override fun onCompletionChanged(isAppCompletion: Boolean) {
        }

        override fun onAdDismissed() = onAdShown(true)
    }

    fun reset() = manager.reset()

    fun loadAd(activity: Activity, enabled: Boolean, callback: AdCallback) =
        manager.requestAd(activity, enabled, callback.asCloseListener())

    fun showAd(activity: Activity, enabled: Boolean, callback: AdCallback) =
        manager.showIfEligible(activity, enabled, callback.asCloseListener())

    /** A splash left while its ad loads shows the ad when it comes back (see onResume). */
    fun onPause() = manager.markPendingShow()

    fun onResume(activity: Activity, enabled: Boolean) = manager.onResume(activity, enabled)
}
