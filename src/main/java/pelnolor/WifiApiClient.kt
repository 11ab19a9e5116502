/*
 * Sends a location's latitude and longitude as a URL-encoded form POST to a remote endpoint, reads
 * the whole reply as text and uses Gson to turn it into a list of records. fetchWifiRecords drives
 * the flow: fetchWifiData does the blocking HTTP work on the IO dispatcher, parseResponse maps the
 * JSON text to PelnoLorApiResponse, and each record is converted to a MyWifiPasswordModel. Caught
 * exceptions become an empty string, null or an empty list, so callers cannot tell a network
 * failure from a location with no records.
 */
package pelnolor

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.HotspotHosts
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.wifi_analyzer_api.PelnoLorApiResponse
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiApiClient {

    /**
     * The list is capped at 200 entries after mapping, and a null response or null records list
     * falls back to an empty list.
     */
    suspend fun fetchWifiRecords(latLng: LatLng): List<MyWifiPasswordModel> = try {
        val jsonResponse = fetchWifiData(
            "${HotspotHosts.wifiApiBase}/apis/fetch_wifies.php",
            latLng
        )
        (parseResponse(jsonResponse)?.records?.map { it.myWifiPasswordModel } ?: emptyList()).take(200)
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Runs on Dispatchers.IO because connecting, writing and reading all block; it returns the
     * reply body, or an empty string if any exception is thrown.
     */
    suspend fun fetchWifiData(urlString: String, locationData: LatLng): String = withContext(Dispatchers.IO) {

        var responseString = ""

        return@withContext try {
            val wifiLat = locationData.latitude.toString()
            val wifiLong = locationData.longitude.toString()
            val apiKey = "YOUR_API_KEY"

            // Each value is URL-encoded before being joined with & and =, so characters such as &
            // or spaces in a value cannot split or merge form fields.
            val postData = String.format(
                "wifi_lati=%s&wifi_long=%s&api_key=%s",
                URLEncoder.encode(wifiLat, "UTF-8"),
                URLEncoder.encode(wifiLong, "UTF-8"),
                URLEncoder.encode(apiKey, "UTF-8")
            )

            // The Firebase Performance wrapper lets the request be timed; the cast only succeeds
            // for http or https URLs.
            val urlConnection = FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
            try {
                urlConnection.apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    // doOutput must be set before outputStream is requested, otherwise the request
                    // body cannot be written.
                    doOutput = true
                }

                // Closing the stream finishes the request body before inputStream is read for the
                // reply.
                val outputStream = DataOutputStream(urlConnection.outputStream).apply {
                    writeBytes(postData)
                    flush()
                    close()
                }

                // readLine drops line terminators, so a multi-line reply is joined with no
                // newlines between lines.
                val reader = BufferedReader(InputStreamReader(urlConnection.inputStream)).apply {

                    val stringBuilder = StringBuilder()
                    var line: String?

                    try {
                        while (readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                        }
                    } finally {
                        close()
                    }

                    responseString = stringBuilder.toString()

                    println("Response from server:")
                    println(responseString)
                }


                responseString
            } finally {
                // This runs in finally, so the connection is released whether reading succeeds or
                // throws.
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            return@withContext ""
        }
    }

    /**
     * Gson returns null for empty input and throws on malformed JSON, which is caught here, so
     * both cases produce null.
     */
    suspend fun parseResponse(response: String) = withContext(Dispatchers.IO) {
        try {
            Gson().fromJson(response, PelnoLorApiResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
