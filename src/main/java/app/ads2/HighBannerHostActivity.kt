package app.ads2

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.activity.BaseActivity
import app.network.BaseFragment

/** A fragment screen that shows the app's high banner in a frame of its own. */
abstract class HighBannerHostActivity : BaseFragment() {
    companion object {
        /**
         * Puts the hosting screen's banner into frame when show allows it (never for a premium
         * user); the frame is hidden when the fragment has no such host.
         */
        @JvmStatic
        fun loadBanner(fragment: Fragment, show: Boolean, frame: LinearLayout) {
            val host = fragment.activity
            if (host is BaseActivity) host.loadBanner(show, frame) else frame.visibility = View.GONE
        }
    }
}
