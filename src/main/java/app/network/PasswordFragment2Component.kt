package app.network

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.WifiPasswordFragment2

/** Injects the screen's own fields; its injection base casts the component to this. */
interface PasswordFragment2Component {
    fun inject(fragment: WifiPasswordFragment2)
}
