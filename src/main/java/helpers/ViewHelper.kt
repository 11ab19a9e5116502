package helpers

import android.view.View
import ads.applyInsetPadding

/** Lets a screen draw edge to edge while its content stays clear of the system bars. */
object ViewHelper {
    fun setupEdgeToEdge(view: View) = view.applyInsetPadding()
}
