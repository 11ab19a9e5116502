/*
 * Drives the ad layer end to end under Robolectric. Screens are launched, the main looper is
 * advanced in virtual time, and assertions read ad frames, started intents, dialogs and callback
 * lists. AppSettings holds static switches that tests flip. setUp sets a fixed set of them, and
 * tearDown writes back every non-final static field captured when the test instance was built.
 * Both setUp and tearDown clear the no-fill switch and the AdSessionState history and queue, and
 * both call the consent-form loader, so a test starts the same whichever test ran before.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInThread
import androidx.fragment.app.Fragment
import app.ads2.HighBannerHostActivity
import org.robolectric.shadows.ShadowDialog
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MainActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.OnBoardingActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectedLanguageActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SplashActivity
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import unnamed.RewardedAds
import ads.RemoteConfigApplier
import ads.RemoteConfigLoader
import app.prefs.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.FakeWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solrelia.InternetController

@RunWith(RobolectricTestRunner::class)
class AdsLayerTest {
    /**
     * Robolectric's application for this run; appClass below casts it, which works only when
     * AppClass is the configured application.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var pref: AppPreferences
    private lateinit var internet: InternetController
    private lateinit var consent: ConsentManager

    /** The settings are static: each test's changes are undone for the tests that follow. */
    private val savedSettings = AppSettings::class.java.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
        .associateWith { it.get(null) }

    @After
    fun tearDown() {
        // JUnit builds one instance per test, so the values restored here are those this test
        // found before setUp changed them.
        savedSettings.forEach { (field, value) -> field.set(null, value) }
        StandInThread.setNoFill(false)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {}
        AdSessionState.getHistory().clear()
        AdSessionState.getQueue().clear()
    }

    @Before
    fun setUp() {
        // Runs before the first activity is built, so whatever it sets is in place for that
        // activity's onCreate.
        FakeWifi.internet()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {}
        pref = AppPreferences(context)
        internet = InternetController(context)
        // Dispatchers.Unconfined runs the consent manager's coroutines on the calling thread until
        // they first suspend, keeping its work in step with the test.
        consent = ConsentManager(context, CoroutineScope(Dispatchers.Unconfined))
        AdSessionState.getHistory().clear()
        AdSessionState.getQueue().clear()
        StandInThread.setNoFill(false)
        RewardedAds.setRewardedAd(null)
        RewardedAds.setCanLoad(true)
        AppOpenAdManager.adShowing = false
        AppSettings.debugMode = false
        AppSettings.adFailed = false
        AppSettings.interstitialLoaded = false
        AppSettings.bannerEnabled = false
        AppSettings.rewardAutoReload = true
        AppSettings.minIntervalSec = 0
        AppSettings.maxLoadAttempts = 0
        // Every test starts the counter at -1; the main-screen skip pattern is asserted from this
        // starting value.
        pref.putInt("OVER_ALL_COUNTER", -1)
    }

    private val appClass get() = context as AppClass

    /**
     * Moves the main looper's clock forward by whole seconds, running the delayed posts that fall
     * due; one second by default.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /**
     * setup() takes the activity through create, start and resume, then one idle lets posted ad
     * work land before the caller inspects it.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(context, cls)): T {
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return screen
    }

    /**
     * Only the first child is checked; an empty frame gives null.
     */
    private fun LinearLayout.child(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Gives the headline text of a native ad found anywhere inside the frame's first child. It
     * returns null when there is no child, no NativeAdView, or a headline that is not a TextView.
     */
    private fun nativeHeadline(frame: LinearLayout): String? {
        val adView = (frame.child() as? ViewGroup)?.let { findNativeAdView(it) } ?: return null
        return (adView.headlineView as? TextView)?.text?.toString()
    }

    /**
     * Depth-first search that checks the group itself before its children, in index order, and
     * returns the first NativeAdView found.
     */
    private fun findNativeAdView(group: ViewGroup): NativeAdView? {
        if (group is NativeAdView) return group
        for (i in 0 until group.childCount) {
            val found = (group.getChildAt(i) as? ViewGroup)?.let { findNativeAdView(it) }
            if (found != null) return found
        }
        return null
    }

    @Test
    fun splashShowsItsInterstitialAndMovesOnAfterItCloses() {
        pref.setLangAppeared(true)
        pref.setOnboardAppeared(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls in up to 30 one-second steps and stops at the first started activity; if none
        // starts, next stays null and the !! below fails the test.
        for (i in 0 until 30) {
            idle()
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_AFTER_AD_SHOW", false))
    }

    @Test
    fun mainScreenInterstitialSkipsAsTheCounterCountsAndTheCallbackAlwaysFires() {
        val main = launch(MainActivity::class.java)
        // Home's remote-config fetch applies its values when it ends, at a moment real threads decide:
        // once any running fetch is over, none starts again, so the skip limit set here stands.
        assertTrue(FakeWifi.idleUntil(10_000) { !main.fireBaseFetch.isFetching })
        main.fireBaseFetch.hasFetched = true
        // A 2 ms interstitial timeout, with idle(2) after each click, lets every attempt end and
        // start its next screen before the intent is read.
        AppSettings.interstitialTimeoutMs = 2
        val shown = mutableListOf<Boolean>()
        for (i in 0 until 4) {
            main.onGraphClick(main.window.decorView)
            idle(2)
            val next = shadowOf(main).nextStartedActivity
            shown.add(next.getBooleanExtra("KEY_AFTER_AD_SHOW", false))
        }
        // The pattern is shown, skipped twice, shown again. Every click still starts the next
        // screen; otherwise nextStartedActivity would be null and the extra read would throw.
        assertEquals(listOf(true, false, false, true), shown)
    }

    @Test
    fun mainScreenBannerAndNativeAdLandInTheirFrames() {
        AppSettings.bannerEnabled = true
        AppSettings.nativeEnabled = true
        AppSettings.nativeCount = AdType.SMALL_BOTTOM_CTA.code
        val main = launch(MainActivity::class.java)
        idle()
        val banner = main.findViewById<LinearLayout>(app.R.id.leftPanel)
        assertTrue(banner.child() is AdView)
        assertEquals(View.VISIBLE, banner.visibility)
        val native = main.findViewById<LinearLayout>(app.R.id.headerRight)
        // Matching the google_ads_native string passes only when the ad's headline text was bound
        // into the inflated layout.
        assertEquals(context.getString(app.R.string.google_ads_native), nativeHeadline(native))
        val fragment = Fragment()
        // commitNow attaches the fragment at once so loadBanner sees it added; the frame itself is
        // never put into a view tree.
        main.supportFragmentManager.beginTransaction().add(fragment, "banner").commitNow()
        val fragmentFrame = LinearLayout(main)
        HighBannerHostActivity.loadBanner(fragment, true, fragmentFrame)
        idle()
        assertTrue(fragmentFrame.child() is AdView)
    }

    @Test
    fun everyNativeAdLayoutThatTheSettingsCanPickShowsTheAd() {
        val native = NativeAdLoader(pref, internet, consent)
        // The preload and its idle happen once, before the loop; each show then gets its own idle.
        native.preload(activity)
        idle()
        for (type in AdType.all()) {
            val frame = LinearLayout(activity)
            native.show(activity, true, frame, type, "NATIVE_KEY_TEST", true) { _, _ -> }
            idle()
            // type.name is the assertion message, so a layout that fails to bind its headline is
            // named in the failure.
            assertEquals(type.name, context.getString(app.R.string.google_ads_native), nativeHeadline(frame))
        }
    }

    @Test
    fun noFillHidesTheNativeFrameDismissesTheLoadingDialogsAndCallbacksReportNoAd() {
        StandInThread.setNoFill(true)
        AppSettings.clickTracking = true
        AppSettings.interstitialCount = AdType.SMALL_BOTTOM_CTA.code
        val onboarding = launch(OnBoardingActivity::class.java)
        // The onboarding frame, looked up by numeric resource id, must be hidden when no ad fills.
        assertEquals(View.GONE, onboarding.findViewById<LinearLayout>(2131361894).visibility)
        val results = mutableListOf<Boolean>()
        loader().showSplashAd(activity, "KEY_TEST", true, 2, "Test") { results.add(it) }
        // Checked right after the call and before any idle, so the loading dialog must open
        // synchronously.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        RewardedAds.INSTANCE.loadRewardedAd(activity, true, pref, internet, consent, app.R.string.google_ads_intr, closeListener { results.add(it) })
        idle()
        // One false from the splash lambda and one from the rewarded onCompletionChanged, in call
        // order.
        assertEquals(listOf(false, false), results)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun purchasedUserGetsNoAdsTheFramesHideAndCallbacksStillFire() {
        val flagOff = mutableListOf<Boolean>()
        // Runs before the purchase flag is set, with the enable argument false, and is asserted
        // without idling, so that path reports false at once.
        loader().showSplashAd(activity, "KEY_TEST", false, 2, "Test") { flagOff.add(it) }
        assertEquals(listOf(false), flagOff)
        // Every ad switch is turned on after the purchase flag, so each hidden frame below follows
        // from the purchase alone.
        pref.setAppPurchase(true)
        AppSettings.bannerEnabled = true
        AppSettings.clickTracking = true
        AppSettings.nativeEnabled = true
        val main = launch(MainActivity::class.java)
        assertEquals(View.GONE, main.findViewById<LinearLayout>(app.R.id.leftPanel).visibility)
        assertEquals(View.GONE, main.findViewById<LinearLayout>(app.R.id.headerRight).visibility)
        main.onGraphClick(main.window.decorView)
        idle()
        // The default of true means a missing extra would fail here; the screen must pass false
        // explicitly.
        assertFalse(shadowOf(main).nextStartedActivity.getBooleanExtra("KEY_AFTER_AD_SHOW", true))
        val onboarding = launch(OnBoardingActivity::class.java)
        assertEquals(View.GONE, onboarding.findViewById<LinearLayout>(2131361894).visibility)
        val bannerFrame = LinearLayout(onboarding)
        onboarding.initCollapsableBannerAd(true, bannerFrame, false, context.getString(app.R.string.admob_banner_ad_key9))
        // Asserted without idling, so the purchased path hides the frame synchronously.
        assertEquals(View.GONE, bannerFrame.visibility)
        AppSettings.interstitialLoading = true
        AppSettings.openInline = true
        val language = launch(SelectedLanguageActivity::class.java,
            Intent(context, SelectedLanguageActivity::class.java).putExtra("fromSplash", true))
        assertEquals(View.GONE, language.findViewById<LinearLayout>(app.R.id.first_row).visibility)
        var rewarded: Boolean? = null
        RewardedAds.INSTANCE.loadRewardedAd(main, true, pref, internet, consent, app.R.string.google_ads_intr, closeListener { rewarded = it })
        // Read without idling, so the purchased rewarded path reports true synchronously and keeps
        // no rewarded ad.
        assertEquals(true, rewarded)
        assertNull(RewardedAds.getRewardedAd())
    }

    @Test
    fun languageScreenHighBannerLandsInItsFrame() {
        AppSettings.interstitialLoading = true
        AppSettings.openInline = true
        val language = launch(SelectedLanguageActivity::class.java,
            Intent(context, SelectedLanguageActivity::class.java).putExtra("fromSplash", true))
        val frame = language.findViewById<LinearLayout>(app.R.id.first_row)
        assertTrue(frame.child() is AdView)
        // The language screen's first-row banner must be sized MEDIUM_RECTANGLE.
        assertEquals(AdSize.MEDIUM_RECTANGLE, (frame.child() as AdView).adSize)
    }

    @Test
    fun onboardingNativeAdIsRenderedAndCollapsibleBannerLands() {
        AppSettings.clickTracking = true
        AppSettings.interstitialCount = AdType.SMALL_BOTTOM_CTA.code
        val onboarding = launch(OnBoardingActivity::class.java)
        val frame = onboarding.findViewById<LinearLayout>(2131361894)
        assertEquals(context.getString(app.R.string.google_ads_native), nativeHeadline(frame))
        val bannerFrame = LinearLayout(onboarding)
        onboarding.initCollapsableBannerAd(true, bannerFrame, false, context.getString(app.R.string.admob_banner_ad_key9))
        // Unlike the purchased case, where the frame hides at once, a real banner needs an idle
        // before it lands.
        idle()
        assertTrue(bannerFrame.child() is AdView)
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForeground() {
        AppSettings.loggingEnabled = true
        AppSettings.adsEnabled = true
        appClass.initialize()
        idle()
        val manager = appClass.component.appOpenAdManager
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        // The process lifecycle registry is driven by hand: ON_STOP then ON_START stand for
        // leaving the app and returning to it.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle()
        // After the return, the first ad must be replaced by a different loaded one, with
        // adShowing back to false, so the show and reload finished within one idle.
        assertNotSame(loaded, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
        assertFalse(AppOpenAdManager.adShowing)
    }

    @Test
    fun consentGatesEveryLoadUntilTheConsentEventArrives() {
        // reset() clears stored consent information, so the loads below run without consent.
        UserMessagingPlatform.getConsentInformation(context).reset()
        AppSettings.bannerEnabled = true
        val results = mutableListOf<Boolean>()
        loader().showSplashAd(activity, "KEY_TEST", true, 2, "Test") { results.add(it) }
        // Without consent, the splash callback reports false at once.
        assertEquals(listOf(false), results)
        val events = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Unconfined).launch { consent.consentEventFlow.collect { events.add(it) } }
        val main = launch(MainActivity::class.java)
        // Banners are enabled, yet the main banner frame gets no AdView at this point.
        assertFalse(main.findViewById<LinearLayout>(app.R.id.leftPanel).child() is AdView)
        // Both hold before requestConsent runs, and the test asserts them in that order.
        assertTrue(consent.canRequestAds())
        assertNotNull(appClass.component.appOpenAdManager.appOpenAd)
        consent.requestConsent(main)
        idle()
        // The collector started above on Unconfined receives the event eagerly; requestConsent
        // must emit exactly one true.
        assertEquals(listOf(true), events)
        loader().showSplashAd(activity, "KEY_TEST", true, 2, "Test") { results.add(it) }
        idle()
        // After the event, the same call reports true, appended after the earlier false.
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun aRequestWhileAnInterstitialIsHeldReportsItsCloseOnce() {
        val manager = InterstitialAdManager(internet, pref, consent)
        val closed = mutableListOf<Boolean>()
        val listener = object : AdCloseListener {
            override fun onAdClosed(adShown: Boolean) { closed.add(adShown) }
            override fun onCompletionChanged(isAppCompletion: Boolean) = Unit
            override fun onAdDismissed() = Unit
        }
        manager.requestAd(activity, true, listener)
        idle(10)
        assertTrue(manager.isAdLoaded())
        // Close reports from the first load are discarded, so only the second request's reports
        // count.
        closed.clear()
        manager.requestAd(activity, true, listener)
        idle(10)
        // A request made while a loaded ad is held must report exactly one close, with false.
        assertEquals(listOf(false), closed)
    }

    /**
     * Adapts a lambda by forwarding only onCompletionChanged; onAdClosed and onAdDismissed are
     * ignored, so results record completion, not closing.
     */
    private fun closeListener(onResult: (Boolean) -> Unit) = object : AdCloseListener {
        override fun onAdClosed(adShown: Boolean) = Unit

        override fun onCompletionChanged(isAppCompletion: Boolean) = onResult(isAppCompletion)

        override fun onAdDismissed() = Unit
    }

    /**
     * Each call builds a fresh loader and interstitial manager, so no loaded ad carries over
     * between calls within a test.
     */
    private fun loader() = InterstitialSplashLoader(InterstitialAdManager(internet, pref, consent), pref, internet, consent)

    @Test
    fun remoteConfigDefaultsReachAppSettingsWhenTheFetchFails() {
        AppSettings.rewardAutoReload = false
        AppSettings.maxLoadAttempts = 9
        val loader = RemoteConfigLoader(internet)
        var done = 0
        loader.setCallback { done++ }
        loader.load()
        val config: FirebaseRemoteConfig = loader.config
        val defaults = config.setDefaultsAsync(app.R.xml.remote_config_defaults)
        // Polls up to 200 times with 50 ms real sleeps, about 10 s, because the fetch callback and
        // setDefaultsAsync complete on other threads; each round idles the looper so main-thread
        // callbacks run.
        for (i in 0 until 200) {
            if (done > 0 && defaults.isComplete) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done >= 1)
        // hasFetched stays false, so the values applied below come from the XML defaults rather
        // than from a fetch.
        assertFalse(loader.hasFetched)
        // Applying the config directly makes the checks below read the default values through
        // RemoteValues and helpers.IpAddressFormatter.
        RemoteConfigApplier.applyRemoteConfig(config)
        assertTrue(ads.RemoteValues.isSplashInterstitialEnabled())
        assertEquals(1, ads.RemoteValues.onboardingScreenMode())
        assertEquals(5L, helpers.IpAddressFormatter.delaySeconds())
    }
}
