package ads

import app.ads.AdHolder
import app.ads.AdSessionState
import app.ads.InterstitialSingleModel

/** The session's ad caches, as AdSessionState holds them. */
object AdCache {
    /** Per-key interstitial controllers (InterstitialSingleModel: getController()). */
    @JvmStatic
    fun splashAdLoaders(): ArrayList<InterstitialSingleModel> = AdSessionState.getHistory()

    /** Per-key native loaders (AdHolder: getLoader()). */
    @JvmStatic
    fun nativeAdHolders(): ArrayList<AdHolder> = AdSessionState.getQueue()
}
