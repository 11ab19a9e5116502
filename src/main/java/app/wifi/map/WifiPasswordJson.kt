/*
 * Converts between JSON and lists of MyWifiPasswordModel with Gson, doing both directions on the
 * IO dispatcher.
 */
package app.wifi.map

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun parseWifiPasswords(json: String): List<MyWifiPasswordModel> =
    withContext(Dispatchers.IO) {

        val type = object : TypeToken<List<MyWifiPasswordModel>>() {}.type

        // Malformed JSON, or a document that parses to null, yields an empty list instead of an
        // exception.
        try {
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

suspend fun serializeWifiPasswords(list: List<MyWifiPasswordModel>): String =
    withContext(Dispatchers.IO) {
        Gson().toJson(list)
    }
