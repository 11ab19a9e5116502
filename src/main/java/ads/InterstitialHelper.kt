package ads

import android.app.Activity
import app.ads.InjectableGraphActivity

/**
 * The rewarded ad's loading dialog (InjectableGraphActivity): load puts it on screen while the ad
 * loads, show takes it away when the ad is shown or has failed.
 */
class InterstitialHelper(activity: Activity) {
    private val dialog = InjectableGraphActivity(activity)

    fun load(activity: Activity) = dialog.show(activity)

    fun show(activity: Activity) = dialog.dismiss(activity)
}
