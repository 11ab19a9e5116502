/*
 * Runs the device scan screen against loopback hosts and checks the list, the count, the
 * known-device mark and a saved name. awaitScan polls until the adapter's list is non-empty and
 * its size has held for 1.5 s. row scrolls to a host's row and returns its holder. The test marks
 * a row known and rescans. It then names the device on the details screen and takes the scan
 * screen through pause, stop, restart and resume, so the list is rebuilt with the name.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import adapters.WifiDeviceAdapter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solrelia.HostResult

/** The scan runs on 127.0.0.1's /24 (host.scan.address, set for every test run), where loopback addresses answer. */
@RunWith(RobolectricTestRunner::class)
class WhoIsUsingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The adapter's items cast to HostResult, since the adapter's list is typed wider.
     */
    private fun hosts(list: RecyclerView) = (list.adapter as WifiDeviceAdapter).currentList.map { it as HostResult }

    private fun awaitScan(list: RecyclerView, before: List<Any?>?): List<HostResult> {
        val adapter = list.adapter as WifiDeviceAdapter
        // -1 never equals a size, so the first poll always starts the stability clock.
        var last = -1
        var stableSince = System.currentTimeMillis()
        FakeWifi.idleUntil(30_000) {
            val size = adapter.currentList.size
            // While the adapter still holds the very list shown before a rescan, the clock
            // restarts even if the size matches, so the old result is never taken as the new one.
            if (size != last || adapter.currentList === before) { last = size; stableSince = System.currentTimeMillis() }
            // Example: polls see sizes 0, 3, 5, 5, 5. The clock restarts at each change, and the
            // wait ends once 5 has held for more than 1500 ms, or after 30 s.
            size > 0 && System.currentTimeMillis() - stableSince > 1500
        }
        return hosts(list)
    }

    private fun row(list: RecyclerView, ip: String): WifiDeviceAdapter.DeviceViewHolder {
        // An unlisted ip gives -1, and then the cast of the null holder below throws.
        val position = hosts(list).indexOfFirst { it.ip == ip }
        list.scrollToPosition(position)
        // Lets the layout pass that follows the scroll create the row's holder.
        FakeWifi.idleUntil(500) { false }
        return list.findViewHolderForAdapterPosition(position) as WifiDeviceAdapter.DeviceViewHolder
    }

    @Test
    fun scansLoopbackListsCountsMarksAndNamesDevices() {
        FakeWifi.connect()
        val home = FakeWifi.openFromHome(R.id.sectionTwo)
        assertEquals(SecurityActivity::class.java.name, home.component!!.className)
        val controller = Robolectric.buildActivity(SecurityActivity::class.java, home).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.listView)
        val hosts = awaitScan(list, null)
        assertTrue(hosts.all { it.ip!!.startsWith("127.0.0.") && it.ip != "127.0.0.1" })
        assertEquals(hosts.size.toString(), screen.findViewById<TextView>(R.id.statusView).text.toString())

        // Marked known, and still known after a new scan.
        val ip = hosts.first().ip!!
        // The row is looked up again after each tap, since rebinding can give the position a
        // different holder.
        FakeWifi.tap(row(list, ip).binding.footerBar)
        assertEquals(app.getString(R.string.known_device), row(list, ip).binding.reactionCount.text.toString())
        // avatarView starts a new scan. The current list is passed so the wait holds out for a
        // replacement.
        FakeWifi.tap(screen.findViewById(R.id.avatarView))
        awaitScan(list, (list.adapter as WifiDeviceAdapter).currentList)
        assertEquals(app.getString(R.string.known_device), row(list, ip).binding.reactionCount.text.toString())

        // The details screen names the device; the list shows the name on return.
        row(list, ip).itemView.performClick()
        assertTrue(FakeWifi.idleUntil(10_000) { shadowOf(screen).peekNextStartedActivity() != null })
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(ip, details.getStringExtra("ip"))
        val detailScreen = Robolectric.buildActivity(DeviceDetailsActivity::class.java, details).setup().get()
        // A loopback device has no known MAC: its row stays empty.
        assertEquals("", detailScreen.findViewById<TextView>(R.id.deviceMac).text.toString())
        detailScreen.findViewById<EditText>(R.id.deviceName).setText("Printer")
        detailScreen.findViewById<Button>(R.id.saveButton).performClick()
        assertTrue(detailScreen.isFinishing)
        val shown = (list.adapter as WifiDeviceAdapter).currentList
        // Cycling the lifecycle rebuilds the list. The list captured before is passed so the wait
        // ignores it.
        controller.pause().stop().restart().resume()
        awaitScan(list, shown)
        assertEquals("Printer", row(list, ip).binding.videoLength.text.toString())
        // Every row, the named one and the reused ones, shows its own device's address.
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as WifiDeviceAdapter.DeviceViewHolder }
            .forEach { assertEquals("IP: ${hosts(list)[it.bindingAdapterPosition].ip}", it.binding.displayName.text.toString()) }
    }
}
