package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.wifi_analyzer_api

import androidx.annotation.Keep
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

/** The body of the hotspot API's fetch_wifies request. */
@Keep
data class PelnoLorApiResponse(val records: List<Record>?) {
    @Keep
    data class Record(
        val wifi_id: String?,
        val wifi_name: String?,
        val wifi_password: String?,
        val wifi_address: String?,
        val wifi_lati: String?,
        val wifi_long: String?
    ) {
        val myWifiPasswordModel: MyWifiPasswordModel
            get() = MyWifiPasswordModel(
                id = wifi_id ?: "",
                ssId = wifi_name ?: "",
                adress = wifi_address ?: "",
                password = wifi_password ?: "",
                latLng = MyLatLng(wifi_lati?.toDoubleOrNull() ?: 0.0, wifi_long?.toDoubleOrNull() ?: 0.0)
            )
    }
}
