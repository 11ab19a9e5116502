package app.ads2

import android.app.Activity
import android.widget.LinearLayout
import app.ads.AdEventListener
import app.ads.BannerListener
import com.google.android.gms.ads.AdView

/** The banner bases' name for the banner loader: BaseActivity's bannerAdController. */
typealias AdController = AdLoader

/**
 * The banner loader the banner bases call: loads and shows through BannerAdController and reports
 * to an AdEventListener.
 */
class AdLoader(private val controller: BannerAdController) {
    private var listener: AdEventListener? = null

    fun setAdEventListener(listener: AdEventListener?) {
        this.listener = listener
    }

    /** Shows a held banner in the frame, or loads one and shows it once it arrives. */
    fun load(activity: Activity, enabled: Boolean, frame: LinearLayout, fixedHeight: Boolean, medium: Boolean) {
        controller.setListener(object : BannerListener {
            override fun onReleased() {
                listener?.onAdHidden()
            }

            override fun onAdFailed() {
                listener?.onAdFailed()
            }

            override fun onAdLoaded() = controller.showBanner(activity, enabled, frame, false, medium)

            override fun onAdShown(adView: AdView?) {
                if (adView != null) listener?.onAdLoaded(adView)
            }
        })
        controller.showBanner(activity, enabled, frame, false, medium)
    }
}
