package app.network

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.WifiPasswordFragment

/** Injects the screen's own fields; its injection base casts the component to this. */
interface WifiPasswordComponent {
    fun inject(fragment: WifiPasswordFragment)
}
