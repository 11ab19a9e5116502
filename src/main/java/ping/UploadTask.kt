package ping

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * Uploads random bytes to a server URL with POST and reports bytes over time. start() blocks
 * until the server has answered; at the timeout (seconds) the body ends with what was sent, as a
 * download ends with what it moved. stop() or a failed attempt ends it early; failures are retried.
 */
class UploadTask private constructor(builder: Builder) : TransferTask(builder) {
    interface Listener : TransferTask.Listener

    class Builder(url: String) : TransferTask.Builder<UploadTask>(url) {
        override fun build() = UploadTask(this)
    }

    override fun transfer() {
        val chunk = Random.nextBytes(64 * 1024)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = timeout * 1000
        connection.readTimeout = timeout * 1000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/octet-stream")
        connection.setChunkedStreamingMode(chunk.size)
        try {
            val begin = System.nanoTime()
            var total = 0L
            var lastReport = 0L
            connection.outputStream.use { out ->
                while (total < UPLOAD_BYTES) {
                    val n = minOf(chunk.size.toLong(), UPLOAD_BYTES - total).toInt()
                    if (stopped) throw IOException("upload stopped after $total bytes")
                    if (System.nanoTime() - begin >= timeout * 1_000_000_000L) break
                    out.write(chunk, 0, n)
                    total += n
                    val elapsed = System.nanoTime() - begin
                    if (elapsed - lastReport >= REPORT_NANOS) {
                        lastReport = elapsed
                        listener?.onProgress(total.toDouble(), elapsed / 1e9)
                    }
                }
            }
            val sent = System.nanoTime()
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code from $url")
            val end = System.nanoTime()
            listener?.onProgress(total.toDouble(), (end - begin) / 1e9)
            listener?.onFinish(total.toDouble(), ((end - begin) / 1_000_000).toInt(), (end - sent) / 1e6)
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val UPLOAD_BYTES = 4L * 1024 * 1024
    }
}
