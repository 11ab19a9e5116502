package app.ads

import android.app.Activity
import android.content.Context
import app.R
import app.prefs.AppPreferences
import solrelia.InternetController

/**
 * Preloads the native ad a coming screen will show: the ad is kept under its key in
 * AdSessionState.queue, where that screen's initSingleIdNativeAd finds it.
 */
class SingleNativeRequestConfig(
    private val pref: AppPreferences,
    private val internetController: InternetController,
    private val consentManager: ConsentManager
) {
    fun load(activity: Activity, enabled: Boolean, key: String) {
        if (enabled) loadNative(activity, R.string.google_ads_native, key)
    }

    fun loadNative(context: Context, adUnitResId: Int, key: String) {
        val queue = AdSessionState.getQueue()
        val holder = queue.firstOrNull { it.key == key }
            ?: AdHolder(NativeAdLoader(pref, internetController, consentManager), key).also { queue.add(it) }
        holder.loader.preload(context, context.getString(adUnitResId))
    }
}
