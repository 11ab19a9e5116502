/*
 * Drives the start screens under Robolectric: the launcher splash, the language picker,
 * onboarding, and home's theme switch, Wi-Fi prompt and exit dialog. Each test builds an activity
 * with Robolectric.buildActivity and advances the main looper with idle so posted work runs. It
 * then reads from the activity's shadow which intent the screen started. Preferences written
 * through AppPreferences last for the whole test. That is why the splash test first sees a first
 * run and, after setOnboardAppeared(true), a returning one. dayMode runs after every test and
 * clears AppCompat's activity list before resetting night mode, so one test's theme change cannot
 * recreate another test's activities.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.Language
import app.prefs.AppPreferences
import ads.ShareUtils
import com.google.android.material.button.MaterialButton
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    /**
     * A getter, so each access reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs everything posted to the main looper within the next [seconds] of fake clock time,
     * including posts delayed up to that long.
     */
    private fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /**
     * Consumes the next started intent from the shadow and returns its target class. The test
     * fails if nothing was started or the intent names no component.
     */
    private fun startedClass(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    // AppCompat keeps created activities in a static list that outlives a test; a night-mode change
    // would recreate those of earlier tests. The theme test starts without them and ends in day mode.
    private fun forgetActivities() = (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /**
     * Runs after each test, pass or fail. The list is cleared before the mode is reset so the
     * switch back to day mode finds no leftover activities to recreate.
     */
    @After
    fun dayMode() {
        forgetActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun launcherSplashRoutesToLanguageOnFirstRunAndHomeLater() {
        // The manifest's launcher intent, so the splash starts as the launcher would start it. The
        // !! fails if no launcher activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Five seconds of looper time let the splash's routing run, even if it is posted with a
        // delay.
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SelectedLanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))

        // Marks onboarding as seen, so a second splash built from the same intent must take the
        // returning path to MainActivity.
        AppPreferences(app).setOnboardAppeared(true)
        val later = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        assertEquals(MainActivity::class.java.name, startedClass(later))
    }

    @Test
    fun pickedLanguageIsStoredAndAppliedOnTheNextScreen() {
        // Started with fromSplash = true, as the splash starts it, so Continue must lead on to
        // onboarding.
        val picker = Robolectric.buildActivity(
            SelectedLanguageActivity::class.java, Intent().putExtra("fromSplash", true)
        ).setup().get()
        pickLanguage(picker, "de")

        val prefs = AppPreferences(app)
        assertEquals("de", prefs.getSelectedLanguageCode())
        assertEquals("German", prefs.getSelectedLanguage())
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // Built from the exact intent the picker started. Its configuration's first locale must
        // carry the stored code "de".
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        assertEquals("de", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun onboardingPagesThroughToHome() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle(1)
        val button = onboarding.findViewById<MaterialButton>(R.id.action_button)
        // Two taps move the pager from page 0 to page 2, where the label becomes lets_start. A
        // third tap leaves for home.
        button.performClick()
        idle(1)
        button.performClick()
        idle(1)
        assertEquals(2, onboarding.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(onboarding.getString(R.string.lets_start), button.text.toString())

        button.performClick()
        idle(1)
        assertEquals(MainActivity::class.java.name, startedClass(onboarding))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun homeTogglesThemePromptsForWifiOfflineAndAsksBeforeExit() {
        // Registers an activity for the Wi-Fi settings action so that intent resolves in
        // Robolectric's package manager.
        val wifiSettings = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "WifiSettings" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_WIFI_SETTINGS), wifiSettings)
        // Cleared before home exists, so the night-mode switch below can recreate only this test's
        // activity.
        forgetActivities()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1)

        // The theme icon stores the flag, turns night mode on and recreates home in it.
        home.get().findViewById<View>(R.id.iconTwo).performClick()
        idle(1)
        assertTrue(AppPreferences(app).isDarkTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val main = home.get()
        // uiMode packs several fields into one int; masking with UI_MODE_NIGHT_MASK keeps only the
        // night bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        // No Wi-Fi is fed in this test, so the first section shows a prompt rather than a screen.
        // Confirming it must start the system Wi-Fi settings for a result.
        main.findViewById<View>(R.id.sectionOne).performClick()
        idle(1)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.dialogYes).performClick()
        idle(1)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)

        // Back goes through the dispatcher, so the activity's registered callback shows the exit
        // dialog. Its primary button must finish home.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryActionButton).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theWifiPromptClosedWithBackComesAgainOnTheNextTap() {
        forgetActivities()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        main.findViewById<View>(R.id.sectionOne).performClick()
        idle(1)
        val prompt = ShadowDialog.getLatestDialog()
        // cancel() closes the dialog as the back key would, without pressing either button.
        prompt.cancel()
        idle(1)
        main.findViewById<View>(R.id.sectionOne).performClick()
        idle(1)
        // !== requires a new dialog object, not the cancelled one shown again.
        assertTrue(ShadowDialog.getLatestDialog() !== prompt && ShadowDialog.getLatestDialog().isShowing)
    }
}

/** Scrolls the language list to [code], taps its row and then Continue, as a person does. */
internal fun pickLanguage(picker: SelectedLanguageActivity, code: String) {
    // A local copy of the looper idle, since this top-level function cannot reach the test class's
    // private helper.
    val idle = { seconds: Long -> shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS) }
    idle(1)
    val list = picker.findViewById<RecyclerView>(R.id.profile_list)
    // The language's row in the app's list. The cast is needed because the list's elements are
    // typed wider than Language. An unknown code gives -1, and then the holder lookup below fails
    // on !!.
    val row = ShareUtils.INSTANCE.languages.indexOfFirst { (it as Language).code == code }
    // Scrolls first because RecyclerView binds holders only for rows on screen, so an off-screen
    // row has no holder to tap.
    list.scrollToPosition(row)
    idle(1)
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    picker.findViewById<View>(R.id.nameView).performClick()
    idle(5)
}
