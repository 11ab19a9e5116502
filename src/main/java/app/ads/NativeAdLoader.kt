/*
 * Holds at most one native ad, which is either being requested or held in the slot. preload starts
 * an AdLoader request only when the slot is empty and no request is running, and its callbacks
 * clear the loading flag and then tell the listener. take is the common path of show and load: it
 * hands out the held ad, empties the slot and can start the next request. destroy drops the
 * listener and the held ad.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import app.R
import app.prefs.AppPreferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import solrelia.InternetController

/**
 * Loads and holds one native ad for an ad key. preload fills the holder; show hands the held ad
 * to a screen (rendered into its frame) and load hands it over without rendering. When nothing is
 * held they start a load, and the listener hears onSuccess (ask again) or onFailure.
 */
class NativeAdLoader(
    private val pref: AppPreferences,
    private val internetController: InternetController,
    private val consentManager: ConsentManager
) {
    /**
     * There is a single listener: setListener replaces the previous one and destroy clears it.
     */
    private var listener: AdListener? = null
    private var nativeAd: NativeAd? = null
    /**
     * Set while a request is running, so a second preload call does not start a duplicate request.
     */
    private var loading = false
    /**
     * Stored by preload so that take requests again with the same unit. Before preload has run it
     * is null, and the default native unit string is used.
     */
    private var adUnitId: String? = null
    val controller = AdController()

    fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    fun isAdLoaded(): Boolean = nativeAd != null

    fun preload(context: Context, adUnitId: String = context.getString(R.string.google_ads_native)) {
        this.adUnitId = adUnitId
        // The unit is stored before this check, so a later reload still uses it even when this
        // call returns early.
        if (nativeAd != null || loading) return
        // For a premium user, with no connection or without ad consent, onFailure is sent at once.
        // No request is made and loading stays false.
        if (pref.isAppPurchase() || !internetController.isConnected() || !consentManager.canRequestAds()) {
            listener?.onFailure()
            return
        }
        loading = true
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                loading = false
                nativeAd = ad
                listener?.onSuccess()
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                    // The AdController's listener hears the error before the screen's listener
                    // hears onFailure.
                    controller.adListener.onAdFailedToLoad(error)
                    listener?.onFailure()
                }

                override fun onAdImpression() = controller.adListener.onAdImpression()

                override fun onAdClicked() = controller.adListener.onAdClicked()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * There are three outcomes. When the ad is disabled or the user is premium, it returns null
     * and sends onFailure. When nothing is held, it returns null and starts a request, and
     * onSuccess later means the caller should ask again. Otherwise it returns the held ad.
     */
    private fun take(activity: Activity, enabled: Boolean, adType: AdType, reload: Boolean): NativeAd? {
        if (!enabled || pref.isAppPurchase()) {
            listener?.onFailure()
            return null
        }
        val ad = nativeAd
        if (ad == null) {
            preload(activity, adUnitId ?: activity.getString(R.string.google_ads_native))
            return null
        }
        // The slot is emptied before the ad is returned, so each ad is handed out once and a
        // second call without a new load gets null.
        nativeAd = null
        controller.setAdType(adType.name)
        // With reload true the next ad starts loading at once, so a later call may find one
        // already held.
        if (reload) preload(activity, adUnitId ?: activity.getString(R.string.google_ads_native))
        return ad
    }

    fun show(
        activity: Activity,
        enabled: Boolean,
        frame: LinearLayout,
        adType: AdType,
        key: String,
        reload: Boolean,
        onLoaded: (NativeAd, AdController?) -> Unit
    ) {
        val ad = take(activity, enabled, adType, reload) ?: return
        // Only show renders the ad into the frame before the callback; load skips this step.
        ads.populateNativeAd(activity, frame, ad, adType, pref)
        onLoaded(ad, controller)
    }

    fun load(
        activity: Activity,
        enabled: Boolean,
        frame: LinearLayout,
        adType: AdType,
        key: String,
        reload: Boolean = false,
        onLoaded: (NativeAd, AdController?) -> Unit
    ) {
        val ad = take(activity, enabled, adType, reload) ?: return
        onLoaded(ad, controller)
    }

    fun destroy() {
        listener = null
        // Only the ad still in the slot is destroyed; an ad already handed out is not touched
        // here.
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * For example, mask 32 with reload true loads without starting a reload, and mask 0 keeps
     * reload as passed.
     */
    companion object {
        /** load with its defaults, for Java callers: bit 5 of mask leaves reload false. */
        @JvmStatic
        fun load(
            loader: NativeAdLoader, activity: Activity, enabled: Boolean, frame: LinearLayout, adType: AdType,
            key: String, reload: Boolean, onLoaded: (NativeAd, AdController?) -> Unit, mask: Int, marker: Any?
        ) = loader.load(activity, enabled, frame, adType, key, if (mask and 32 != 0) false else reload, onLoaded)
    }
}
