/*
 * The screen collects channelFlow from a WifiScanViewModel while at least STARTED and redraws on
 * each emission. collectLatest cancels a draw still running when a newer value arrives. Missing
 * permission or disabled location shows a dialog whose refusal finishes the screen. Once location
 * is turned on, a new scan is requested. A null value shows only the message text. Any other value
 * hides the message and shows the SSID, the connected channel taken from the current Wi-Fi
 * frequency, the network count, the recommended channels and the rating list.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import adapters.RatingAdapter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.LevelRatio
import app.util.IpAddressFormatter
import app.wifi.WifiChannel
import app.wifi.WifiScanViewModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Rates the 13 channels of the 2.4 GHz band from the latest scan: the connected network's channel
 * and rating, every channel's rating, and the freest channels to move to.
 */
class BestChannelActivity : InjectableBaseActivity() {

    private val scanViewModel: WifiScanViewModel by viewModels()
    /**
     * Nullable only because it is created in onCreate, and that happens before the flow starts
     * delivering values to it.
     */
    private var ratingAdapter: RatingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_channel)

        findViewById<View>(R.id.thumbnailImage).setOnClickListener { handleBackPressed() }
        findViewById<TextView>(R.id.captionText).setText(R.string.tile_best_channel)

        ratingAdapter = RatingAdapter(this)
        findViewById<RecyclerView>(R.id.channelList).apply {
            layoutManager = LinearLayoutManager(this@BestChannelActivity)
            adapter = ratingAdapter
        }

        // Collecting registers for scan results and asks for a scan; it stops below STARTED.
        lifecycleScope.launch {
            scanViewModel.channelFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { showChannels(it) }
        }

        // Declining the permission or location closes the screen: it has nothing to show without.
        if (!locationPermission.hasLocationPermission()) {
            showPermissionDialog { finish() }
        } else if (!locationPermission.isLocationEnabled()) {
            showGpsDialog { finish() }
        }
    }

    override fun onLocationEnabled() {
        super.onLocationEnabled()
        // Asks for a fresh scan once location is on, because Wi-Fi scan results on recent Android
        // versions depend on it.
        scanViewModel.startScan()
    }

    private fun showChannels(channel: WifiChannel?) {
        val message = findViewById<TextView>(R.id.messageText)
        // Null is what the flow sends without internet. The early return keeps the previous texts
        // and rating list on screen, and only the message is shown.
        if (channel == null) {
            message.visibility = View.VISIBLE
            return
        }
        message.visibility = View.GONE

        val wifiManager = applicationContext.getSystemService(WifiManager::class.java)
        // The channel is read from WifiManager's current connection, not from the scan value, so
        // if the connection changed since the scan the two can disagree.
        val connectedChannel = IpAddressFormatter.toChannel(wifiManager.connectionInfo.frequency)
        findViewById<TextView>(R.id.ssidText).text =
            getString(R.string.best_channel_connected, channel.ssid)
        findViewById<TextView>(R.id.currentChannelText).text =
            getString(R.string.best_channel_current, connectedChannel, channel.currentChannelRating)
        findViewById<TextView>(R.id.networksText).text =
            getString(R.string.best_channel_networks, channel.size)
        findViewById<TextView>(R.id.recommendedText).text =
            getString(R.string.best_channel_recommended, channel.recommendedChannels.joinToString(", "))

        // Generics are erased, so this cast is not checked at runtime. A non-LevelRatio element
        // would fail only when the adapter reads it.
        @Suppress("UNCHECKED_CAST")
        ratingAdapter?.submitList(channel.channelList as List<LevelRatio>)
    }
}
