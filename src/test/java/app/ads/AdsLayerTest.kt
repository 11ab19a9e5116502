package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import ads.RemoteConfigApplier
import ads.RemoteConfigLoader
import app.prefs.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import solrelia.InternetController

@RunWith(RobolectricTestRunner::class)
class AdsLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var pref: AppPreferences
    private lateinit var internet: InternetController
    private lateinit var consent: ConsentManager

    @Before
    fun setUp() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        pref = AppPreferences(context)
        internet = InternetController(context)
        consent = ConsentManager(context, CoroutineScope(Dispatchers.Unconfined))
        AdSessionState.getHistory().clear()
        pref.putInt("OVER_ALL_COUNTER", -1)
    }

    private fun loader() = InterstitialSplashLoader(InterstitialAdManager(internet, pref, consent), pref, internet, consent)

    @Test
    fun interstitialCallbackFiresAfterTheAdCloses() {
        assertTrue(internet.isConnected())
        val results = mutableListOf<Boolean>()
        loader().showSplashAd(activity, "KEY_TEST", true, 2, "Test") { results.add(it) }
        assertEquals(emptyList<Boolean>(), results)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
        assertEquals(0, pref.getInt("OVER_ALL_COUNTER"))
    }

    @Test
    fun purchasedUserSkipsTheAdButTheCallbackStillFires() {
        pref.setAppPurchase(true)
        val results = mutableListOf<Boolean>()
        loader().showSplashAd(activity, "KEY_TEST", true, 2, "Test") { results.add(it) }
        assertEquals(listOf(false), results)
        assertTrue(AdSessionState.getHistory().isEmpty())
    }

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
        for (i in 0 until 200) {
            if (done > 0 && defaults.isComplete) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done >= 1)
        assertFalse(loader.hasFetched)
        RemoteConfigApplier.applyRemoteConfig(config)
        assertTrue(ads.RemoteValues.isSplashInterstitialEnabled())
        assertEquals(1, ads.RemoteValues.onboardingScreenMode())
        assertEquals(5L, helpers.IpAddressFormatter.delaySeconds())
    }
}
