/*
 * Robolectric tests for the signal meter (PelnoLorActivity) and its results screen,
 * SignalStrengthDetailActivity. The main test feeds one RSSI value per displayed reading through
 * FakeWifi until the meter stops and opens the results. It then checks the saved rows, the list,
 * the PNG share and a restart that records again. Readings pass through static state:
 * SignalStrengthDetailActivity.sharedList holds a finished session and ResultList.items the
 * current one, so tests read those directly. Tests that build the meter pause, stop and destroy it
 * at the end.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AlertDialogs
import app.permission.ui.NetworkInfo2
import app.permission.ui.ResultList
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignalMeterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recordsFedReadingsStopsSavesSharesAndRestarts() {
        // The expected labels: -40, -45, -52, -58 and -61 read as good, -69 as fair, -75 as weak
        // and -95 as bad.
        val readings = listOf(-40, -52, -69, -75, -95, -58, -45, -61)
        val labels = mapOf(-40 to R.string.good, -52 to R.string.good, -69 to R.string.fair, -75 to R.string.weak,
            -95 to R.string.bad, -58 to R.string.good, -45 to R.string.good, -61 to R.string.good)
        // Connects at the first reading, so the first sample is readings[0].
        FakeWifi.connect(rssi = readings[0])
        val controller = meterController()
        val meter = controller.get()
        // The help that opens with the meter closes with its "Done" a person taps.
        val help = ShadowDialog.getLatestDialog()
        FakeWifi.tap(help.findViewById(R.id.menuButton))
        assertFalse(help.isShowing)
        // retryButton is the start/stop control; while recording its text is the stop string, as
        // checked after the restart.
        val start = meter.findViewById<TextView>(R.id.retryButton)
        start.performClick()

        // Once the meter shows a reading, the fed RSSI moves on to the next; the meter stops by itself.
        val shown = meter.findViewById<TextView>(R.id.statusValue)
        // fed is the index of the next reading to feed.
        var fed = 1
        assertTrue(FakeWifi.idleUntil(25_000) {
            // The RSSI moves on only after the previous value is on screen, so no reading is
            // skipped; after the last one the value no longer changes.
            if (shown.text.toString() == readings[fed - 1].toString() && fed < readings.size) FakeWifi.setRssi(readings[fed++])
            // The meter is taken as stopped once it has started the results activity; all of this
            // must happen within 25_000 ms.
            shadowOf(meter).peekNextStartedActivity() != null
        })
        val results = shadowOf(meter).nextStartedActivityForResult
        shadowOf(meter).clearNextStartedActivities()
        assertEquals(SignalStrengthDetailActivity::class.java.name, results.intent.component!!.className)
        val saved = SignalStrengthDetailActivity.sharedList
        // Readings at 0..6 s; one at 7 s may race the stop, whose reset it then records.
        assertTrue("rows: $saved", saved.size in 7..8)
        // Each row stores the reading as text in value and its label string in name.
        saved.take(7).forEachIndexed { i, row ->
            assertEquals(readings[i].toString(), row.value)
            assertEquals(app.getString(labels.getValue(readings[i])), row.name)
        }
        // The in-progress list is empty once the session has been saved.
        assertTrue(ResultList.items.isEmpty())

        // The results screen lists the same readings.
        val detail = Robolectric.buildActivity(SignalStrengthDetailActivity::class.java, results.intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter shows every saved row, including a possible eighth.
        assertEquals(saved.size, list.adapter!!.itemCount)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(saved[0].name, firstRow.findViewById<TextView>(R.id.card_status).text.toString())
        assertEquals(saved[0].value, firstRow.findViewById<TextView>(R.id.card_subtitle).text.toString())

        // Share: a PNG of the list through this app's FileProvider.
        val sharer = ComponentName("org.example.share", "org.example.share.ShareActivity")
        // A share target for image/png sends, so the chooser finds a match.
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/png") })
        FakeWifi.tap(detail.findViewById(R.id.icon))
        // The chooser appears only after asynchronous work, so the test polls for it.
        assertTrue(FakeWifi.idleUntil(10_000) { shadowOf(detail).peekNextStartedActivity() != null })
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The URI's authority is the package name plus ".provider".
        assertEquals(app.packageName + ".provider", uri.authority)

        // Restart: RESULT_OK with isFromRestart, and the meter records again.
        FakeWifi.tap(detail.findViewById(R.id.leftPanel))
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(shadowOf(detail).resultIntent.getBooleanExtra("isFromRestart", false))
        // Hands the results screen's answer back to the meter by hand.
        shadowOf(meter).receiveResult(results.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        // Recording has resumed once the current list fills again.
        assertTrue(FakeWifi.idleUntil(10_000) { ResultList.items.isNotEmpty() })
        assertEquals(app.getString(R.string.stop), start.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun startWithoutWifiShowsTheNotConnectedPrompt() {
        // No FakeWifi.connect call here, so the meter starts without Wi-Fi.
        val controller = meterController(fromHome = false)
        controller.get().findViewById<TextView>(R.id.retryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // cell1 holds the prompt's message text.
        val prompt = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cell1)
        assertEquals(app.getString(R.string.not_connect_wifi), prompt.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aReadingOnABandEdgeGetsThatBandsLabel() {
        // -67 is the edge value; it must read as good, while -69 in the first test reads as fair.
        FakeWifi.connect(rssi = -67)
        val controller = meterController()
        // Closes the help dialog first so the start button can be tapped.
        FakeWifi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.menuButton))
        controller.get().findViewById<TextView>(R.id.retryButton).performClick()
        assertTrue(FakeWifi.idleUntil(5_000) { ResultList.items.isNotEmpty() })
        assertEquals(app.getString(R.string.good), ResultList.items.last().name)
        controller.pause().stop().destroy()
    }

    @Test
    fun theSaveNoticeClosesItselfWhenAnotherDialogFollowsIt() {
        val controller = meterController(fromHome = false)
        val meter = controller.get()
        var saved = 0
        meter.dialogUtils.showTimedDialog(meter, app.getString(R.string.save_confirmation), object : AlertDialogs.DialogCallback {
            override fun onRight() { saved++ }
            override fun onLeft() {}
            override fun onResult(result: Boolean) {}
        })
        val notice = ShadowDialog.getLatestDialog()
        meter.findViewById<TextView>(R.id.retryButton).performClick()
        val prompt = ShadowDialog.getLatestDialog()
        // Four seconds of looper time let the timed notice close itself while the later prompt
        // stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(notice.isShowing)
        assertTrue(prompt.isShowing)
        // onRight ran exactly once, although the notice was never tapped.
        assertEquals(1, saved)
        controller.pause().stop().destroy()
    }

    /** Opened from the home tile when on Wi-Fi (the tile prompts otherwise), else directly. */
    private fun meterController(fromHome: Boolean = true) = Robolectric.buildActivity(PelnoLorActivity::class.java,
        if (fromHome) FakeWifi.openFromHome(R.id.sectionOne).also { assertEquals(PelnoLorActivity::class.java.name, it.component!!.className) }
        else Intent(app, PelnoLorActivity::class.java)).setup()

    @Test
    fun confirmedDeleteClosesTheResults() {
        // Sets the static list before the screen is built, so it opens with one row.
        SignalStrengthDetailActivity.sharedList = listOf(NetworkInfo2("-50", "Good"))
        val detail = Robolectric.buildActivity(SignalStrengthDetailActivity::class.java).setup().get()
        detail.findViewById<View>(R.id.avatar).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // summaryYet confirms the delete, which closes the results.
        dialog.findViewById<View>(R.id.summaryYet).performClick()
        assertTrue(detail.isFinishing)
    }
}
