package helpers

import android.content.Context
import android.net.wifi.WifiManager
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass

object IpAddressFormatter {
    /** How long the splash waits for its interstitial: remote config's SPLASH_TIME. */
    fun delaySeconds(): Long = util.IpAddressFormatter.splashTime

    /** The Wi-Fi gateway from the DHCP lease, as a dotted address. */
    fun getGatewayAddress(): String {
        val wifiManager = AppClass.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return app.util.IpAddressFormatter.intToIp(wifiManager.dhcpInfo.gateway)
    }
}
