/*
 * Loads one interstitial ad and shows it, reporting the outcome through
 * AdCloseListener.onAdClosed, which gets true only after the ad is dismissed. requestAd stores the
 * listener and either starts a load that races a timeout, or schedules a false result after two
 * seconds. Showing runs from showIfEligible, or from onResume after markPendingShow, through
 * showAd and tryShow. Global AppSettings flags gate each step, and the full-screen callbacks
 * update them. All coroutines run in one main-thread scope, and reset clears the state between
 * uses.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import helpers.Analytics
import helpers.IpAddressFormatter
import app.prefs.AppPreferences
import solrelia.InternetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdManager(
    private val internetController: InternetController,
    private val mMyPref: AppPreferences,
    private val googleMobileAdsConsentManager: ConsentManager
) {
    /**
     * Using the main dispatcher keeps state changes and listener calls on the UI thread, so the
     * timeout and the load callbacks never interleave.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var interstitialAd: InterstitialAd? = null
    /**
     * False while a load is in flight, so a second loadAd takes the not-allowed branch. Either
     * load outcome sets it back to true.
     */
    private var loadAllowed = true
    private var pendingShow = false
    private var delayJob: Job? = null
    private var listener: AdCloseListener? = null
    /**
     * True while the load timeout is pending. Whichever of the timeout or a load callback sees it
     * first clears it and reports false.
     */
    private var waitingForDelay = false
    /**
     * Set by markPendingShow and used up by the next onResume.
     */
    private var resumeFlag = false


    // Stops waiting for the ad once the configured delay has passed
    private fun startDelay() {
        waitingForDelay = true
        // Example: a delaySeconds of 5 waits 5000 ms. The job is kept in delayJob so cancelDelay
        // can stop it when the load finishes first.
        delayJob = scope.launch {
            delay(IpAddressFormatter.delaySeconds() * 1000L)
            if (listener != null && waitingForDelay) {
                waitingForDelay = false
                listener?.onAdClosed(false)
            }
        }
    }




    /**
     * Loading happens only when consent allows ads, isPremium is true and the app is not
     * purchased. In every other case the listener hears false after two seconds.
     */
    fun requestAd(context: Activity, isPremium: Boolean, interstitialControllerListener: AdCloseListener) {
        this.listener = interstitialControllerListener
        waitingForDelay = false

        // Only request an ad when consent allows it and the app isn't purchased
        if (googleMobileAdsConsentManager.canRequestAds() && isPremium && !mMyPref.isAppPurchase()) {
            startDelay()
            loadAd(context)
        } else {
            notifyAfterDelay()
        }
    }


    /**
     * Checks run in order. A cached ad ends the wait at once with false and starts no new load.
     * Being offline or having a load in flight cancels the timeout, and false arrives after two
     * seconds.
     */
    private fun loadAd(activity: Activity) {
        try {
            if (mMyPref.isAppPurchase()) {
                notifyAfterDelay()
                return
            }

            if (interstitialAd != null) {
                cancelDelay()
                listener?.onAdClosed(false)
                return
            }

            if (!internetController.isOnline()) {
                cancelDelay()
                notifyAfterDelay()
                return
            }


            if (!loadAllowed) {
                cancelDelay()
                notifyAfterDelay()
                return
            }

            // Cleared before calling load, so overlapping requests cannot start a second load.
            loadAllowed = false

            InterstitialAd.load(
                activity,
                activity.getString(R.string.splash),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        // A failure allows loading again, but the listener is told only if the
                        // timeout has not already reported.
                        loadAllowed = true
                        if (waitingForDelay) {
                            cancelDelay()
                            listener?.onAdClosed(false)
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        // The ad is stored even when the timeout has already fired, so a later
                        // showIfEligible can still use it.
                        interstitialAd = ad
                        loadAllowed = true

                        if (waitingForDelay) {
                            cancelDelay()
                            listener?.onAdClosed(false)
                        }
                    }
                }
            )

        } catch (e: Exception) {
        }
    }


    /**
     * Cancels whatever job delayJob currently holds, which may also be a delayThen job.
     */
    private fun cancelDelay() {
        waitingForDelay = false
        delayJob?.cancel()

    }

    fun markPendingShow() {
        resumeFlag = true
    }

    /**
     * Drops the cached ad and the listener. A notifyAfterDelay still pending will find no listener
     * and report nothing.
     */
    fun reset() {
        interstitialAd = null
        loadAllowed = true
        pendingShow = false
        listener = null
        resumeFlag = false

        if (waitingForDelay) {
            cancelDelay()
        }
        waitingForDelay = false
    }

    /**
     * Runs at most once per markPendingShow, and not while a load timeout is pending. After one
     * second it shows the cached ad or reports false.
     */
    fun onResume(activity: Activity, isPremium: Boolean) {
        if (resumeFlag) {
            resumeFlag = false
            if (!waitingForDelay) {
                delayThen(delay = 1000) {
                    showIfReady(activity, isPremium)
                }
            }
        }
    }

    /**
     * With no stored listener, nothing happens even if an ad is cached.
     */
    private fun showIfReady(activity: Activity, isPremium: Boolean) {
        try {
            if (interstitialAd != null) {
                listener?.let {
                    showIfEligible(activity, isPremium, it)
                }
            } else {
                listener?.onAdClosed(false)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Replaces delayJob, so a later cancelDelay stops this action instead of an earlier timeout.
     */
    private fun delayThen(delay: Long, action: () -> Unit) {
        delayJob = scope.launch {
            delay(delay)
            action()
        }
    }
    /**
     * Not stored in delayJob, so cancelDelay cannot stop it. The listener is read when it fires.
     */
    private fun notifyAfterDelay() {
        scope.launch {
            delay (2_000)
            listener?.onAdClosed(false)
        }
    }

    fun isAdLoaded(): Boolean {
        return interstitialAd != null
    }

    /**
     * When bannerEnabled is set, onAdDismissed fires first, the InjectableGraphActivity is
     * prepared, and one second later it is shown, followed by tryShow. If preparation throws,
     * tryShow runs at once.
     */
    private fun showAd(activity: Activity, type: String = "Splash") {
        attachCallbacks(type)

        if (AppSettings.bannerEnabled) {
            try {
                listener?.onAdDismissed()
                val banner = InjectableGraphActivity(activity)
                banner.prepare(activity)

                delayThen(1000) {
                    try {
                        banner.show(activity)
                    } catch (e: Exception) {
                    }
                    tryShow(activity)
                }
            } catch (e: Exception) {
                tryShow(activity)
            }
        } else {
            tryShow(activity)
        }
    }


    /**
     * With the default type "Splash", clicks log "Splash_Intr_Click". The ad is cleared once it
     * shows, so it cannot be shown twice. debugMode stays true while it is on screen, which blocks
     * showIfEligible, and it is set back to false on dismissal or failure.
     */
    private fun attachCallbacks(type: String) {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Analytics.logEvent("${type}_Intr_Click")
            }

            override fun onAdDismissedFullScreenContent() {
                listener?.onAdClosed(true)
                super.onAdDismissedFullScreenContent()
                AppSettings.debugMode = false
                interstitialAd = null
                Analytics.logEvent("${type}_Intr_Close")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdClosed(false)
                super.onAdFailedToShowFullScreenContent(adError)
                Analytics.logEvent("${type}_Intr_Show_Failed")
                interstitialAd = null
                AppSettings.debugMode = false
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Analytics.logEvent("${type}_Intr_Impr")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AppSettings.debugMode = true
                interstitialAd = null
                Analytics.logEvent("${type}_Intr_Show")
            }
        }
    }

    private fun tryShow(activity: Activity) {
        try {
            // Checks the ad and the global flags again, because a second may have passed since
            // showAd. A throwing show still reports false.
            if (interstitialAd != null && !AppSettings.interstitialLoaded && !AppSettings.adFailed) {
                listener?.onAdDismissed()
                interstitialAd?.show(activity)
                pendingShow = true
            } else {
                listener?.onAdClosed(false)
            }
        } catch (e: Exception) {
            listener?.onAdClosed(false)
        }
    }
    /**
     * Any failed gate reports false at once to the caller's listener without storing it. The
     * listener is kept only when a cached ad is about to be shown.
     */
    fun showIfEligible(
        activity: Activity,
        isPremium: Boolean,
        interstitialControllerListener: AdCloseListener
    ) {
        if (AppSettings.debugMode ||
            !isPremium || AppSettings.interstitialLoaded ||
            AppSettings.adFailed ||
            !googleMobileAdsConsentManager.canRequestAds() ||
            mMyPref.isAppPurchase()
        ) {
            interstitialControllerListener.onAdClosed(false)
            return
        }

        if (interstitialAd != null) {
            this.listener = interstitialControllerListener

            showAd(activity)
        } else {
            interstitialControllerListener.onAdClosed(false)
        }
    }
}
