/*
 * Sets Robolectric's WifiManager and ConnectivityManager shadows to a connected or online state
 * and drives the UI as a test needs. connect enables Wi-Fi, sets the connection info through
 * setRssi and replaces all known networks with a single Wi-Fi network. internet instead adds
 * validated capabilities to whatever network is active at the call. idleUntil, tap and
 * openFromHome move the main looper forward so posted work runs before a test reads the result.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue

/** Robolectric's Wi-Fi and connectivity shadows fed as the device would report a connected network. */
object FakeWifi {
    /**
     * Getters, so every call reads the current test's application and its services rather than
     * values kept in this object.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val wifi: WifiManager get() = context.getSystemService(WifiManager::class.java)

    fun connect(ssid: String = "HomeNet", rssi: Int = -50) {
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        setRssi(rssi, ssid)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        // Sets the type name by reflection so NetworkInfo.getTypeName reports "WIFI".
        ReflectionHelpers.setField(info, "mTypeName", "WIFI")
        val network = ShadowNetwork.newInstance(1)
        // Clearing first leaves exactly one network known.
        shadowOf(cm).clearAllNetworks()
        shadowOf(cm).addNetwork(network, info)
        shadowOf(cm).setActiveNetworkInfo(info)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // These capabilities lack NET_CAPABILITY_VALIDATED; internet adds it.
        shadowOf(cm).setNetworkCapabilities(network, caps)
    }

    /** The active network has validated internet over [transport], as the app's connection checks ask. */
    fun internet(transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Applies to the network active at this moment, so after connect it covers the network
        // connect added.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun setRssi(rssi: Int, ssid: String = "HomeNet") {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setRssi(rssi)
        // The frequency of 2437 MHz (channel 6) and the link speed of 72 stay the same whatever
        // rssi and ssid are passed.
        shadowOf(info).setFrequency(2437)
        shadowOf(info).setLinkSpeed(72)
        shadowOf(info).setInetAddress(InetAddress.getByAddress(byteArrayOf(192.toByte(), 0, 2, 23)))
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** DHCP fields in the little-endian int order the framework uses. */
    fun setDhcp(gateway: String, dns1: String, dns2: String, mask: String) {
        fun toInt(a: String) = InetAddress.getByName(a).address.foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xff) shl (8 * i)) }
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            this.gateway = toInt(gateway); this.dns1 = toInt(dns1); this.dns2 = toInt(dns2)
            netmask = toInt(mask); ipAddress = toInt("192.0.2.23")
        })
    }

    /** Drives the main looper (and its clock) while real time passes, until the condition holds. */
    fun idleUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
        // The deadline is wall-clock time. Each round moves the looper clock by 100 ms and sleeps
        // 20 ms, so 10_000 ms allows at most 500 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met in the final round still counts.
        return condition()
    }

    /** A finger's tap on the middle of [view], through its window: it lands on whatever takes touches there. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Sent to the root view, the down and up events are hit-tested there, so they reach
            // whichever view takes touches at that point.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        // Runs the click that the up event posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a tile of the home screen and returns the intent of the screen it opens. */
    fun openFromHome(tile: Int): Intent {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<android.view.View>(tile).performClick()
        // peek leaves the intent queued so the following nextStartedActivity can take and return
        // it; the wait fails the test after 10 seconds.
        assertTrue(idleUntil(10_000) { shadowOf(home).peekNextStartedActivity() != null })
        return shadowOf(home).nextStartedActivity
    }
}
