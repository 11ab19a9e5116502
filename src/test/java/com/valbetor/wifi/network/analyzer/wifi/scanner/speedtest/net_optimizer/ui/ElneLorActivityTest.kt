/*
 * Drives the speed-up screen under Robolectric. The tests cover opening it from its home tile,
 * scanning the host list, picking a server, probing a malformed host, and toggling the optimizer
 * service. Before each test, setUp clears the shared FlagStore flag and gives the app a connection
 * through FakeWifi. Scans and probes run off the main thread, so every wait goes through
 * awaitUntil, which pumps the main looper between checks. Results that need a real ping binary
 * branch on pingAvailable, so the same tests hold on machines with and without one.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.RuntimeEnvironment
import app.elnelor.ui.ElneLorFragment
import app.elnelor.ui.SpeedUpFragment
import app.optimizer.FlagStore
import app.optimizer.NetworkListAdapter
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.FakeWifi
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.ShadowVpnBuilder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ping.PingEvent
import network.ping.PingProber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File

/**
 * The speed-up screen pings the loopback servers of R.array.hosts with the shell's ping. Where the
 * machine has no ping binary every host takes the code's error path, which is what is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ElneLorActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppClass
    /**
     * True when any directory on PATH holds an executable named ping. orEmpty keeps an unset PATH
     * from throwing. JUnit makes a new instance for each test, so this is checked again every
     * time.
     */
    private val pingAvailable = System.getenv("PATH").orEmpty().split(':').any { File(it, "ping").canExecute() }

    @Before
    fun setUp() {
        // The flag is global and some tests leave it true, so it is reset here; otherwise a later
        // test would start with the optimizer already marked on.
        FlagStore.flag.value = false
        FakeWifi.internet()
    }

    @Test
    fun homeTileOpensTheScreen() {
        // The tile's Intent must name ElneLorActivity; setup() then proves the screen starts from
        // that exact Intent without throwing.
        val open = FakeWifi.openFromHome(R.id.sectionTwelve)
        assertEquals(ElneLorActivity::class.java.name, open.component?.className)
        Robolectric.buildActivity(ElneLorActivity::class.java, open).setup()
    }

    @Test
    fun scanListsTheServersFastestFirstAndStoresTheFastest() {
        val activity = Robolectric.buildActivity(ElneLorActivity::class.java).setup().get()
        // endIcon switches to the scan page. idle() runs the fragment transaction, so the fragment
        // list below holds exactly one ElneLorFragment, which single() requires.
        activity.findViewById<View>(R.id.endIcon).performClick()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ElneLorFragment>().single()
        // footerLayout is the scan control: with ping it hides once rows arrive, and without ping
        // it is visible again after the failed scan.
        val scan = fragment.requireView().findViewById<View>(R.id.footerLayout)
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as NetworkListAdapter

        // Two scans run in a row, so the size check below also proves the second scan replaces the
        // rows rather than appending to them.
        repeat(2) {
            // The "Scan DNS" word a person taps
            FakeWifi.tap(fragment.requireView().findViewById(R.id.listFooter))
            awaitUntil { if (pingAvailable) adapter.itemCount > 0 && scan.visibility == View.GONE else scan.visibility == View.VISIBLE }
        }

        if (pingAvailable) {
            val rows = adapter.currentList
            assertEquals(app.resources.getStringArray(R.array.hosts).size, rows.size)
            // toFloat() throws on a non-numeric latency, so this also requires every row to carry
            // a number; latencies 12, 30, 45 pass, while 30, 12 fails the order check.
            assertEquals(rows.sortedBy { it.latency.toFloat() }, rows)
            // The host of the first, fastest row must be the one stored as the last DNS.
            assertEquals(rows.first().host, app.component.preferences.getLastDns())
        } else {
            assertEquals(app.getString(R.string.scan_failed), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun pickingAServerAppliesItAndTheSpeedUpTabShowsItConnected() {
        app.component.preferences.setAppPurchase(true) // premium: no rewarded ad before applying
        val activity = Robolectric.buildActivity(ElneLorActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.endIcon).performClick()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ElneLorFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as NetworkListAdapter
        fragment.requireView().findViewById<View>(R.id.footerLayout).performClick()
        // At least two rows are needed because row 1 is picked below.
        awaitUntil { adapter.itemCount > 1 }
        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 1 is picked rather than the fastest, so the stored DNS checked below can only come
        // from this pick and not from the scan storing its fastest.
        val picked = adapter.currentList[1]

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button).performClick()
        idle()
        // textLayout in the confirm dialog applies the pick; the pager then returns to page 0, the
        // speed-up tab.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textLayout).performClick()
        awaitUntil { activity.findViewById<ViewPager2>(R.id.pagerLayoutPager).currentItem == 0 }

        assertEquals(picked.host, app.component.preferences.getLastDns())
        // nextStartedService pops the earliest service start Robolectric recorded, and its action
        // must be the optimizer start.
        assertEquals("ACTION_NET_OPTIMIZER_START", shadowOf(app).nextStartedService.action)
        assertTrue(FlagStore.flag.value)
        val speedUp = activity.supportFragmentManager.fragments.filterIsInstance<SpeedUpFragment>().single()
        assertEquals(app.getString(R.string.enabled), speedUp.requireView().findViewById<android.widget.TextView>(R.id.pageTitle).text)
    }

    @Test
    fun aMalformedEntryGivesTheErrorRowAndRunsDoNotDuplicate() {
        val prober = PingProber(app)
        // hosts is mutable on the prober, so entry 0 is replaced with text that is not a host
        // name.
        prober.hosts[0] = "Broken entry"
        val results = runBlocking {
            // The first run's events are dropped. The second run must emit exactly one
            // ResultsUpdate sized to hosts, so repeated runs on one prober do not pile up rows.
            prober.probeHosts().toList()
            prober.probeHosts().toList().filterIsInstance<PingEvent.ResultsUpdate>().single().results
        }
        assertEquals(prober.hosts.size, results.size)
        assertEquals(app.getString(R.string.ping_host_incorrect_data), results[0].latency)
        val others = results.drop(1).map { it.latency }
        // toFloatOrNull ?: 0f turns a non-numeric latency into 0, which fails the > 0 check.
        if (pingAvailable) assertTrue(others.all { (it.toFloatOrNull() ?: 0f) > 0f })
        else assertTrue(others.all { it == app.getString(R.string.ping_host_does_not_respond) })
    }

    @Test
    fun theSwitchStartsAndStopsTheService() {
        // With a null prepare result, VpnService.prepare reports that no consent screen is needed,
        // so the toggle can start the service directly.
        ShadowVpnService.setPrepareResult(null)
        val activity = Robolectric.buildActivity(ElneLorActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SpeedUpFragment>().single()
        // The "Connect" caption a person taps
        val toggle = fragment.requireView().findViewById<View>(R.id.pageCaption)

        // With ping the tap connects for real. Without ping the connect path cannot succeed, so
        // the flag is set by hand and idle() lets the screen show the connected state before the
        // stop tap.
        if (pingAvailable) {
            FakeWifi.tap(toggle)
            awaitUntil { FlagStore.flag.value }
            assertEquals("ACTION_NET_OPTIMIZER_START", shadowOf(app).nextStartedService.action)
            assertEquals(app.getString(R.string.disable), fragment.requireView().findViewById<android.widget.TextView>(R.id.pageCaption).text)
        } else {
            FlagStore.flag.value = true
            idle()
        }
        FakeWifi.tap(toggle)
        idle()
        assertFalse(FlagStore.flag.value)
        assertEquals("ACTION_NET_OPTIMIZER_STOP", shadowOf(app).nextStartedService.action)
    }

    /**
     * Runs every task already queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs up to 500 rounds of idle, check and a 20 ms sleep, about 10 s of sleeping before it
     * fails. The sleep lets work on other threads progress and post back to the main looper.
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
