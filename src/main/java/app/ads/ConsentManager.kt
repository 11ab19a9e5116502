/*
 * Runs the User Messaging Platform consent flow and reports through consentEventFlow when it ends.
 * requestConsent asks for a consent info update, then loads and shows the form only if one is
 * required. The form's completion, a request error and a thrown exception all end in
 * emitConsentReady, which clears the in-progress flag and sends true. canRequestAds reads the
 * current consent state directly.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ConsentManager(
    context: Context,
    private val coroutineScope: CoroutineScope
) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Blocks overlapping requestConsent calls; only emitConsentReady clears it.
     */
    private var requestInProgress = false

    private val consentEventChannel = Channel<Boolean>()
    val consentEventFlow = consentEventChannel.receiveAsFlow()

    private fun showConsentFormIfRequired(activity: Activity) {
        // A destroyed or finishing activity cannot host the form, so nothing is loaded or shown.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            emitConsentReady()
        }
    }

    fun emitConsentReady() {
        requestInProgress = false
        coroutineScope.launch {
            consentEventChannel.send(true)
        }
    }

    fun requestConsent(activity: Activity) {
        if (requestInProgress) return
        requestInProgress = true
        try {
            val params = ConsentRequestParameters.Builder()
                .build()

            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { showConsentFormIfRequired(activity) },
                { error ->
                    error.errorCode
                    emitConsentReady()
                }
            )
        } catch (e: Exception) {
            emitConsentReady()
        }
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()
}
