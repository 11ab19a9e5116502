package app.network

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.InjectableSelectedLanguageActivity

/** Injects the screen's own fields; its injection base casts the component to this. */
interface GraphComponent {
    fun inject(fragment: InjectableSelectedLanguageActivity)
}
