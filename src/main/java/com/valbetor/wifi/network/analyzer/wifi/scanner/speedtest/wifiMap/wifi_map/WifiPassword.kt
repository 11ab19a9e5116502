package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

/** The older name of the one hotspot type. */
typealias WifiPassword = MyWifiPasswordModel
