package pelnolor

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

/** The hotspot API's name for the one hotspot type. */
typealias WifiNetworkData = MyWifiPasswordModel
