package app.network

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.NetworkInfoFragment

/** Injects the screen's own fields; its injection base casts the component to this. */
interface NetworkInfoComponent {
    fun inject(fragment: NetworkInfoFragment)
}
