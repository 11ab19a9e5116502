package analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one analytics object: events go to Firebase Analytics once FirebaseApp is
 * initialised; before that they are dropped.
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    private fun firebase(): FirebaseAnalytics? = try {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
    } catch (e: IllegalStateException) {
        null
    }

    fun logEvent(event: String) {
        firebase()?.logEvent(event, null)
    }

    fun trackEvent(event: String) = logEvent(event)

    fun track(key: String, value: String) {
        firebase()?.logEvent(key, Bundle().apply { putString("value", value) })
    }
}
