/*
 * Runs one upload against a local SpeedTestServer with a zero timeout and expects exactly one
 * finish event reporting zero bytes, no error, and nothing received by the server. The assertions
 * run right after start returns, so the test relies on start calling the listener before
 * returning. The server is stopped in finally even if the upload throws.
 */
package ping

import localserver.SpeedTestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// In the sandbox: kotlin.random looks up android.os.Build, which only Robolectric can load.
@RunWith(RobolectricTestRunner::class)
class UploadTaskTest {
    @Test
    fun reachingTheTimeoutEndsTheUploadWithWhatWasSent() {
        val server = SpeedTestServer.start()
        val events = mutableListOf<String>()
        try {
            UploadTask.Builder(server.baseUrl() + "/speedtest/upload.php")
                .setTimeout(0)
                .setListener(object : UploadTask.Listener {
                    override fun onStart() {}
                    override fun onProgress(bytes: Double, seconds: Double) {}
                    override fun onFinish(totalBytes: Double, durationMs: Int, avgRttMs: Double) {
                        events += "finish ${totalBytes.toLong()}"
                    }
                    override fun onError(error: String) {
                        events += "error $error"
                    }
                })
                .build()
                .start()
        } finally {
            server.stop()
        }
        assertEquals(listOf("finish 0"), events)
        assertEquals(0L, server.bytesReceived.get())
    }
}
