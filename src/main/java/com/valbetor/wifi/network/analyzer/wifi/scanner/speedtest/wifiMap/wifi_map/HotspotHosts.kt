package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

/**
 * Base URLs of the three hotspot sources. Each is read from a system property when set (a run
 * points them at a local server), else the source's own host.
 */
object HotspotHosts {
    @JvmStatic
    var wifiApiBase: String = System.getProperty("hotspots.wifiApi", "https://wifi-api.example")

    @JvmStatic
    var wifiMapBase: String = System.getProperty("hotspots.wifiMap", "https://wifimap.example")

    @JvmStatic
    var fariBase: String = System.getProperty("hotspots.fari", "https://fari.example")
}
