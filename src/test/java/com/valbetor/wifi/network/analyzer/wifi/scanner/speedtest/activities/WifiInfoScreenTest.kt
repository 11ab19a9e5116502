/*
 * Opens the Wi-Fi info screen from home with a fake connection and DHCP lease while
 * PublicAddressServer runs, then checks each text row and the text copied on a long press. use
 * closes the server when the block ends, even if an assertion fails. The test waits up to 15 s for
 * the host row and then reads the rest.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.ClipboardManager
import android.widget.TextView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import localserver.PublicAddressServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WifiInfoScreenTest {
    @Test
    fun showsTheConnectedNetworkAndTheLocalServersAnswerAsHost() {
        FakeWifi.connect(ssid = "HomeNet")
        // Addresses from the ranges reserved for documentation, so none of them is a real host.
        FakeWifi.setDhcp(gateway = "192.0.2.1", dns1 = "192.0.2.53", dns2 = "198.51.100.53", mask = "255.255.255.0")
        PublicAddressServer.start().use {
            val home = FakeWifi.openFromHome(R.id.sectionFour)
            assertEquals(WiFiInfoActivity::class.java.name, home.component!!.className)
            val screen = Robolectric.buildActivity(WiFiInfoActivity::class.java, home).setup().get()
            fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
            assertTrue(FakeWifi.idleUntil(15_000) { text(R.id.labelTwo).startsWith("Host:") })
            assertEquals("Host: 127.0.0.1", text(R.id.labelTwo))
            assertEquals("\"HomeNet\"", text(R.id.labelSeven))
            assertEquals("IP: 192.0.2.23", text(R.id.labelFive))
            assertEquals("Gateway: 192.0.2.1", text(R.id.labelFour))
            assertEquals("DNS Address 1: 192.0.2.53", text(R.id.valueTwo))
            assertEquals("DNS Address 2: 198.51.100.53", text(R.id.labelThree))
            assertEquals("Subnet Mask: 255.255.255.0", text(R.id.footerText))
            // 2437 MHz is channel 6 in the 2.4 GHz band: (2437 − 2407) / 5 = 6.
            assertEquals("Frequency: 2437 MHz", text(R.id.valueThree))
            assertEquals("Channel: 6", text(R.id.valueOne))

            // A long press on rowTwo copies the info. The clip must hold at least the host and
            // gateway lines.
            screen.findViewById<android.view.View>(R.id.rowTwo).performLongClick()
            val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
            val copied = clip.getItemAt(0).text.toString()
            assertTrue(copied, copied.contains("Host: 127.0.0.1") && copied.contains("Gateway: 192.0.2.1"))
        }
    }
}
