/*
 * Shows the hosts held in a scanner's cache for the current Wi-Fi network, along with the network
 * name and a count of entries. On creation, and again on restart, an info fetch and a scan start
 * only if the device is connected. Two coroutines keep the UI in step: one feeds cache updates
 * into the list adapter and the count, and the other writes the network name into the subtitle.
 * The refresh button runs a restart, and the back action shows an interstitial before finishing.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.applyInsetPadding
import ads.showToast
import adapters.WifiDeviceAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AppSettings
import app.ads2.CollapsibleBannerActivity
import app.analytics.Analytics
import app.util.IpAddressFormatter
import app.binding.FragmentDetailBinding2
import app.wifi.WifiInfoViewModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import solrelia.HostScanner

class SecurityActivity: CollapsibleBannerActivity() {
    /**
     * Held in a lazy activity field rather than a ViewModel, so a recreated activity gets a fresh
     * scanner and an empty cache.
     */
    private val speedTestViewModel by lazy {
        HostScanner()
    }
    private val binding by lazy { FragmentDetailBinding2.inflate(layoutInflater) }

    var adapter: WifiDeviceAdapter? = null

    /**
     * viewModels() keeps this instance across configuration changes, unlike the scanner above.
     */
    private val networkViewModel: WifiInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.contentLayout.applyInsetPadding()

        val appSettings = AppSettings.INSTANCE
        loadNative(
            "NATIVE_KEY_COMMON",
            appSettings.logEvents,
            binding.firstRow,
            appSettings.rewardRefreshSec,
            "who_using_wifi"
        )



        Analytics.logEvent("Using_wifi_screen_launch")

        binding.apply {
            avatarView.setOnClickListener {
                onRefreshClick(it)
            }

            // Header
            headerBinding.apply {
                thumbnailImage.setOnClickListener {
                    onBackClick(it)
                }
                captionText.text = getString(R.string.who_using_your_wifi)
            }

            // The adapter is assigned before the collectors launch, so the first cache emission
            // already finds a list to submit to.
            adapter = WifiDeviceAdapter(
                activityContext,
                sharePreference,
                interController
            )
            listView.layoutManager = LinearLayoutManager(
                activityContext,
                LinearLayoutManager.VERTICAL,
                false
            )
            listView.adapter = adapter


            // Collects for as long as lifecycleScope lives, unlike infoFlow below, which pauses
            // below STARTED; collectLatest drops an unfinished update when a newer cache value
            // arrives.
            lifecycleScope.launch {
                // The map's values become a new list, and rows follow the map's iteration order.
                speedTestViewModel.cache.collectLatest { list ->
                    // Update UI
                    adapter?.submitList(list.values.toList())
                    // The count is the number of map entries, so a cache holding 3 hosts shows
                    // "3".
                    statusView.text = String.format("%s", list.size.toString())
                }
            }

            lifecycleScope.launch {
                // flowWithLifecycle cancels collection below STARTED and starts it again on each
                // return to STARTED.
                networkViewModel.infoFlow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                    .collectLatest {
                        // A null emission leaves the subtitle as it was.
                        if(it!=null){
                            binding.subtitleView.text = it.networkName
                            IpAddressFormatter.format(it.gatewayAddress)
                        }
                    }
            }
        }

        // If there is no connection at launch, the list stays empty until a refresh or a restart
        // while connected.
        refreshWhenVisible(internetConnection.isConnected())
    }

    /**
     * onRestart runs only after onStop, so this call never overlaps with the one in onCreate for
     * the same visit.
     */
    override fun onRestart() {
        super.onRestart()
        // Rows bind again, so a name or status stored while away shows even when the rescan finds
        // the same hosts.
        adapter?.notifyDataSetChanged()
        refreshWhenVisible(internetConnection.isConnected())
    }

    fun onRefreshClick(view: View){
        Analytics.logEvent("Using_wifi_refresh_btn")
        // Refresh uses restart() instead of startScan(); when offline, only a toast appears and
        // the current list is kept.
        if(internetConnection.isConnected()){
            runSpeedTest()
        }else{
            showToast(
                activityContext,
                "Please Check Your Internet Connection"
            )
        }
    }

    fun onBackClick(view: View){
        handleBackPressed()
    }

    /**
     * The flag passed in is the connection state, and false does nothing.
     */
    private fun refreshWhenVisible(visible: Boolean) {
        if (visible) {
            networkViewModel.fetchAndSendInfo()
            loadWifiList()
        }
    }


    private fun runSpeedTest(){
        // These coroutines belong to lifecycleScope, so destroying the activity cancels any scan
        // call still running.
        lifecycleScope.launch {
            speedTestViewModel.restart()
        }
    }

    private fun loadWifiList(){
        lifecycleScope.launch {
            speedTestViewModel.startScan()
        }
    }


    override fun handleBackPressed() {
        Analytics.logEvent("Using_wifi_screen_backpress")
            // finish() is called only from the ad callback, so the screen stays open until
            // showSplashAd invokes it.
            interController
                .showSplashAd(
                    activityContext,
                    "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                    AppSettings.nativeShown,
                    AppSettings.cacheMs,
                    "Who_is_using_back"
                ) {
                    finish()
                }

    }

}
