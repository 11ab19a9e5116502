/*
 * Robolectric tests for SpeedTestResultActivity against the app's speed-test database. One test
 * opens a stored history row by id, checks the shown values and deletes the row. The other opens
 * the screen with no extras, sees the only stored run, and checks that Test again answers
 * RESULT_OK. DAO calls run on a separate single-thread executor, and the screen's asynchronous
 * load is awaited by idling the main looper in a polling loop.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpeedTestResultActivityTest {
    /**
     * A getter, so each access goes through the current application's component.
     */
    private val dao get() = AppClass.getInstance().component.speedTestDatabase.getSpeedTestDao()

    /**
     * Runs the block on a new single-thread executor and blocks until it returns, keeping DAO
     * calls off the test thread, which Robolectric uses as the main thread.
     */
    private fun <T> onDatabaseThread(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Alternates draining the main looper with 10 ms real sleeps so background work can post back;
     * it gives up after 10 s and fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun showsAHistoryRowAndDeleteRemovesIt() {
        val id = onDatabaseThread {
            dao.insert(
                history.HistoryItem(
                    sessionId = "s1", server = "Local server", download = "93.5", upload = "41.2",
                    ping = "12", jitter = "3", clientIp = "127.0.0.1", totalData = null, isPinned = null,
                    downloadUnit = null, speedUnit = null, downloadTimestamp = null, ServerSpeed = 41
                )
            )
            // Reading the latest row gives the id the database assigned to the insert.
            dao.getLatest()!!.id
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SpeedTestResultActivity::class.java)
            .putExtra("table_row", id).putExtra("IsFromHistory", true)
        val screen = Robolectric.buildActivity(SpeedTestResultActivity::class.java, intent).setup().get()
        fun text(viewId: Int) = screen.findViewById<TextView>(viewId).text.toString()
        idleUntil { text(R.id.txtDownloadValue) == "93.5" }

        assertEquals("41.2", text(R.id.txtUploadValue))
        assertEquals("12", text(R.id.txtPingValue))
        assertEquals("3", text(R.id.txtJitterValue))
        // The inserted item has no loss field, and the screen shows 0 with a percent unit.
        assertEquals("0", text(R.id.txtLossValue))
        assertEquals("%", text(R.id.txtLossUnit))
        // Opened from history, the Test again button is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnTestAgain).visibility)

        screen.findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogDelete).performClick()
        // The delete finishes in the background, so the test polls the DAO until no row is left.
        idleUntil { onDatabaseThread { dao.getLatest() } == null }
        assertNull(onDatabaseThread { dao.getLatest() })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun testAgainOnTheLatestRunAnswersOk() {
        onDatabaseThread {
            dao.insert(
                history.HistoryItem(
                    sessionId = "s2", server = "Local server", download = "80.0", upload = "20.0",
                    ping = "9", jitter = "1", clientIp = "127.0.0.1", totalData = null, isPinned = null,
                    downloadUnit = null, speedUnit = null, downloadTimestamp = null, ServerSpeed = 20
                )
            )
        }
        // No extras, so the screen shows the run just inserted.
        val screen = Robolectric.buildActivity(SpeedTestResultActivity::class.java).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.txtDownloadValue).text.toString() == "80.0" }

        screen.findViewById<View>(R.id.btnTestAgain).performClick()
        // Finishing happens asynchronously after the click, so it is polled for before the result
        // code is read.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
