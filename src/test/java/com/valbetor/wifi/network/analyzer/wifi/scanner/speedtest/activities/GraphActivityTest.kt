/*
 * Feeds scans to GraphActivity and checks the chart, the per-band list and the empty message. The
 * first test starts with five access points, three at 2.4 GHz (one unnamed) and two at 5 GHz, then
 * switches the band and finally sends a new scan. The second test starts with no scan results.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import network.NamedNetwork
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GraphActivityTest {

    @Before
    fun device() {
        WifiFeed.grantLocation()
        WifiFeed.location(true)
    }

    @Test
    fun fedScanGivesTheGraphAndTheBandList() {
        WifiFeed.feed(
            listOf(
                ap("Home", "02:00:00:00:00:01", 2412, -40),
                ap("Cafe", "02:00:00:00:00:02", 2437, -60),
                ap("", "02:00:00:00:00:03", 2462, -80),
                ap("Office", "02:00:00:00:00:04", 5180, -55),
                ap("Lab", "02:00:00:00:00:05", 5745, -70)
            )
        )
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        WifiFeed.idle()

        // One point per named access point, its level as a positive figure.
        val set = activity.findViewById<LineChart>(R.id.line_chart).data.getDataSetByIndex(0)
        val points = (0 until set.entryCount).map { set.getEntryForIndex(it) as NamedNetwork }
        // The unnamed access point gets no point on the chart.
        assertEquals(listOf("Home", "Cafe", "Office", "Lab"), points.map { it.ssid })
        // y is the level with its sign removed: -40 dBm becomes 40.
        assertEquals(listOf(40f, 60f, 55f, 70f), points.map { it.y })

        // The band filter runs on a background dispatcher.
        val list = activity.findViewById<RecyclerView>(R.id.detail_list)
        // idleUntil's result is not checked here; the assertEquals that follows reports a timeout
        // as a wrong count.
        WifiFeed.idleUntil { list.adapter!!.itemCount == 3 }
        // Three rows: the 2.4 GHz networks, including the unnamed one.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.summary_text).visibility)

        // A click on the chart container switches to the other band, leaving the two 5 GHz
        // networks.
        activity.findViewById<View>(R.id.chart_container).performClick()
        WifiFeed.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        // A new scan replaces the graph and the list.
        WifiFeed.feed(listOf(ap("Office", "02:00:00:00:00:04", 5180, -50)))
        // The broadcast is what makes the activity read the replaced feed.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        WifiFeed.idleUntil { list.adapter!!.itemCount == 1 }
        val chart = activity.findViewById<LineChart>(R.id.line_chart)
        // The chart and the list each shrink to the single fed network.
        assertEquals(1, chart.data.getDataSetByIndex(0).entryCount)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun emptyScanShowsTheMessage() {
        WifiFeed.feed(emptyList())
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val message = activity.findViewById<View>(R.id.summary_text)
        // With no results the message shows, the chart hides and the list stays empty.
        WifiFeed.idleUntil { message.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.line_chart).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.detail_list).adapter!!.itemCount)
    }
}
