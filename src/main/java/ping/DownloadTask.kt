/*
 * Supplies one download attempt to TransferTask's retry loop. A status other than 200 becomes an
 * IOException, so the base class retries. The body is read in 64 KiB blocks, and the listener gets
 * progress reports at least REPORT_NANOS apart, then a final report and onFinish.
 */
package ping

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads from a server URL and reports bytes over time. start() blocks until the body ends,
 * the timeout (seconds) passes or stop() is called; failed attempts are retried.
 */
class DownloadTask private constructor(builder: Builder) : TransferTask(builder) {
    interface Listener : TransferTask.Listener

    class Builder(url: String) : TransferTask.Builder<DownloadTask>(url) {
        override fun build() = DownloadTask(this)
    }

    override fun transfer() {
        val started = System.nanoTime()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = timeout * 1000
        connection.readTimeout = timeout * 1000
        try {
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code from $url")
            // The round trip counts from before openConnection to the arrival of the status line.
            val rttMs = (System.nanoTime() - started) / 1e6
            val begin = System.nanoTime()
            val buffer = ByteArray(64 * 1024)
            var total = 0L
            var lastReport = 0L
            connection.inputStream.use { input ->
                while (!stopped) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    total += n
                    val elapsed = System.nanoTime() - begin
                    if (elapsed - lastReport >= REPORT_NANOS) {
                        lastReport = elapsed
                        listener?.onProgress(total.toDouble(), elapsed / 1e9)
                    }
                    // The timeout also caps reading time: with the default 12, reading stops after
                    // 12e9 ns, checked only after a read returns.
                    if (elapsed >= timeout * 1_000_000_000L) break
                }
            }
            // A stop() also lands here, so the bytes read so far are reported through onFinish as
            // a finished transfer.
            val elapsed = System.nanoTime() - begin
            listener?.onProgress(total.toDouble(), elapsed / 1e9)
            listener?.onFinish(total.toDouble(), (elapsed / 1_000_000).toInt(), rttMs)
        } finally {
            connection.disconnect()
        }
    }

}
