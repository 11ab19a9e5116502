/*
 * Holds one Wi-Fi entry with its location and mutable display flags; the secondary constructor
 * builds an address-only entry with empty fields at 0,0.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import androidx.annotation.Keep

@Keep
data class MyWifiPasswordModel(
    val id: String,
    val ssId: String,
    val adress: String,
    val password: String,
    val latLng: MyLatLng,
    var isPassVisible: Boolean = false,
    var adHide:Boolean=false,
    var adViewLoaded:Boolean=false
) {
    constructor(adress: String) : this("", "", adress, "", MyLatLng(0.0, 0.0))
}
