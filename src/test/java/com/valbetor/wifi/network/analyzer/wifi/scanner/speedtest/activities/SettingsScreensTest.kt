/*
 * Robolectric tests for the settings area and the screens it reaches: the settings rows, feedback
 * mail, language choice, premium state, the purchase screen and its billing callback, the rating
 * dialog and the policy page. Screens are built directly or reached from MainActivity's settings
 * icon. Outgoing navigation is read from the shadow's queue of started activities. Browser, mail
 * and share intents resolve only after handled registers an app that answers them. The purchase
 * flag stored through AppPreferences is read by screens created after it is set.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import app.prefs.AppPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The store page that sharing and rating are expected to use, built from the package name so
     * it follows the application id under test.
     */
    private val store get() = "https://play.google.com/store/apps/details?id=" + app.packageName

    /**
     * Advances the main looper by virtual time, two seconds by default, so posted and delayed
     * tasks run without any real waiting.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /** Lets some app answer [intent], as a device with a browser, mail app or share target would. */
    private fun handled(intent: Intent) {
        // A bare ResolveInfo is enough for the package manager to report a match; the tests only
        // inspect the intent that was started, so nothing is launched.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.viewer"; name = "Viewer" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
    }

    private fun online() {
        FakeWifi.internet()
    }

    /**
     * A missing id makes performClick run on null and fail the test, instead of being silently
     * skipped.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * nextStartedActivity removes what it returns, so each call yields the next launch once and
     * null when none remain; calls must follow the clicks in order.
     */
    private fun startedBy(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Returns both the Main controller and the for-result Intent, so callers can build
     * SettingActivity from that exact intent and later feed its result back into Main.
     */
    private fun openSettingsFromMain(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        main.get().findViewById<View>(R.id.iconOne).performClick()
        idle()
        // Settings is started for a result, which is why the for-result queue is read here.
        val intent = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        return main to intent
    }

    @Test
    fun settingsRowsOpenTheirScreensAndIntents() {
        online()
        // Builds Settings from the intent Main used, so it sees the same extras as a real launch.
        val intent = openSettingsFromMain().second
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val root = settings.window.decorView
        // Title and version name joined by a newline.
        assertEquals("WiFi Analyzer\n3.2.7", root.findViewById<TextView>(R.id.statusText).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.headerPanel).visibility)

        root.click(R.id.headerPanel)
        assertEquals(PurchaseActivity::class.java.name, startedBy(settings).component!!.className)
        root.click(R.id.titleIcon)
        assertEquals(FeedBackActivity::class.java.name, startedBy(settings).component!!.className)
        root.click(R.id.likeIcon)
        assertEquals(PrivacyPolicyActivity::class.java.name, startedBy(settings).component!!.className)

        // Registers a share target before the tap so the share intent inside the chooser can
        // resolve.
        handled(Intent(Intent.ACTION_SEND).setType("text/plain"))
        root.click(R.id.rightIcon)
        val chooser = startedBy(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))

        // The more-apps row is expected to open a developer store page; the whole URL is compared.
        val developer = "https://play.google.com/store/apps/developer?id=Sample+Studio"
        handled(Intent(Intent.ACTION_VIEW, Uri.parse(developer)))
        root.click(R.id.shareBtn)
        assertEquals(developer, startedBy(settings).dataString)

        // Back shows the interstitial (none is loaded here), then closes the screen.
        settings.onBackPressedDispatcher.onBackPressed()
        // Lets the back handling and any delayed close run before finishing is checked.
        idle()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun feedbackRefusesAnEmptyMessageAndMailsAWrittenOne() {
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        handled(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        // The first tap comes with the text field untouched: a toast appears, nothing starts and
        // the screen stays open.
        feedback.findViewById<View>(R.id.feedbackSend).performClick()
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(null, startedBy(feedback))
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.feedbackText).setText("Fast scan, thanks")
        feedback.findViewById<View>(R.id.feedbackSend).performClick()
        val mail = startedBy(feedback)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Only the mailto: scheme is set, with no address in the data.
        assertEquals("mailto:", mail.dataString)
        assertEquals("Fast scan, thanks", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun languageChangeReturnsLanguageChangedAndRecreatesSettingsAndMain() {
        val (main, settingsIntent) = openSettingsFromMain()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, settingsIntent).setup()
        // mainCard opens the language picker for a result.
        settings.get().findViewById<View>(R.id.mainCard).performClick()
        val pickerIntent = shadowOf(settings.get()).nextStartedActivityForResult.intent
        // The extra must be absent or false so the picker knows it came from settings; a missing
        // extra also passes because the default is false.
        assertFalse(pickerIntent.getBooleanExtra("fromSplash", false))

        val picker = Robolectric.buildActivity(SelectedLanguageActivity::class.java, pickerIntent).setup().get()
        pickLanguage(picker, "de")
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(shadowOf(picker).resultIntent.getBooleanExtra("LANGUAGE_CHANGED", false))

        val oldSettings = settings.get()
        // Hands the picker's result back by hand, since separately built activities are not linked
        // by Robolectric.
        shadowOf(oldSettings).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        val newSettings = settings.get()
        // The controller now holds a new instance, so the result made Settings recreate itself.
        assertTrue(newSettings !== oldSettings)
        assertEquals("de", newSettings.resources.configuration.locales[0].language)
        // After the switch to de, the card title reads "German".
        assertEquals("German", newSettings.findViewById<TextView>(R.id.cardLayoutTitleText).text.toString())

        // Back from the recreated Settings hands the change on to Main, which recreates too.
        newSettings.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(newSettings.isFinishing)
        assertTrue(shadowOf(newSettings).resultIntent.getBooleanExtra("LANGUAGE_CHANGED", false))
        val oldMain = main.get()
        // The same manual delivery from Settings to Main, using the intent Main started Settings
        // with.
        shadowOf(oldMain).receiveResult(settingsIntent, shadowOf(newSettings).resultCode, shadowOf(newSettings).resultIntent)
        idle()
        assertTrue(main.get() !== oldMain)
        assertEquals("de", main.get().resources.configuration.locales[0].language)
    }

    @Test
    fun premiumUserSeesNoPremiumHeaderOrIcon() {
        val free = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.headerPanel).visibility)

        // The stored flag is read when a screen is created, which is why a second Settings and a
        // new Main are built after setting it.
        AppPreferences(app).setAppPurchase(true)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.headerPanel).visibility)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.iconThree).visibility)
    }

    @Test
    fun purchaseScreenShowsNoPriceWithoutAStoreAndStaysUnpaid() {
        online()
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        idle()
        // No product details arrive here, so the price text stays empty.
        assertEquals("", purchase.findViewById<TextView>(R.id.scrollResultStatusText).text.toString())
        purchase.findViewById<View>(R.id.secondAnimationView).performClick()
        idle()
        assertEquals(purchase.getString(R.string.product_unavailable), ShadowToast.getTextOfLatestToast())
        // A failed purchase attempt leaves the stored flag false.
        assertFalse(AppPreferences(app).isAppPurchase())
        purchase.findViewById<View>(R.id.downloadText).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, startedBy(purchase).component!!.className)
        purchase.findViewById<View>(R.id.avatarImage).performClick()
        assertTrue(purchase.isFinishing)
    }

    /**
     * Builds a Purchase from raw JSON with an empty signature; fields missing from the JSON read
     * as the library's defaults.
     */
    private fun purchase(json: String) = Purchase(json, "")

    @Test
    fun onlyAnAcknowledgedPremiumPurchaseGrantsPremiumAndClosesThePurchaseScreen() {
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        idle()
        // Calls the helper's purchase listener directly, without going through a billing client.
        val billing = purchase.productsPurchaseHelper
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val error = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()

        // Each of these four calls fails a different condition: a non-OK response, a product id
        // other than premium, an explicit purchaseState, and acknowledged false.
        billing.onPurchasesUpdated(error, mutableListOf(purchase("""{"productId":"premium","acknowledged":true}""")))
        billing.onPurchasesUpdated(ok, mutableListOf(purchase("""{"productId":"other","acknowledged":true}""")))
        billing.onPurchasesUpdated(ok, mutableListOf(purchase("""{"productId":"premium","purchaseState":4}""")))
        billing.onPurchasesUpdated(ok, mutableListOf(purchase("""{"productId":"premium","acknowledged":false}""")))
        idle()
        assertFalse(AppPreferences(app).isAppPurchase())
        assertFalse(purchase.isFinishing)

        // Only an OK response with the premium product and acknowledged true grants premium and
        // finishes the screen.
        billing.onPurchasesUpdated(ok, mutableListOf(purchase("""{"productId":"premium","acknowledged":true}""")))
        idle()
        assertTrue(AppPreferences(app).isAppPurchase())
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun rateOpensTheStoreFromOneStarAndAsksForAStarBelow() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Registers a viewer for the store page so the ACTION_VIEW after rating can resolve.
        handled(Intent(Intent.ACTION_VIEW, Uri.parse(store)))

        settings.findViewById<View>(R.id.leftIcon).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Pressing the action with no star set shows a toast, and the dialog closes anyway.
        dialog.findViewById<View>(R.id.ratingItemActionButton).performClick()
        assertEquals("Please Select the star", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        settings.findViewById<View>(R.id.leftIcon).performClick()
        dialog = ShadowDialog.getLatestDialog()
        // With a rating set, the same button opens the store page.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        dialog.findViewById<View>(R.id.ratingItemActionButton).performClick()
        val view = startedBy(settings)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(store, view.dataString)

        settings.findViewById<View>(R.id.leftIcon).performClick()
        dialog = ShadowDialog.getLatestDialog()
        // avatarImage in the dialog closes it.
        dialog.findViewById<View>(R.id.avatarImage).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun privacyPolicyAsksForThePolicyPageWithItsTitle() {
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // Compares the WebView's last loaded URL with the policy address the screen is expected to
        // use.
        assertEquals("https://policy.example/home", shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Privacy policy", privacy.findViewById<TextView>(R.id.captionText).text.toString())

        // With IsFromScreen true, the same screen is captioned FAQ instead.
        val faq = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, Intent().putExtra("IsFromScreen", true)).setup().get()
        assertEquals("FAQ", faq.findViewById<TextView>(R.id.captionText).text.toString())
    }
}
