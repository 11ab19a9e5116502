/*
 * Runs the launch screen. It clears ad state left from earlier launches and gathers consent unless
 * the app is purchased or offline. It then initializes the app and waits for a remote fetch before
 * starting the splash flow. That flow animates a progress bar while it preloads a native ad and
 * loads an interstitial, then shows the interstitial and routes to the language, onboarding or
 * main screen according to remote screen modes. Boolean guard flags keep each stage from running
 * more than once, although the consent flow and several callbacks can all trigger it. onPause and
 * onResume pause and resume the ad controller and the animation while loading is still under way.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import databinding.ActivitySplashBinding
import ads.InterstitialSplashController
import ads.AdCallback
import ads.AdCache
import ads.RemoteValues
import app.ads.SingleNativeRequestConfig
import analytics.AnalyticsHelper
import analytics.SplashTimings
import helpers.FireBaseFetch
import helpers.FetchListener
import helpers.ViewHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity() {
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    /**
     * Kept as a field so markFinished, onPause and onResume can pause or resume the running
     * progress animation.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Set by markFinished; once true, onPause and onResume stop forwarding lifecycle events to the
     * ad controller and animator.
     */
    private var adFinished = false
    /**
     * Guards startAppLoading, which both the consent flow collector and the direct calls in
     * onCreate can reach.
     */
    private var finishedLoading = false
    /**
     * Guards finishSplashWithAd so the interstitial is shown and routing happens only once.
     */
    private var navigated = false
    /**
     * Guards startSplashFlow and also gates the pause and resume handling until the flow has
     * begun.
     */
    private var startedFlag = false
    private var consentStarted = false
    /**
     * Reset in startSplashFlow, set from the show result, and passed to MainActivity by goToMain
     * as KEY_AFTER_AD_SHOW.
     */
    private var afterAd = false
    /**
     * Once true, the update listener ignores further frames so the forced 100% is not overwritten,
     * and onResume no longer resumes the animator.
     */
    private var progressDone = false
    /**
     * Used from onCreate onward, so it must be assigned before its first use there, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialSplashController: InterstitialSplashController
    lateinit var mAddSingleNativeRequestConfig: SingleNativeRequestConfig
    lateinit var fireBaseFetch: FireBaseFetch

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen("Splash", "SplashActivity")
        super.onCreate(savedInstanceState)

        AnalyticsHelper.logEvent("Splash_Launch")

        setContentView(binding.root)

        sharePreference.putInt("OVER_ALL_COUNTER", -1)
        sharePreference.putInt("Home_screen", -1)
        sharePreference.putInt("INTERSTITIAL_KEY_FOR_BLOCK_APPS_SCREEN_BACK", -1)
        ViewHelper.setupEdgeToEdge(binding.splashMain)
        interstitialSplashController.reset()
        productsPurchaseHelper.connectBillingClient()

        // Cached splash loaders are reset and cached natives destroyed before their lists are
        // cleared, so nothing from a previous launch is reused.
        AdCache.splashAdLoaders().forEach { entry ->
            val splashController = entry.controller
            splashController.reset()
        }
        AdCache.splashAdLoaders().clear()

        AdCache.nativeAdHolders().forEach { entry ->
            val nativeController = entry.loader
            nativeController.destroy()
        }
        AdCache.nativeAdHolders().clear()

        if (sharePreference.isDarkTheme()) {
            binding.splashMain.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.splash_background))
        } else {
            binding.splashMain.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.splash_background))
        }

        // The collector lives for the activity's lifecycle scope; every consent event calls
        // startAppLoading, and the finishedLoading guard turns repeats into no-ops.
        lifecycleScope.launch {
            consentManager.consentEventFlow.collect {
                startAppLoading()
            }
        }
        // Purchased users skip the consent step entirely.
        if (sharePreference.isAppPurchase()) {
            startAppLoading()
        } else {
            loadFirebaseThenContinue()
        }
    }

    private fun loadFirebaseThenContinue() {
        if (consentStarted) return
        consentStarted = true
        // When the app is purchased or there is no connection, no consent is requested and loading
        // starts directly.
        if (sharePreference.isAppPurchase() || !internetConnection.isConnected()) {
            startAppLoading()
            return
        }
        consentManager.requestConsent(this)
        // If consent already permits ads, loading starts at once; otherwise it waits for an event
        // on consentEventFlow collected in onCreate.
        if (consentManager.canRequestAds()) {
            startAppLoading()
        }
    }

    private fun startAppLoading() {
        try {
            if (finishedLoading) return
            finishedLoading = true

            val app = AppClass.getAppContext() as AppClass
            app.setLanguage(app.currentLanguage())
            app.initialize()

            // The listener detaches itself before starting the flow, so a later fetch completion
            // cannot trigger it again.
            fireBaseFetch.setListener(object : FetchListener {
                override fun onFetchComplete() {
                    fireBaseFetch.setListener(null)
                    startSplashFlow()
                }
            })
            fireBaseFetch.fetch()
        } catch (_: Exception) {
        }
    }

    private fun finishSplashWithAd() {
        if (navigated) return
        navigated = true

        interstitialSplashController.showAd(
            activityContext, RemoteValues.isSplashInterstitialEnabled(), object : AdCallback {
                // The show result is recorded in afterAd before routing, so goToMain can forward
                // it.
                override fun onComplete(success: Boolean) {
                    afterAd = success
                    markFinished()
                    routeAfterLanguage()
                }

                override fun onAdShown(shown: Boolean) {
                    super.onAdShown(shown)
                }

                override fun onFailed() {
                }
            })
    }

    // Screen modes: 0 skips the screen, 1 shows it only once, 2 always shows it
    private fun routeToOnboardingOrHome() {
        // Values other than 0, 1 and 2 match no branch, so nothing is started and the splash stays
        // open.
        when (RemoteValues.onboardingScreenMode()) {
            0 -> {
                goToMain()
                finish()
            }

            1 -> {
                // The flag is stored before launching onboarding, so later launches in mode 1 go
                // straight to the main screen.
                if (!sharePreference.isOnboardAppeared()) {
                    sharePreference.setOnboardAppeared(true)
                    startActivity(Intent(activityContext, OnBoardingActivity::class.java))
                } else {
                    goToMain()
                }
                finish()
            }

            2 -> {
                startActivity(Intent(activityContext, OnBoardingActivity::class.java))
                finish()
            }
        }
    }

    private fun startSplashFlow() {
        if (startedFlag) return
        startedFlag = true
        afterAd = false

        startProgressAnimation()

        // Purchased users skip both ads and go to MainActivity once the animation has started.
        if (sharePreference.isAppPurchase()) {
            startActivity(Intent(activityContext, MainActivity::class.java))
            return
        }

        // The native ad for the next screen is requested before the interstitial loads, so it can
        // be ready when routing happens.
        loadSplashNative()
        interstitialSplashController.loadAd(
            activityContext, RemoteValues.isSplashInterstitialEnabled(), object : AdCallback {
                // Completion fills the bar and then shows the ad; onFailed below only fills the
                // bar and does not navigate.
                override fun onComplete(success: Boolean) {
                    markFinished()
                    finishSplashWithAd()
                }

                override fun onAdShown(shown: Boolean) {
                    super.onAdShown(shown)

                }

                override fun onFailed() {
                    markFinished()
                }
            })
    }

    private fun startProgressAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            // For example, a splash load time of 5 seconds gives (5 + 1) * 1000 = 6000 ms; without
            // ads or a connection the bar takes 1100 ms.
            val splashLoadingTime =
                if (!sharePreference.isAppPurchase() && RemoteValues.isSplashInterstitialEnabled() && internetConnection.isConnected()) {
                    (SplashTimings.splashLoadSeconds() + 1) * 1000L
                } else {
                    1100L
                }
            duration = splashLoadingTime
            addUpdateListener { animation ->
                if (progressDone) return@addUpdateListener
                val percentage = animation.animatedValue as Float
                // Truncates rather than rounds, so an animated value of 42.7 shows as 42%.
                val percentageInt = percentage.toInt()
                binding.progressBar.progress = percentageInt
                binding.txtProgress.text = String.format("%s", "$percentageInt%")
            }
            start()
        }
    }

    private fun routeAfterLanguage() {
        // Mode 1 shows the language screen only on the first launch and afterwards falls through
        // to onboarding or home; other mode values do nothing.
        when (RemoteValues.languageScreenMode()) {

            0 -> {
                routeToOnboardingOrHome()
            }

            1 -> {
                if (!sharePreference.isLangAppeared()) {
                    sharePreference.setLangAppeared(true)
                    startActivity(
                        Intent(activityContext, SelectedLanguageActivity::class.java)
                            .putExtra("fromSplash", true)
                    )
                    finish()
                } else {
                    routeToOnboardingOrHome()
                }
            }

            2 -> {
                startActivity(
                    Intent(activityContext, SelectedLanguageActivity::class.java)
                        .putExtra("fromSplash", true)
                )
                finish()
            }
        }
    }

    private fun markFinished() {
        // Pausing before setting progressDone stops the animator, and the flag blocks any frame
        // already queued from overwriting 100%.
        adFinished = true
        pauseAnimator()
        progressDone = true
        binding.progressBar.progress = 100
        binding.txtProgress.text = String.format("%s", "100%")
        lifecycleScope.launch {
            delay(500)
        }
    }

    private fun pauseAnimator() {
        valueAnimator?.let { anim ->
            if (anim.isRunning) anim.pause()
        }
    }

    private fun loadSplashNative() {
        // Picks the native ad for the screen that routeAfterLanguage will open, using the same
        // mode values and stored flags.
        when (RemoteValues.languageScreenMode()) {

            0 -> {
                loadOnboardingNative()
            }

            1 -> {
                // The language screen was already shown, so the next screen is onboarding or home.
                if (sharePreference.isLangAppeared()) {
                    loadOnboardingNative()
                    return
                }
                if (!RemoteValues.isLanguageNativeDisabled()) {
                    mAddSingleNativeRequestConfig.loadNative(
                        activityContext,
                        RemoteValues.languageNativeId(),
                        "NATIVE_KEY_FOR_LANGUAGE_SMALL",
                    )
                }
            }

            2 -> {

                if (!RemoteValues.isLanguageNativeDisabled()) {
                    mAddSingleNativeRequestConfig.loadNative(
                        activityContext,
                        RemoteValues.languageNativeId(),
                        "NATIVE_KEY_FOR_LANGUAGE_SMALL",
                    )
                }
            }
        }
    }

    private fun loadOnboardingNative() {
        // This mirrors routeToOnboardingOrHome. It runs before that method sets the onboarding
        // flag, so on a first launch the preloaded ad matches the screen actually shown.
        when (RemoteValues.onboardingScreenMode()) {
            0 -> {

                mAddSingleNativeRequestConfig.loadNative(
                    activityContext,
                    RemoteValues.homeNativeId(),
                    "NATIVE_KEY_FOR_HOME_SMALL",
                )
            }

            1 -> {
                if (!sharePreference.isOnboardAppeared()) {
                    mAddSingleNativeRequestConfig.loadNative(
                        activityContext,
                        RemoteValues.onboardingNativeId(),
                        "NATIVE_KEY_FOR_ONBOARDING_SMALL",
                    )
                } else {
                    mAddSingleNativeRequestConfig.loadNative(
                        activityContext,
                        RemoteValues.homeNativeId(),
                        "NATIVE_KEY_FOR_HOME_SMALL",
                    )
                }
            }

            2 -> {
                mAddSingleNativeRequestConfig.loadNative(
                    activityContext,
                    RemoteValues.onboardingNativeId(),
                    "NATIVE_KEY_FOR_ONBOARDING_SMALL",
                )
            }
        }
    }

    override fun initViews() = Unit

    private fun goToMain() {
        startActivity(
            Intent(activityContext, MainActivity::class.java).putExtra(
                "KEY_AFTER_AD_SHOW",
                afterAd
            )
        )
    }

    override fun onPause() {
        // Only applies between the start of the splash flow and markFinished, so the ad controller
        // is not paused after the ad has finished.
        if (startedFlag && !adFinished) {
            interstitialSplashController.onPause()
            pauseAnimator()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (startedFlag && !adFinished) {
            // A completed bar stays at 100%; only an animation paused mid-way is resumed.
            if (!progressDone) {
                valueAnimator?.let { anim ->
                    if (anim.isPaused) anim.resume()
                }
            }
            interstitialSplashController.onResume(activityContext, RemoteValues.isSplashInterstitialEnabled())
        }
    }
}
