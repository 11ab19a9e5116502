/*
 * Feeds two scan results with Home connected, opens the Wi-Fi detail screen, and checks the
 * connected network's name, address and signal and the nearby count and list. It then feeds a
 * third result and calls onAvailable on every registered network callback in place of a real
 * connectivity change. After that it waits for the list and the count to follow.
 * WifiFeed.idleUntil polls here, because the results arrive through background work.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiDetailActivityTest {

    @Test
    fun showsTheConnectedNetworkAndTheNearbyList() {
        WifiFeed.grantLocation()
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2437, -42)
        WifiFeed.feed(listOf(home, ap("Cafe", "02:00:00:00:00:02", 5180, -67)), connected = home, ip = "127.0.0.23")
        val activity = Robolectric.buildActivity(WifiDetailActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.rowLabel3)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both conditions, the name filled in and exactly two rows.
        WifiFeed.idleUntil { name.text.isNotEmpty() && list.adapter?.itemCount == 2 }

        assertTrue(name.text.toString(), name.text.contains("Home"))
        assertEquals("127.0.0.23", activity.findViewById<TextView>(R.id.rowValue3).text.toString())
        // The count appears after a space and in brackets, so two results read " (2)".
        assertEquals(" (2)", activity.findViewById<TextView>(R.id.dateText).text.toString())
        assertEquals(" -42dBm", activity.findViewById<TextView>(R.id.rowValue4).text.toString())
        assertEquals(2, list.adapter!!.itemCount)

        // A connectivity change rescans: the list follows the new results.
        WifiFeed.feed(listOf(home, ap("Cafe", "02:00:00:00:00:02", 5180, -67), ap("Lab", "02:00:00:00:00:03", 2462, -75)))
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Calls every callback the app registered, passing the active network, as the system does
        // when a network comes up.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        WifiFeed.idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(" (3)", activity.findViewById<TextView>(R.id.dateText).text.toString())
    }
}
