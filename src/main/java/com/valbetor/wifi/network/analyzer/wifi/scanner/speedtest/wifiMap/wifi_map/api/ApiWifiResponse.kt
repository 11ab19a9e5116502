/*
 * Holds one entry of an API response and converts it into the app's MyWifiPasswordModel, mapping
 * name to ssId and parsing the string coordinates.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.api

import androidx.annotation.Keep

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

@Keep
data class ApiWifiResponse(
    val _id: String,
    val address: String,
    val city: String,
    val distance: Double,
    val lat: String,
    val lng: String,
    val name: String,
    val password: String
) {
    /**
     * Rebuilt on every read; a coordinate that fails to parse becomes 0.0, so lat "abc" gives
     * latitude 0.0.
     */
    val myWifiPasswordModel: MyWifiPasswordModel get() = MyWifiPasswordModel(
        id = _id,
        ssId = name,
        adress = address,
        password = password,
        latLng = MyLatLng(
            latitude = lat.toDoubleOrNull() ?: 0.0,
            longitude = lng.toDoubleOrNull() ?: 0.0
        )
    )
}
