/*
 * Sets up the phone's Wi-Fi state for the scan screens' tests through Robolectric's shadows. ap
 * builds a ScanResult. feed installs a scan list and, when given a connected network, a matching
 * WifiInfo and connectivity state with Wi-Fi active and mobile disconnected. grantLocation and
 * location switch on the permissions and providers. idleUntil drives the main looper while
 * background work finishes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.Manifest
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The device for the scan screens' tests: Robolectric's Wi-Fi, connectivity and location shadows. */
object WifiFeed {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every result gets the same WPA2 capabilities string. Only the name, BSSID, frequency in MHz
     * and level in dBm vary.
     */
    fun ap(ssid: String, bssid: String, frequency: Int, level: Int): ScanResult = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.frequency = frequency
        this.level = level
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }

    /** Scan results, the network the phone is connected to, and internet over Wi-Fi. */
    fun feed(scan: List<ScanResult>, connected: ScanResult? = null, ip: String = "127.0.0.23") {
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setScanResults(scan)
        // Without [connected], only the scan list changes. The earlier connection info and network
        // state stay as they were, so a rescan can feed new results alone.
        if (connected != null) {
            val info = ShadowWifiInfo.newInstance()
            shadowOf(info).setSSID(connected.SSID)
            shadowOf(info).setBSSID(connected.BSSID)
            shadowOf(info).setFrequency(connected.frequency)
            shadowOf(info).setRssi(connected.level)
            // The link speed is 144 for every connected network.
            shadowOf(info).setLinkSpeed(144)
            // getByName parses a dotted literal without a lookup.
            shadowOf(info).setInetAddress(InetAddress.getByName(ip))
            shadowOf(wifi).setConnectionInfo(info)
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        if (connected != null) {
            val gone = NetworkInfo.DetailedState.DISCONNECTED
            val state = NetworkInfo.DetailedState.CONNECTED
            // Mobile is set DISCONNECTED and Wi-Fi CONNECTED and active, so code that reads the
            // active network's type sees Wi-Fi.
            shadowOf(cm).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE,
                named(ShadowNetworkInfo.newInstance(gone, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED), "MOBILE")
            )
            val wifiInfo =
                named(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED), "WIFI")
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo)
            shadowOf(cm).setActiveNetworkInfo(wifiInfo)
        }
        FakeWifi.internet()
    }

    /** The shadow leaves the type name unset; the app's code reads it. */
    private fun named(info: NetworkInfo, typeName: String): NetworkInfo {
        // Uses reflection on the private field, since NetworkInfo has no public setter for it.
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(info, typeName)
        return info
    }

    fun grantLocation() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    fun location(on: Boolean) {
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(on)
        // The master switch and the GPS and network providers all follow [on].
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    fun idle() {
        // One second of fake time per call.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /** Drives the main looper until [done] holds, for work that finishes on a background thread. */
    fun idleUntil(done: () -> Boolean) {
        // At most 50 rounds of 1 s of looper time and 100 ms of real sleep, about 5 s of wall
        // time. On timeout it returns without failing, so the caller's own assertions report the
        // failure.
        for (i in 0 until 50) {
            idle()
            if (done()) return
            // The real sleep gives background threads time to post their results to the looper.
            Thread.sleep(100)
        }
    }
}
