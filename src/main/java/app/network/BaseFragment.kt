package app.network

import ads.AlertDialogs
import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.ConsentManager
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import solrelia.InternetController

/**
 * Base of the app's fragments: the app component fills the fields when the fragment attaches.
 */
abstract class BaseFragment : Fragment() {

    lateinit var alertDialogs: AlertDialogs
    lateinit var networkStatus: InternetController
    lateinit var preferences: AppPreferences
    lateinit var consentManager: ConsentManager

    fun connectionState(): InternetController = networkStatus

    fun vpnManager(): AppPreferences = preferences

    fun dialogs(): AlertDialogs = alertDialogs

    fun eventTracker(): ConsentManager = consentManager

    /** The screen's connect switch was tapped. */
    open fun onConnectToggle() = Unit

    fun onConnectToggleClicked() = onConnectToggle()

    open fun inject() {
        AppClass.getInstance().component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }
}
