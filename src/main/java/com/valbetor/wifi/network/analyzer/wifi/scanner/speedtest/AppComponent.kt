/*
 * Holds the app-wide objects (preferences, internet and consent state, billing and ad managers,
 * remote config, network monitor, settings and the Room speed-test database) and passes them to
 * activities, fragments, services and view models. Most activity injections begin with injectBase,
 * which sets seven shared ad fields. MainActivity and GraphActivity pass through the
 * LocationPermissionActivity injection first, so they also get the location helpers.
 * viewModelFactory builds the listed view models from these same objects and hands any other class
 * to the default AndroidViewModelFactory. Fragments and services get their fields by direct
 * assignment. The block service also gets a notification and coroutine scopes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.location.Geocoder
import android.net.wifi.WifiManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ads.AlertDialogs
import ads.ClipboardHelper
import ads.KeyboardHider
import app.geocode.AddressLookup
import app.network.BaseFragment
import app.network.FragmentComponent
import app.network.GraphComponent
import app.network.NetworkInfoComponent
import app.network.PasswordFragment2Component
import app.network.WifiPasswordComponent
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.InjectableSelectedLanguageActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.NetworkInfoFragment
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.WifiPasswordFragment
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.WifiPasswordFragment2
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.GetWifiPasswordsUseCase
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.api.ApiWifiPasswordRepoImpl
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari.FariWifiPasswordRepoImpl
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.WifiMapViewModel as WifiPasswordRepository
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import network.WifiPasswordViewModel
import pelnolor.WifiApiClient
import app.wifi.map.WifiMapViewModel
import android.location.LocationManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.animation.AnimationUtils
import ads.LocationHelper
import ads.RemoteConfigLoader
import adapters.SelectableAdapter
import adapters.ServerAdapter
import app.activity.AdFieldSetters
import app.activity.AdScreenBinder
import app.activity.BaseActivity
import app.activity.BaseNativeAdActivity
import app.ads2.AdaptiveBannerActivity
import app.ads2.BannerCallback
import app.ads2.CollapsibleBannerActivity
import app.ads2.CollapsibleBannerCallback
import app.ads.AppOpenAdManager
import app.ads.BillingManager
import app.ads.ConsentManager
import app.ads.InterstitialAdManager
import app.ads.InterstitialSplashLoader
import app.ads.NativeAdLoader
import app.ads.SingleNativeRequestConfig
import app.ads2.AdLoader
import app.ads2.BannerAdController
import app.permission.ui.GraphFields
import app.permission.ui.GraphInjector
import app.permission.ui.LocationPermissionActivity
import app.permission.ui.LocationPermissionFields
import app.permission.ui.LocationPermissionInjector
import app.permission.ui.MainFields
import app.permission.ui.MainInjector
import app.permission.ui.MeterStyleFields
import app.permission.ui.MeterStyleInjector
import app.permission.ui.OnBoardingFields
import app.permission.ui.OnBoardingInjector
import app.permission.ui.PelnoLorFields
import app.permission.ui.PelnoLorInjector
import app.permission.ui.SelectedLanguageFields
import app.permission.ui.SelectedLanguageInjector
import app.permission.ui.SplashFields
import app.permission.ui.SplashInjector
import app.prefs.AppPreferences
import app.wifi.NetworkInfoCollector
import app.wifi.WifiInfoViewModel
import app.wifi.WifiSignalViewModel
import app.wifi.WifiScanViewModel
import app.wifi.WifiScanner
import com.google.android.gms.location.LocationServices
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.GraphActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MainActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MeterStyleActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.OnBoardingActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.PelnoLorActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectedLanguageActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SplashActivity
import helpers.AdHelper
import network.ConnectionViewModel
import network.ConnectivityObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import solrelia.InternetController
import solrelia.NetworkMonitor
import viewmodel.NetworkViewModel
import app.permission.ui.BlockDataFields
import app.permission.ui.BlockDataInjector
import app.optimizer.ActivityCallback
import app.optimizer.PingViewModel
import ads.createNotificationChannels
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.BlockDataActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ElneLorService
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui.ElneLorActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.BlackHoleService
import network.ping.PingProber
import androidx.room.Room
import app.permission.ui.SelectServerFields
import app.permission.ui.SelectServerInjector
import app.settings.SettingsRepository
import app.speedtest.SpeedTestViewModel
import app.speedtest.repository.TransferViewModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectServerActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb.AppDataBase

/**
 * The app's injection component: AppClass creates one, and each screen's injection base hands
 * itself to the matching inject method, which fills its fields through the *Fields setters.
 * App-wide objects are created once, on first use.
 */
class AppComponent(private val context: Context) :
    SplashInjector,
    SelectedLanguageInjector,
    OnBoardingInjector,
    MainInjector,
    MeterStyleInjector,
    LocationPermissionInjector,
    PelnoLorInjector,
    GraphInjector,
    AdScreenBinder,
    BannerCallback,
    CollapsibleBannerCallback,
    SelectServerInjector,
    FragmentComponent,
    GraphComponent,
    NetworkInfoComponent,
    PasswordFragment2Component,
    WifiPasswordComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent,
    BlockDataInjector,
    ActivityCallback {

    /**
     * SupervisorJob means one failing child does not cancel its siblings. The same scope goes to
     * the consent and billing managers, address lookup and WifiInfoViewModel.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Kotlin's lazy is synchronized by default, so each of these objects is built once even if two
     * threads read it first at the same moment.
     */
    val preferences by lazy { AppPreferences(context) }
    val internetController by lazy { InternetController(context) }
    val consentManager by lazy { ConsentManager(context, appScope) }
    val billingManager by lazy { BillingManager(context, internetController, preferences, appScope) }
    val interstitialAdManager by lazy { InterstitialAdManager(internetController, preferences, consentManager) }
    val interstitialSplashLoader by lazy {
        InterstitialSplashLoader(interstitialAdManager, preferences, internetController, consentManager)
    }
    val bannerAdController by lazy { BannerAdController(consentManager, internetController, preferences) }
    val appOpenAdManager by lazy { AppOpenAdManager(internetController, preferences, consentManager) }
    val remoteConfigLoader by lazy { RemoteConfigLoader(internetController) }
    /**
     * These three are getters, not lazy values: each read asks the context for the system service
     * again.
     */
    private val wifiManager get() = context.getSystemService(WifiManager::class.java)
    private val connectivityManager get() = context.getSystemService(ConnectivityManager::class.java)
    private val telephonyManager get() = context.getSystemService(TelephonyManager::class.java)
    /**
     * The connectivity manager is read through the getter above, once, when networkMonitor is
     * first used.
     */
    val networkMonitor by lazy { NetworkMonitor(Dispatchers.IO, connectivityManager) }

    /**
     * The cast needs the constructor's context to be the Application. AppClass passes itself, so
     * this holds.
     */
    val settingsRepository by lazy { SettingsRepository(context as Application) }
    /**
     * Stored in speed_test.db; a database at schema version 1 is upgraded with MIGRATION_1_2.
     */
    val speedTestDatabase by lazy {
        Room.databaseBuilder(context, AppDataBase::class.java, "speed_test.db")
            .addMigrations(AppDataBase.MIGRATION_1_2)
            .build()
    }

    /** The default ViewModel factory of every screen: view models get their dependencies here. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        // when compares Class objects by equality, so only the exact listed classes match, and a
        // subclass falls to the else branch. Each branch builds an instance of the class it
        // matched, which is why the final cast to T holds.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            NetworkViewModel::class.java -> NetworkViewModel(preferences)
            WifiSignalViewModel::class.java -> WifiSignalViewModel(wifiManager)
            TransferViewModel::class.java -> TransferViewModel(context as Application, settingsRepository)
            SpeedTestViewModel::class.java -> SpeedTestViewModel(context as Application, settingsRepository)
            // Written with its package because app.speedtest.SpeedTestViewModel, imported above,
            // has the same simple name.
            data.SpeedTestViewModel::class.java -> data.SpeedTestViewModel(speedTestDatabase.getSpeedTestDao())
            // Each WifiScanViewModel gets its own new WifiScanner, built with the internet
            // controller and the Wi-Fi manager read at that moment.
            WifiScanViewModel::class.java -> WifiScanViewModel(WifiScanner(context, internetController, wifiManager))
            // It receives appScope instead of working only in its own viewModelScope. Anything it
            // launches in appScope is not cancelled when the view model is cleared.
            WifiInfoViewModel::class.java -> WifiInfoViewModel(
                appScope, NetworkInfoCollector(Dispatchers.IO, connectivityManager, telephonyManager, wifiManager)
            )
            ConnectionViewModel::class.java -> ConnectionViewModel(ConnectivityObserver(connectivityManager))
            // Each call builds a new use case and repository chain, so the two password view
            // models share none of it.
            WifiPasswordViewModel::class.java -> WifiPasswordViewModel(wifiPasswordsUseCase())
            WifiMapViewModel::class.java -> WifiMapViewModel(wifiPasswordsUseCase())
            PingViewModel::class.java -> PingViewModel(PingProber(context), preferences)
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(context as Application).create(modelClass)
        } as T
    }

    /**
     * Built anew on each call, so every screen injected below gets its own config object over the
     * shared preferences, internet controller and consent manager.
     */
    private fun singleNativeRequestConfig() = SingleNativeRequestConfig(preferences, internetController, consentManager)

    /**
     * Each inject method that shows ads calls this before its own setters, so the base fields are
     * in place when the screen-specific ones are set.
     */
    fun injectBase(activity: BaseActivity) {
        AdFieldSetters.setAdCallback(activity, preferences)
        AdFieldSetters.setAdRequester(activity, interstitialSplashLoader)
        AdFieldSetters.setAdConfig(activity, billingManager)
        // A new AdLoader for each screen, but every one of them wraps the single shared
        // bannerAdController.
        AdFieldSetters.setAdLoader(activity, AdLoader(bannerAdController))
        AdFieldSetters.setAdShower(activity, bannerAdController)
        AdFieldSetters.setAdTracker(activity, internetController)
        AdFieldSetters.setAdEventListener(activity, consentManager)
    }

    /**
     * The ad-screen, adaptive-banner and collapsible-banner hosts need nothing beyond the base
     * fields.
     */
    override fun bindAdScreen(screen: BaseNativeAdActivity) = injectBase(screen)

    override fun inject(activity: SelectServerActivity) {
        injectBase(activity)
        SelectServerFields.setDialogUtils(activity, AlertDialogs())
    }

    override fun onBannerHostReady(host: AdaptiveBannerActivity) = injectBase(host)

    override fun onCollapsibleHostReady(host: CollapsibleBannerActivity) = injectBase(host)

    override fun inject(activity: LocationPermissionActivity) {
        injectBase(activity)
        // LocationHelper is given the activity's own LocationManager, so each location screen gets
        // its own helper.
        LocationPermissionFields.setLocationPermission(
            activity, LocationHelper(activity, activity.getSystemService(LocationManager::class.java))
        )
        LocationPermissionFields.setSettingsClient(activity, LocationServices.getSettingsClient(activity))
    }

    override fun inject(activity: SplashActivity) {
        injectBase(activity)
        SplashFields.setSplashHelper(activity, remoteConfigLoader)
        SplashFields.setSplashConfig(activity, interstitialAdManager)
        SplashFields.setSplashTracker(activity, singleNativeRequestConfig())
    }

    override fun inject(activity: SelectedLanguageActivity) {
        injectBase(activity)
        SelectedLanguageFields.setLanguagePreference(activity, singleNativeRequestConfig())
        SelectedLanguageFields.setLanguageList(activity, SelectableAdapter(preferences))
    }

    override fun inject(activity: OnBoardingActivity) {
        injectBase(activity)
        OnBoardingFields.setOnBoardingHelper(activity, singleNativeRequestConfig())
    }

    override fun inject(activity: MainActivity) {
        // The cast selects the LocationPermissionActivity overload. A plain inject(activity) would
        // resolve to this method again and recurse without end.
        inject(activity as LocationPermissionActivity)
        MainFields.setFireBaseFetch(activity, remoteConfigLoader)
        MainFields.setAddSingleNativeRequestConfig(activity, singleNativeRequestConfig())
        MainFields.setNetworkMonitor(activity, networkMonitor)
        MainFields.setAdHelper(activity, AdHelper())
    }

    override fun inject(activity: PelnoLorActivity) {
        injectBase(activity)
        // Local helper that loads a framework animation resource with this activity as the
        // context.
        fun anim(id: Int) = AnimationUtils.loadAnimation(activity, id)
        PelnoLorFields.setDialogUtils(activity, AlertDialogs())
        PelnoLorFields.setFadeInAnimation(activity, anim(android.R.anim.fade_in))
        PelnoLorFields.setFadeOutAnimation(activity, anim(android.R.anim.fade_out))
        PelnoLorFields.setSlideInAnimation(activity, anim(android.R.anim.slide_in_left))
        PelnoLorFields.setSlideOutAnimation(activity, anim(android.R.anim.slide_out_right))
        // The zoom and bounce fields both reuse the framework fade-in animation.
        PelnoLorFields.setZoomAnimation(activity, anim(android.R.anim.fade_in))
        PelnoLorFields.setBounceAnimation(activity, anim(android.R.anim.fade_in))
    }

    override fun inject(activity: GraphActivity) {
        inject(activity as LocationPermissionActivity)
        // The graph helper field receives the shared Default dispatcher itself.
        GraphFields.setGraphHelper(activity, Dispatchers.Default)
    }

    /**
     * WifiPasswordRepository is an import alias for wifi_map.WifiMapViewModel. That is a different
     * class from app.wifi.map.WifiMapViewModel, which the factory builds. It gets two password
     * repository implementations, an API client, preferences and the context.
     */
    private fun wifiPasswordsUseCase() = GetWifiPasswordsUseCase(
        WifiPasswordRepository(ApiWifiPasswordRepoImpl(), FariWifiPasswordRepoImpl(), WifiApiClient(), preferences, context)
    )

    /**
     * An empty set supplies no override, so Hilt keeps its default behaviour for the fragment
     * getContext fix.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Every BaseFragment gets the shared singletons and the same view model factory that the
     * screens use, plus a new AlertDialogs.
     */
    override fun inject(fragment: BaseFragment) {
        fragment.alertDialogs = AlertDialogs()
        fragment.networkStatus = internetController
        fragment.preferences = preferences
        fragment.consentManager = consentManager
        fragment.splashLoader = interstitialSplashLoader
        fragment.viewModelFactory = viewModelFactory
    }

    /**
     * Built once, on first use. Both password fragments that ask for it share this instance and
     * its Geocoder.
     */
    val addressLookup by lazy { AddressLookup(context, appScope, Dispatchers.Main, Geocoder(context)) }

    /**
     * A new helper around the system clipboard service for each injected fragment.
     */
    private fun clipboardHelper() = ClipboardHelper(context.getSystemService(ClipboardManager::class.java))

    /**
     * Only the preferences are set here. Unlike the activity injections, no injectBase call is
     * made, so this method sets no ad fields.
     */
    override fun inject(fragment: InjectableSelectedLanguageActivity) {
        fragment.prefs = preferences
    }

    override fun inject(fragment: NetworkInfoFragment) {
        // Both come from the getters, so each injection reads the system services at that moment.
        fragment.connectivityManager = connectivityManager
        fragment.wifiManager = wifiManager
    }

    override fun inject(fragment: WifiPasswordFragment) {
        fragment.copyController = clipboardHelper()
        fragment.getAddressAsync = addressLookup
    }

    override fun inject(fragment: WifiPasswordFragment2) {
        fragment.copyController = clipboardHelper()
        fragment.inputController = KeyboardHider(context.getSystemService(InputMethodManager::class.java))
        // Each injection creates its own native ad loader over the shared preferences, internet
        // controller and consent manager.
        fragment.adLoader = NativeAdLoader(preferences, internetController, consentManager)
    }

    override fun inject(activity: BlockDataActivity) {
        injectBase(activity)
        // dialogUtils is assigned directly, and the other two fields go through BlockDataFields.
        // The keyboard hider uses the activity's InputMethodManager rather than the application
        // context's.
        activity.dialogUtils = AlertDialogs()
        BlockDataFields.setBlockDataHelper(activity, KeyboardHider(activity.getSystemService(InputMethodManager::class.java)))
        BlockDataFields.setPowerManager(activity, activity.getSystemService(PowerManager::class.java))
    }

    override fun onActivityReady(activity: ElneLorActivity) {
        injectBase(activity)
    }

    /**
     * This is not an injector interface method, so the service calls it directly with this
     * component. Only the preferences are set.
     */
    fun inject(service: ElneLorService) {
        service.myPref = preferences
    }

    /** The block service's foreground notification, on the app's channel; a tap opens the block screen. */
    fun inject(service: BlackHoleService) {
        // Runs first because, on Android 8 and later, a notification posted to a channel that does
        // not exist is not shown. The builder below uses the app_name string as the channel id.
        createNotificationChannels(service.getSystemService(NotificationManager::class.java), service)
        // The notification is ongoing, so the user cannot swipe it away. Its PendingIntent uses
        // FLAG_IMMUTABLE, which apps targeting Android 12 or later must give, and request code 0.
        service.blackServiceNotification = NotificationCompat.Builder(service, service.getString(R.string.app_name))
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.app_running_in_background))
            .setSmallIcon(R.drawable.ic_network_optimizer_logo)
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(service, 0, Intent(service, BlockDataActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build()
        // Each injection makes a new IO scope with a SupervisorJob, so one failing job in the
        // service does not cancel the others.
        service.coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        service.mainCoroutineDispatcher = Dispatchers.Main
        service.myPref = preferences
        service.internetController = internetController
    }

    override fun inject(activity: MeterStyleActivity) {
        injectBase(activity)
        MeterStyleFields.setMeterHelper(activity, ServerAdapter())
    }
}
