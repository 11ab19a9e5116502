/*
 * The four banner events: released, failed to load, loaded and shown.
 */
package app.ads

import com.google.android.gms.ads.AdView

/** Hears BannerAdController. */
interface BannerListener {
    fun onReleased()

    fun onAdFailed()

    fun onAdLoaded()

    fun onAdShown(adView: AdView?)
}
