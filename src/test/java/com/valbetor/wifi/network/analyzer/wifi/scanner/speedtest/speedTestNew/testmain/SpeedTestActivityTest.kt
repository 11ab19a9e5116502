/*
 * Runs the speed test screen against a local SpeedTestServer that is started before each test and
 * stopped after it. open() builds SpeedTestActivity and waits until its start container shows, the
 * point the tests treat as ready. The tests cover choosing a server through SelectServerActivity,
 * a full run from the home tile that saves history and opens the result screen, a repeated run,
 * and a run against a dead address. Every wait pumps the main looper while the app's network
 * threads work on their own.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.FakeWifi
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectServerActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SpeedTestResultActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.SpeedTestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {
    private lateinit var server: SpeedTestServer

    @Before
    fun startServer() {
        server = SpeedTestServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Drives the main looper while the app's own threads work, until [done] or 90 s. */
    private fun waitFor(done: () -> Boolean) {
        // The 90 s deadline is wall-clock time. Each round advances the looper's clock by 50 ms so
        // delayed posts run, then sleeps 10 ms for the real threads. The final assert checks
        // done() again, so a timeout fails with "timed out".
        val end = System.currentTimeMillis() + 90_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun open(intent: Intent? = null): ActivityController<SpeedTestActivity> {
        val controller = Robolectric.buildActivity(SpeedTestActivity::class.java, intent).setup()
        val screen = controller.get()
        // The start container becoming visible is the point at which the screen counts as ready.
        waitFor { screen.binding.startContainer.visibility == View.VISIBLE }
        return controller
    }

    @Test
    fun listsServersFromTheApiAndReturnsTheChosenOne() {
        val screen = open().get()
        // The first server from the local API is preselected.
        assertEquals("Local server", screen.binding.sponsorText.text.toString())

        screen.binding.btnChangeServer.performClick()
        // The change button must start SelectServerActivity for a result; that request's Intent is
        // reused to build the selection screen.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectServerActivity::class.java.name, request.intent.component!!.className)

        val select = Robolectric.buildActivity(SelectServerActivity::class.java, request.intent).setup().get()
        val list = select.binding.value.recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        // Row 1 is chosen and imageTwo confirms it. Idling 4 s of looper time lets a delayed
        // finish run before isFinishing is checked.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        FakeWifi.tap(select.binding.value.imageTwo)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)

        // The returned Intent has no extras, so the new name "Local server B" has to come from
        // state the selection left behind, not from the result data.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Local server B", screen.binding.sponsorText.text.toString())
    }

    @Test
    fun homeTileRunsATestSavesItAndOpensTheResult() {
        FakeWifi.internet()
        val tile = FakeWifi.openFromHome(R.id.sectionSeven)
        assertEquals(SpeedTestActivity::class.java.name, tile.component!!.className)

        val screen = open(tile).get()
        val statuses = mutableSetOf<String>()
        // Collecting starts before the run, so short-lived statuses are caught; the set keeps each
        // status once however often it repeats.
        screen.lifecycleScope.launch { screen.speedTestViewModel.statusFlow.collect { statuses += it } }
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.btnStart.performClick()
        // peek leaves the result Intent queued, so nextStartedActivity below still returns it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // The download may end before its label is collected on loopback; the upload's label shows.
        assertTrue(statuses.toString(), "Testing upload speed…" in statuses)

        val result = shadowOf(screen).nextStartedActivity
        assertEquals(SpeedTestResultActivity::class.java.name, result.component!!.className)
        assertTrue(screen.downloadSpeed > 0)
        assertTrue(screen.uploadSpeed > 0)
        assertEquals(screen.downloadSpeed.toString(), screen.binding.txtDownloadSpeed.text.toString())
        // The upload sends exactly 4 MiB, 4 × 1024 × 1024 = 4,194,304 bytes, counted by this
        // test's own server.
        assertEquals(4L * 1024 * 1024, server.bytesReceived.get())

        // getLatestHistoryItem suspends, so runBlocking waits for the saved row. Each field must
        // match what the screen shows, with the server name as the network.
        val row = runBlocking { screen.historyViewModel.getLatestHistoryItem() }
        assertNotNull(row)
        assertEquals(screen.downloadSpeed.toString(), row!!.download)
        assertEquals(screen.uploadSpeed.toString(), row.upload)
        assertEquals(screen.ping.toString(), row.ping)
        assertEquals("Local server", row.network)

        // "Test again" on the result screen answers RESULT_OK: a new run starts on the same server.
        shadowOf(screen).receiveResult(result, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // GONE right after the result means a new run started without another tap.
        assertEquals(View.GONE, screen.binding.startContainer.visibility)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // A second full upload doubles the count: 2 × 4,194,304 = 8,388,608 bytes.
        assertEquals(2L * 4 * 1024 * 1024, server.bytesReceived.get())
    }

    @Test
    fun aDeadServerShowsTheErrorState() {
        val screen = open().get()
        // Port 1 on loopback has no listener, so the connection is refused, and that word must
        // reach the status text.
        screen.serverViewModel.selectedServer.value = STServer("http://127.0.0.1:1/", "Dead", "127.0.0.1")
        screen.binding.btnStart.performClick()
        // The start container showing again marks the end of the failed run.
        waitFor { screen.binding.startContainer.visibility == View.VISIBLE }

        assertTrue(screen.binding.statusText.text.contains("refused", ignoreCase = true))
        assertEquals(View.GONE, screen.binding.speedView.visibility)
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
    }
}
