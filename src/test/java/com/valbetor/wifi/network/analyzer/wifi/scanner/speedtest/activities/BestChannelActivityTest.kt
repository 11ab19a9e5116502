/*
 * Feeds a scan of five access points and checks that BestChannelActivity rates the 13 channels,
 * giving crowded channels lower ratings and recommending the free end of the band.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.LevelRatio
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BestChannelActivityTest {

    @Test
    fun crowdedChannelsRateLowerAndFreeOnesAreRecommended() {
        WifiFeed.grantLocation()
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        // At 2412, 2417 and 2437 MHz the five networks sit on channels 1, 2 and 6, two on channel
        // 1 and two on 6, which leaves 11 to 13 clear; the connected network is Home on channel 1.
        WifiFeed.feed(
            listOf(
                home,
                ap("Next door", "02:00:00:00:00:02", 2412, -50),
                ap("Upstairs", "02:00:00:00:00:03", 2417, -55),
                ap("Cafe", "02:00:00:00:00:04", 2437, -50),
                ap("Shop", "02:00:00:00:00:05", 2437, -60)
            ),
            connected = home
        )
        val activity = Robolectric.buildActivity(BestChannelActivity::class.java).setup().get()
        WifiFeed.idle()

        val ratings = (activity.findViewById<RecyclerView>(R.id.channelList).adapter as adapters.RatingAdapter)
            .currentList.map { it as LevelRatio }
        // Exactly one rating per 2.4 GHz channel from 1 to 13, in channel order.
        assertEquals((1..13).toList(), ratings.map { it.level })
        val rating = ratings.associate { it.level to it.ratio }
        // A crowded channel must rate below a free one: channel 1 below 11, and channel 6 below
        // 13.
        assertTrue(rating.getValue(1) < rating.getValue(11))
        assertTrue(rating.getValue(6) < rating.getValue(13))

        val recommended = activity.findViewById<TextView>(R.id.recommendedText).text.toString()
        assertTrue(recommended, recommended.contains("11") && recommended.contains("12") && recommended.contains("13"))
        val current = activity.findViewById<TextView>(R.id.currentChannelText).text.toString()
        // Home's 2412 MHz gives the current-channel text its "Channel 1," prefix.
        assertTrue(current, current.startsWith("Channel 1,"))
        assertTrue(activity.findViewById<TextView>(R.id.ssidText).text.contains("Home"))
    }
}
