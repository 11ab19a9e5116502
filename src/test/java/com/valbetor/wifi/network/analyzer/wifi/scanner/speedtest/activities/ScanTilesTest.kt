package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.view.View
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanTilesTest {

    @Test
    fun homeTilesOpenTheScanScreens() {
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        WifiFeed.feed(listOf(home), connected = home)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        WifiFeed.idle()

        val tiles = mapOf(
            R.id.sectionFive to GraphActivity::class.java,
            R.id.sectionSix to BestChannelActivity::class.java,
            R.id.sectionEight to WifiDetailActivity::class.java
        )
        for ((tile, screen) in tiles) {
            main.findViewById<View>(tile).performClick()
            var started = shadowOf(main).nextStartedActivity
            for (i in 0 until 10) {
                if (started != null) break
                WifiFeed.idle()
                started = shadowOf(main).nextStartedActivity
            }
            assertEquals(screen.name, started!!.component!!.className)
            // Past the click debounce before the next tile.
            WifiFeed.idle()
        }
    }
}
