/*
 * Models the parsed hotspot list and converts each Hotspot into a MyWifiPasswordModel on the
 * Default dispatcher.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari

import androidx.annotation.Keep

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
data class FariWifiResponse(
    val message: String,
    val hotspots: List<Hotspot>
) {
     /**
      * Missing fields get fallbacks: a fixed SSID, a generated password, coordinates 0.0 and an
      * empty address; any exception returns an empty list rather than a partial one.
      */
     suspend fun getMyWifiPasswordModel() = withContext(Dispatchers.Default){
        try {
            hotspots.map {hostSpot->
                MyWifiPasswordModel(
                    id = hostSpot.id.toString(),
                    ssId = hostSpot.ssid ?: "PTCL-BB",
                    adress = "",
                    password = hostSpot.password ?: generateCommonPassword(),
                    latLng = MyLatLng(hostSpot.latitude ?: 0.0, hostSpot.longitude ?: 0.0)
                )
            }
        } catch (e: Exception) {
            listOf()
        }
    }
}
