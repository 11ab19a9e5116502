package app.ads

import android.app.Activity
import android.app.Dialog
import app.R

/**
 * The "loading ad" dialog shown over a screen while a full-screen ad loads or is about to show.
 * prepare builds it, show puts it on screen, dismiss and hide take it away.
 */
class InjectableGraphActivity(activity: Activity) {
    private var dialog: Dialog? = null

    fun prepare(activity: Activity) {
        if (dialog == null) {
            dialog = Dialog(activity).apply {
                setContentView(R.layout.ad_loading_dialog)
                setCancelable(false)
            }
        }
    }

    fun show(activity: Activity) {
        prepare(activity)
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog?.show()
        }
    }

    fun dismiss(activity: Activity) {
        if (!activity.isDestroyed) {
            dialog?.dismiss()
        }
        dialog = null
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
