/*
 * Loads one AdMob banner at a time and later moves it into a frame, reporting load, failure and
 * show events to a single listener. showBanner only places a banner that has already loaded;
 * without one it starts a load and returns, so callers show again after onAdLoaded. canLoad blocks
 * a second request while one is pending, and adView holds a loaded banner until it is placed.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ads.getAdaptiveBannerSize
import app.ads.BannerListener
import app.ads.ConsentManager
import app.prefs.AppPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import solrelia.InternetController

class BannerAdController(
    private val googleMobileAdsConsentManager: ConsentManager,
    private val internetController: InternetController,
    private val pref: AppPreferences
) {

    private var adView: AdView? = null
    private var listener : BannerListener? = null

    /**
     * The replaced listener gets onReleased before the new one is stored.
     */
    fun setListener(listener : BannerListener?){
        this.listener?.onReleased()
        this.listener = listener
    }

    private var bannerSize: AdSize? = null
    /**
     * Wraps to 0 on reaching the array size, so with one id every request uses index 0.
     */
    private var adUnitIndex = 0
    private val adUnitIds = intArrayOf(
        R.string.admob_banner_ad_key9,
    )
    private var canLoad = true

    private fun loadBanner(activity: Activity, shouldAdsShow: Boolean, isMediumBanner: Boolean) {
        try {
            // Blocked requests report onAdFailed at once; a waiting banner or a pending load
            // returns with no callback.
            if (!googleMobileAdsConsentManager.canRequestAds() || !shouldAdsShow ||
                pref.isAppPurchase() || !internetController.isConnected()
            ) {
                listener?.onAdFailed()
                return
            }
            if (adView != null || !canLoad) {
                return
            }
            canLoad = false
            if (adUnitIndex == adUnitIds.size) {
                adUnitIndex = 0
            }
            // Computed once and reused for later non-medium banners.
            if (bannerSize == null) {
                bannerSize = getAdaptiveBannerSize(activity = activity)
            }
            val newAdView = AdView(activity)
            newAdView.adUnitId = activity.getString(adUnitIds[adUnitIndex])
            if (isMediumBanner) {
                newAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            } else {
                newAdView.setAdSize(bannerSize!!)
            }
            val request: AdRequest = AdRequest.Builder().build()
            newAdView.loadAd(request)

            newAdView.adListener = object : AdListener() {
                // Both outcomes reopen canLoad; a failed view is destroyed and never stored.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    canLoad = true
                    adView = null
                    newAdView.destroy()
                    listener?.onAdFailed()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    canLoad = true
                    adView = newAdView
                    listener?.onAdLoaded()
                }
            }
            ++adUnitIndex
        } catch (_: Exception) {

        }

    }

    fun showBanner(
        context: Activity,
        shouldAdsShow: Boolean,
        adFrame: LinearLayout,
        isLoadNext: Boolean,
        isMediumBanner: Boolean,

    ) {
        try {
            // With ads off, the app purchased or nothing loaded, this only calls loadBanner, which
            // reports failure in the first two cases.
            if (!shouldAdsShow || pref.isAppPurchase() || (adView == null)) {
                loadBanner(context, shouldAdsShow, isMediumBanner)
                return
            }
        } catch (npe: Exception) {
            npe.printStackTrace()
            return
        }
        try {
            adFrame.visibility = View.VISIBLE
            // The banner leaves any previous parent and the frame is emptied first, since a view
            // cannot have two parents.
            try {
                (adView!!.parent as ViewGroup?)?.removeAllViews()
                (adFrame as? ViewGroup)?.removeAllViews()
            } catch (_: Exception) {
            }

            adFrame.addView(adView)
            listener?.onAdShown(adView)
            // The placed view is released, so the next showBanner needs a fresh load unless
            // isLoadNext starts one here.
            adView = null
            if (isLoadNext) {
                loadBanner(context, shouldAdsShow, isMediumBanner)
            }
        } catch (_: Exception) {
        }
    }
}
