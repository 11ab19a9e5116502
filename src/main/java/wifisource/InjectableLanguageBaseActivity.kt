/*
 * Requests hotspots near a latitude and longitude and passes the body text, or the failure, to
 * callbacks. Each call to fetch starts a new non-daemon thread, and both callbacks run on it, so
 * they must not touch views directly.
 */
package wifisource

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.HotspotHosts
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Client of the Fari hotspot source: asks for the hotspots around a position and hands the JSON
 * body to onSuccess, or the failure to onFailure, on a background thread.
 */
class InjectableLanguageBaseActivity {
    fun fetch(
        latitude: String,
        longitude: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        thread(name = "fari-fetch") {
            val body = try {
                // Both coordinates are URL-encoded as the given strings; no numeric check happens
                // before the request.
                val url = URL(
                    "${HotspotHosts.fariBase}/api/hotspots?lat=" +
                        URLEncoder.encode(latitude, "UTF-8") + "&lng=" + URLEncoder.encode(longitude, "UTF-8")
                )
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    // A non-200 status becomes an exception that goes to onFailure, and finally
                    // has closed the connection first.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IllegalStateException("HTTP ${connection.responseCode}")
                    }
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                onFailure(e)
                return@thread
            }
            // onSuccess sits outside the try, so its own exceptions are not passed to onFailure.
            onSuccess(body)
        }
    }
}
