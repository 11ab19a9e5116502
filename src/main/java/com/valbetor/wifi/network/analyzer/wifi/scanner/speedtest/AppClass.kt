/*
 * The application sets itself as the static instance in onCreate, so getInstance and getAppContext
 * throw if called earlier. onCreate then builds AppComponent, applies the stored night mode and
 * registers itself for activity callbacks before it starts the app-open ad manager. The lifecycle
 * callbacks keep currentActivity on the activity most recently created, started or resumed. The
 * app-open ad is loaded at most once, by the first call to initialize() (after consent or when the
 * main screen appears) that finds canRequestAds true.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads.LocaleUpdater
import app.ads.ConsentManager
import com.google.firebase.FirebaseApp
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import viewmodel.NetworkViewModel

/**
 * The application: creates the component that injects the screens, keeps the activity in front
 * for the app-open ad, and starts the ad SDK once consent allows it.
 */
class AppClass : Application(), Application.ActivityLifecycleCallbacks, GeneratedComponentManager<Any> {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent
        private set

    private var currentActivity: Activity? = null
    private var adsInitialized = false
    /**
     * A replay of one means a screen that starts collecting after disableCacheAd still receives
     * the false at once.
     */
    private val cacheAdResult = MutableSharedFlow<Boolean>(replay = 1)

    override fun onCreate() {
        super.onCreate()
        // Assigned before the component is built, so anything that calls getInstance while the
        // component or ad manager is being set up gets this object.
        instance = this
        FirebaseApp.initializeApp(this)
        component = AppComponent(this)
        NetworkViewModel.applyNightMode(component.preferences.isDarkTheme())
        registerActivityLifecycleCallbacks(this)
        component.appOpenAdManager.init(this)
    }

    override fun generatedComponent(): Any = component

    fun getCurrentActivity(): Activity? = currentActivity

    fun currentLanguage(): String = component.preferences.getSelectedLanguageCode() ?: "en"

    fun setLanguage(code: String) {
        LocaleUpdater.INSTANCE.wrapContext(this, code)
    }

    /** Starts the ads once they may be requested: the app-open ad is loaded for later. */
    fun initialize() {
        // adsInitialized keeps the load to one per process, and the consent check means a call
        // made before consent does nothing and leaves a later call free to try again.
        if (adsInitialized || !component.consentManager.canRequestAds()) return
        adsInitialized = true
        component.appOpenAdManager.loadAd()
    }

    fun onConsentGranted(consentManager: ConsentManager) {
        if (consentManager.canRequestAds()) initialize()
    }

    fun onConsentUpdated(consentManager: ConsentManager) = onConsentGranted(consentManager)

    fun onMainScreenShown() {
        initialize()
    }

    /** No cached ad is awaited any more: waiting screens go on at once. */
    fun disableCacheAd() {
        cacheAdResult.tryEmit(false)
    }

    fun getCacheAdResultFlow(): Flow<Boolean> = cacheAdResult

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: when an older activity is destroyed after a newer one became current,
        // the newer one stays recorded.
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        private var instance: AppClass? = null

        @JvmStatic
        fun getInstance(): AppClass = instance!!

        @JvmStatic
        fun getAppContext(): Context = instance!!
    }
}
