/*
 * Base for the app's screens. It injects shared ad, billing, consent and preference objects,
 * applies the saved language, routes system back presses and offers banner and native ad helpers.
 * Injection runs from a context-available listener, so the lateinit fields are filled before
 * onCreate starts the consent flow. Back presses pass through handleBack, onBackNavigate,
 * handleBackPressed and exitOnBack, which finishes the screen unless a subclass overrides one of
 * those steps. The ad helpers hide their frame when ads are off or the app is purchased.
 */
package app.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads.LocaleUpdater
import android.view.View
import android.widget.LinearLayout
import app.ads.AdHolder
import app.ads.AdListener
import app.ads.AdSessionState
import app.ads.AdType
import app.ads.BillingManager
import app.ads.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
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

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Set to this in onCreate; reading it, or any getter below that returns it, before then throws
     * UninitializedPropertyAccessException.
     */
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
    val hostActivity: Activity get() = mContextActivity
    val bannerAdLoader: AdController get() = bannerAdController
    val highBannerAdLoader: AdController get() = bannerAdController

    /** Screens override this or handleBackPressed; by default back closes the screen. */
    open fun onBackNavigate() = handleBackPressed()

    open fun handleBackPressed() = exitOnBack()

    open fun exitOnBack() = finish()

    fun onBackClick() = handleBack()

    open fun initViews() = Unit

    init {
        // Context-available listeners fire inside super.onCreate, before the rest of this class's
        // onCreate body, so startConsentFlow already sees the injected fields.
        addOnContextAvailableListener { inject() }
    }

    /** Fills the base fields; each screen's injection base overrides it with its own injector. */
    open fun inject() = AppClass.getInstance().component.injectBase(this)

    /** Filled in by the banner bases' injection. */
    open fun injectDependencies() = Unit

    override fun generatedComponent(): Any = AppClass.getInstance().component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppClass.getInstance().component.viewModelFactory

    /**
     * Preferences are read from newBase because this activity has no base context yet; a null
     * language code leaves the system locale in place.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }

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
        // Consent is requested only when the app is not purchased, the consent manager cannot yet
        // request ads and the device is online; otherwise nothing happens.
        if (!sharePreference.isAppPurchase()) {
            if (!googleMobileAdsConsentManager.canRequestAds() && internetConnection.isConnected()) {
                lifecycleScope.launch {
                    launch {
                        // The collector runs only while the screen is at least STARTED, and every
                        // consent event it receives passes the manager to
                        // AppClass.onConsentUpdated.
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

        // An always-enabled callback takes over system back, so the screen closes only through the
        // exitOnBack chain, and subclasses change that by overriding a step.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })

        // The flow starts unless activityName was set to exactly SplashActivity before this runs;
        // its default empty value starts it.
        if (activityName != "SplashActivity")
            startConsentFlow()
    }

    fun setScreenInfo(screen: String, activityName: String) {
        this.screenName = screen
        this.activityName = activityName
    }

    fun trackScreen(screen: String, activityName: String) = setScreenInfo(screen, activityName)

    /**
     * The native ad last handed back by the loader; while it is non-null, later load events
     * neither show another ad nor hide the frame.
     */
    private var shownNativeAd: NativeAd? = null

    /** A banner in the frame once one has loaded; the frame is hidden when ads are off. */
    fun loadBanner(enabled: Boolean, frame: LinearLayout, adUnitId: String = "") {
        if (!enabled || sharePreference.isAppPurchase()) {
            frame.visibility = View.GONE
            return
        }
        bannerAdController.load(this, true, frame, false, false)
    }

    /**
     * An adTypeCode that matches no AdType code falls back to SMALL_NATIVE.
     */
    fun loadNative(key: String, enabled: Boolean, frame: LinearLayout, adTypeCode: Int, screenName: String) =
        populateNativeAd(key, enabled, frame, AdType.all().firstOrNull { it.code == adTypeCode } ?: AdType.SMALL_NATIVE, screenName)

    /** Shows the native ad preloaded under key (or loads one) in the frame, in the given layout. */
    fun populateNativeAd(key: String, enabled: Boolean, frame: LinearLayout, adType: AdType, screenName: String) {
        if (!enabled || sharePreference.isAppPurchase()) {
            frame.visibility = View.GONE
            return
        }
        // A loader already queued under the same key is reused, so an ad preloaded elsewhere can
        // show here; otherwise a new loader is appended and later calls with this key share it.
        // With duplicate keys the first match wins.
        val queue = AdSessionState.getQueue()
        val holder = queue.firstOrNull { it.key == key }
            ?: AdHolder(NativeAdLoader(sharePreference, internetConnection, googleMobileAdsConsentManager), key).also { queue.add(it) }
        val show = { holder.loader.show(this, true, frame, adType, key, true) { ad, _ -> shownNativeAd = ad } }
        holder.loader.setListener(object : AdListener {
            override fun onSuccess() {
                // Shows on a load only if nothing is shown yet and the screen is not finishing.
                if (shownNativeAd == null && !isFinishing) show()
            }

            override fun onCancel() = Unit

            override fun onFailure() {
                if (shownNativeAd == null) frame.visibility = View.GONE
            }
        })
        // The first attempt is made right away; onSuccess above tries again while shownNativeAd is
        // still null.
        show()
    }

    /** The native-ad call of the screens whose base has no BaseNativeAdActivity. */
    open fun initSingleIdNativeAd(
        key: String, enabled: Boolean, frame: LinearLayout, adTypeCode: Int, screenName: String,
        isDisplayPaused: Boolean, reloadOnResume: Boolean
    ) = loadNative(key, enabled, frame, adTypeCode, screenName)

    /**
     * Clearing the reference lets the next load event on this screen show a new ad.
     */
    fun destroyNativeAd() {
        shownNativeAd?.destroy()
        shownNativeAd = null
    }
}
