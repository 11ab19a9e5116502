/*
 * A latitude and longitude pair, kept whole by @Keep during shrinking.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import androidx.annotation.Keep

@Keep
data class MyLatLng(val latitude: Double, val longitude: Double)
