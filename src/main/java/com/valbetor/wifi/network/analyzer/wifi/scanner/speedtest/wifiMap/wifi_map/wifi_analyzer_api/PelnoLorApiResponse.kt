/*
 * Holds fetch_wifies.php records with the wire's own field names and text coordinates;
 * myWifiPasswordModel turns each record into the app's hotspot model.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.wifi_analyzer_api

import androidx.annotation.Keep
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

/** Body of fetch_wifies.php: the hotspots near the posted wifi_lati/wifi_long. */
@Keep
data class PelnoLorApiResponse(val records: List<Record>?) {
    @Keep
    data class Record(
        val id: String?,
        val wifi_name: String?,
        val wifi_password: String?,
        val wifi_address: String?,
        val wifi_lati: String?,
        val wifi_long: String?
    ) {
        /**
         * A fresh model on each read. Missing text becomes empty, and a coordinate that is missing
         * or not a number becomes 0.0: wifi_lati "12.5x" gives latitude 0.0.
         */
        val myWifiPasswordModel: MyWifiPasswordModel get() = MyWifiPasswordModel(
            id = id ?: "",
            ssId = wifi_name ?: "",
            adress = wifi_address ?: "",
            password = wifi_password ?: "",
            latLng = MyLatLng(wifi_lati?.toDoubleOrNull() ?: 0.0, wifi_long?.toDoubleOrNull() ?: 0.0)
        )
    }
}
