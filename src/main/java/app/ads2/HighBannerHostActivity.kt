package app.ads2

import android.widget.LinearLayout
import app.network.BaseFragment
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppComponent

/** A fragment screen that shows the app's high banner in a frame of its own. */
abstract class HighBannerHostActivity : BaseFragment() {
    companion object {
        /** Puts the banner into frame when show allows it (never for a premium user). */
        @JvmStatic
        fun loadBanner(fragment: BaseFragment, show: Boolean, frame: LinearLayout) {
            val component = fragment.generatedComponent() as AppComponent
            component.bannerAdController.showBanner(fragment.requireActivity(), show, frame, true, false)
        }
    }
}
