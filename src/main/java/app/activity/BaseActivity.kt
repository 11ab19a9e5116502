package app.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads.LocaleUpdater
import app.ads.BillingManager
import app.ads.ConsentManager
import app.ads.InterstitialSplashLoader
import app.ads2.AdController
import app.ads2.BannerAdController
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import solrelia.InternetController

/**
 * The lateinit fields must be assigned before super.onCreate, because onCreate may call
 * startConsentFlow, which reads them.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var mContextActivity: Activity
    lateinit var sharePreference: AppPreferences
    lateinit var interController: InterstitialSplashLoader
    lateinit var productsPurchaseHelper: BillingManager
    lateinit var bannerAdController: AdController
    lateinit var bannerAdHighEcpmController: BannerAdController
    lateinit var internetConnection: InternetController
    lateinit var googleMobileAdsConsentManager: ConsentManager
    var screenName = ""
    var activityName = ""
    val activity: Activity get() = mContextActivity
    val activityContext: Activity get() = mContextActivity
    val consentManager: ConsentManager get() = googleMobileAdsConsentManager

    /** Screens override this or handleBackPressed; by default back closes the screen. */
    open fun onBackNavigate() = handleBackPressed()

    open fun handleBackPressed() = finish()

    open fun initViews() = Unit

    /** Filled in by each screen's injection base. */
    open fun inject() = Unit

    override fun generatedComponent(): Any = AppClass.getInstance().component

    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }

        // When a language code is stored, the base context is wrapped with it before attaching.
        val prefs = AppPreferences(newBase)
        val language = prefs.getSelectedLanguageCode()

        val context = if (language != null) {
            LocaleUpdater.INSTANCE.wrapContext(newBase, language)
        } else {
            newBase
        }

        super.attachBaseContext(context)
    }

    fun handleBack() {
        onBackNavigate()
    }

    fun startConsentFlow() {
        if (!sharePreference.isAppPurchase()) {
            // Consent is requested only for users without a purchase, while ads cannot yet be
            // requested and the device is online.
            if (!googleMobileAdsConsentManager.canRequestAds() && internetConnection.isConnected()) {
                lifecycleScope.launch {
                    launch {
                        // Updates are handled only while this activity is at least STARTED, and
                        // collectLatest cancels an unfinished update when a newer one arrives.
                        googleMobileAdsConsentManager.consentEventFlow
                            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                            .collectLatest {
                                val appClass = AppClass.getAppContext() as AppClass
                                appClass.onConsentUpdated(googleMobileAdsConsentManager)
                            }
                    }
                }

                googleMobileAdsConsentManager.requestConsent(mContextActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mContextActivity = this

        // Always enabled, so every back press goes to onBackNavigate instead of the default
        // behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })

        // activityName starts empty, so a splash subclass must call setScreenInfo before
        // super.onCreate to skip the consent flow.
        if (activityName != "SplashActivity")
            startConsentFlow()
    }

    fun setScreenInfo(screen: String, activityName: String) {
        this.screenName = screen
        this.activityName = activityName
    }

    fun trackScreen(screen: String, activityName: String) = setScreenInfo(screen, activityName)
}
