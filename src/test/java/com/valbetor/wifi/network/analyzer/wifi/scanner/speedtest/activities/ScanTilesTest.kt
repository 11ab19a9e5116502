/*
 * Checks that three home-screen tiles each launch their scan screen once location is granted and
 * enabled and a scan with a connected network is fed. For each tile, the Intent from
 * FakeWifi.openFromHome is resolved to its Activity class, and that activity is fully set up with
 * the Intent, so the target screen must also get through onCreate to onResume.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanTilesTest {

    @Test
    fun homeTilesOpenTheScanScreens() {
        WifiFeed.grantLocation()
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        WifiFeed.feed(listOf(home, ap("Cafe", "02:00:00:00:00:02", 5180, -60)), connected = home)
        // The order matters: the expected list pairs these tiles with the graph, best-channel and
        // Wi-Fi detail screens in turn.
        val tiles = listOf(R.id.sectionFive, R.id.sectionSix, R.id.sectionEight)
        val screens = tiles.map { tile ->
            val started = FakeWifi.openFromHome(tile)
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(started.component!!.className) as Class<out Activity>
            Robolectric.buildActivity(screen, started).setup().get()
        }
        assertEquals(
            listOf(GraphActivity::class.java, BestChannelActivity::class.java, WifiDetailActivity::class.java),
            screens.map { it.javaClass }
        )
    }
}
