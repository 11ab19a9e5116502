/*
 * Exercises BlockDataActivity, the screen that lists installed apps with per-app block rules and
 * switches BlackHoleService on and off. setUp installs one user app and one system app and stores
 * the chat app's rule under wifi_com.example.chat, the key form the screen reads and writes. The
 * service tests read the int extra CommandNew from each queued service start: 1 when switching on,
 * 2 when a rule changes while the service runs, and 3 when switching off. nextStartedService
 * removes the start it returns, so consecutive calls see consecutive starts.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import adapters.RuleAdapter
import app.ads.AppSettings
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.BlackHoleService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class BlockDataActivityTest {
    /**
     * The cast fails unless the test application is AppClass, whose component holds the
     * preferences the screen uses.
     */
    private val app = RuntimeEnvironment.getApplication() as AppClass
    /**
     * A getter, so each use reads the component of the current application.
     */
    private val prefs get() = app.component.preferences

    @Before
    fun setUp() {
        // the premium card and its upgrade button belong to the cached-ad mode (the default)
        AppSettings.cacheEnabled = true
        // Labels come from the last package segment, giving "chat" and "maps"; only maps carries
        // FLAG_SYSTEM.
        install("com.example.chat", system = false)
        install("com.example.maps", system = true)
        // Seeds a Wi-Fi block for chat only; the list test expects it, and the stale-row test
        // expects it unchanged.
        prefs.putBoolean("wifi_com.example.chat", true)
        // Validated internet over Wi-Fi on the active network.
        FakeWifi.internet()
    }

    @Test
    fun homeTileOpensTheScreen() {
        val open = FakeWifi.openFromHome(R.id.sectionNine)
        assertEquals(BlockDataActivity::class.java.name, open.component?.className)
        // Building the activity from the returned intent shows that the screen starts with what
        // the home tile sends.
        Robolectric.buildActivity(BlockDataActivity::class.java, open).setup()
    }

    @Test
    fun listShowsInstalledAppsWithTheirRulesAndSearchFiltersByName() {
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is set only after the app list loads, so the test polls for it instead of
        // reading it right away.
        awaitUntil { list.adapter != null }
        val adapter = list.adapter as RuleAdapter
        // single fails if the package is missing or listed twice.
        val chat = adapter.filteredRules.single { it.packageInfo.packageName == "com.example.chat" }
        assertTrue(chat.isWifiBlocked)
        assertFalse(chat.isOtherBlocked)
        assertTrue(adapter.filteredRules.single { it.packageInfo.packageName == "com.example.maps" }.isSystem)

        activity.findViewById<View>(R.id.panel_b).performClick()
        activity.findViewById<EditText>(R.id.search_field).setText("chat")
        // Filtering finishes later, so the count is polled; "chat" leaves only the chat app.
        awaitUntil { adapter.itemCount == 1 }
        assertEquals("com.example.chat", adapter.filteredRules.single().packageInfo.packageName)

        activity.findViewById<View>(R.id.cardItemActionButton).performClick()
        // The premium card's button starts PurchaseActivity; this needs the cached-ad mode set in
        // setUp.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun switchWithTheDisclosureAcceptedStartsTheServiceAndSetsTheFlag() {
        // With notifications allowed, the flow does not stop at the permission request that
        // notificationPermissionIsAskedBeforeAnythingStarts covers.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A null prepare result makes VpnService.prepare report no consent screen to show, so the
        // flow can go straight on.
        ShadowVpnService.setPrepareResult(null)
        // Makes the battery-optimisation settings intent resolvable, so the prompt at the end has
        // a target.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "BatterySettings" } }
        )
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()

        // A tap on the switch a person sees reaches the block row.
        FakeWifi.tap(activity.findViewById(R.id.toggle_switch))
        idle()
        // cell4 on the dialog the switch opened accepts it, and the idle that follows lets the
        // start run.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cell4).performClick()
        idle()

        // Accepting stores both the disclosure flag and the enabled flag.
        assertTrue(prefs.isVpnDialogShowed())
        assertTrue(prefs.isServiceEnabled())
        assertTrue(activity.findViewById<SwitchCompat>(R.id.toggle_switch).isChecked)
        val start = shadowOf(app).nextStartedService
        assertEquals(BlackHoleService::class.java.name, start.component?.className)
        // Command 1 is the start.
        assertEquals(1, start.getIntExtra("CommandNew", 0))

        // then the battery-optimisation prompt, whose right button opens the system setting
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cell4).performClick()
        // The settings screen is started for a result, so it is read from the for-result queue.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun notificationPermissionIsAskedBeforeAnythingStarts() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()

        // settings_action_bar acts as the on/off control, here and in the switch-off test.
        activity.findViewById<View>(R.id.settings_action_bar).performClick()
        idle()

        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // No service start and no enabled flag while the permission is still unanswered.
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(prefs.isServiceEnabled())
    }

    @Test
    fun blockingAnAppWhileRunningRestartsTheServiceAndSwitchingOffStopsIt() {
        // The switch shows on only with both the saved flag and a running-service record;
        // aSavedFlagWithTheServiceNotRunningShowsTheSwitchOff covers the flag alone.
        prefs.setServiceEnabled(true)
        markServiceRunning()
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()
        // The list has to be laid out, or findViewHolderForAdapterPosition returns null for every
        // row.
        val list = laidOutList(activity)
        val adapter = list.adapter as RuleAdapter
        val maps = adapter.filteredRules.indexOfFirst { it.packageInfo.packageName == "com.example.maps" }
        // secondIcon on the maps row sets the Wi-Fi rule for maps.
        list.findViewHolderForAdapterPosition(maps)!!.itemView.findViewById<View>(R.id.secondIcon).performClick()

        assertTrue(prefs.getBoolean("wifi_com.example.maps", false))
        val restart = shadowOf(app).nextStartedService
        // With the service running, a rule change restarts it with command 2.
        assertEquals(2, restart.getIntExtra("CommandNew", 0))

        val toggle = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        assertTrue(toggle.isChecked)
        activity.findViewById<View>(R.id.settings_action_bar).performClick()
        assertFalse(toggle.isChecked)
        assertFalse(prefs.isServiceEnabled())
        // The restart has already been taken from the queue, so this start is the stop, command 3.
        assertEquals(3, shadowOf(app).nextStartedService.getIntExtra("CommandNew", 0))
    }

    @Test
    fun aSavedFlagWithTheServiceNotRunningShowsTheSwitchOff() {
        prefs.setServiceEnabled(true)
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()
        assertFalse(activity.findViewById<SwitchCompat>(R.id.toggle_switch).isChecked)
    }

    @Test
    fun aTapOnARowThatTheSearchTookAwayChangesNothing() {
        val activity = Robolectric.buildActivity(BlockDataActivity::class.java).setup().get()
        val list = laidOutList(activity)
        val adapter = list.adapter as RuleAdapter
        // The row is held before the search runs. Once "zzz" empties the list, its view no longer
        // maps to a rule, and a tap on it must leave both stored rules as they were.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        activity.findViewById<View>(R.id.panel_b).performClick()
        activity.findViewById<EditText>(R.id.search_field).setText("zzz")
        awaitUntil { adapter.itemCount == 0 }
        row.findViewById<View>(R.id.secondIcon).performClick()
        assertTrue(prefs.getBoolean("wifi_com.example.chat", false))
        assertFalse(prefs.getBoolean("wifi_com.example.maps", false))
    }

    /** The app list once loaded, laid out as the screen shows it. */
    private fun laidOutList(activity: BlockDataActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitUntil { list.adapter != null }
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout then gives the
        // rows room to be bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    private fun markServiceRunning() {
        val running = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, BlackHoleService::class.java)
        }
        // The shadow ActivityManager then lists BlackHoleService among the running services.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
    }

    private fun install(pkg: String, system: Boolean) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                // The label is what the search matches: "com.example.chat" becomes "chat".
                nonLocalizedLabel = pkg.substringAfterLast('.')
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        // Up to 300 rounds of idle plus a 20 ms sleep, about six seconds of real time, which lets
        // background threads finish their part; past that the test fails with "timed out".
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
