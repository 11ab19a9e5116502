/*
 * Requests the server list for one server type over HTTP and parses it into a ServersResponse. The
 * Builder defaults the type to "premium". enqueue runs fetch on a daemon thread and routes the
 * parsed result, or the exception message, to the callback. So onSuccess and onError run off the
 * calling thread, and callers that touch views must switch threads themselves.
 */
package ping

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.ServersResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * Fetches the speed-test server list of one server type. The list URL is the system property
 * "speedtest.servers.url" when set, else [DEFAULT_URL].
 */
class ServersApi private constructor(private val serverType: String) {

    interface Callback {
        fun onStart()
        fun onSuccess(response: ServersResponse)
        fun onError(error: String)
    }

    class Builder {
        private var serverType = "premium"

        fun serverType(serverType: String): Builder {
            this.serverType = serverType
            return this
        }

        fun build() = ServersApi(serverType)
    }

    /** Calls onStart at once, then onSuccess or onError from a background thread. */
    fun enqueue(callback: Callback) {
        callback.onStart()
        thread(isDaemon = true, name = "servers-api") {
            // Only fetch() is inside the try, so an exception thrown by onSuccess is not turned
            // into onError.
            val response = try {
                fetch()
            } catch (e: Exception) {
                callback.onError(e.message ?: e.toString())
                return@thread
            }
            callback.onSuccess(response)
        }
    }

    private fun fetch(): ServersResponse {
        val base = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL
        // The type is URL-encoded as one query parameter; for example, "premium" gives the base
        // followed by "?type=premium".
        val url = URL(base + "?type=" + URLEncoder.encode(serverType, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // error() throws IllegalStateException, whose message "HTTP <code>" is what
                // enqueue passes to onError.
                error("HTTP ${connection.responseCode}")
            }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            // A missing "servers" array gives a null server list rather than an empty one, and an
            // entry lacking a field gets an empty string from optString.
            val list = json.optJSONArray("servers")
            val servers = list?.let {
                (0 until it.length()).map { i ->
                    val s = it.getJSONObject(i)
                    STServer(s.optString("url"), s.optString("sponsor"), s.optString("name"))
                }
            }
            // A missing "provider" likewise becomes an empty string.
            return ServersResponse(json.optString("provider"), servers)
        } finally {
            // disconnect runs on success and on every failure path, including non-200 responses
            // and JSON parse errors.
            connection.disconnect()
        }
    }

    companion object {
        const val URL_PROPERTY = "speedtest.servers.url"
        const val DEFAULT_URL = "https://speedtest-servers.example/api/servers.php"
    }
}
