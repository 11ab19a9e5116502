/*
 * Shows the current Wi-Fi connection's details and a list of scanned networks, fed by three view
 * models whose flows are collected in onCreate. Each collector runs only while the activity is at
 * least STARTED, so the adapter built later in onCreate already exists when the first value
 * arrives. Scans are started through refreshData from three places: the launch permission check,
 * location being switched on, and connection-state emissions. Going back goes through an
 * interstitial call, and its callback is what finishes the activity.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import adapters.SignalStrengthAdapter
import app.ads.AppSettings
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DetailScreenBinding2
import ads.applyInsetPadding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.ConnectionViewModel
import app.wifi.WifiInfoViewModel
import wifi.WifiScanViewModel

class WifiDetailActivity : InjectableBaseActivity() {

    override fun onLocationEnabled() {
        super.onLocationEnabled()
      refreshAfterAction()
    }

    private val binding by lazy { DetailScreenBinding2.inflate(layoutInflater) }

    private val speedTestViewModel: ConnectionViewModel by viewModels()
    private val scanViewModel: WifiScanViewModel by viewModels()
    private val signalViewModel: WifiInfoViewModel by viewModels()


    // Adapter
    private var wifiAdapter: SignalStrengthAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.applyInsetPadding()

        loadNative(
            "NATIVE_KEY_COMMON", AppSettings.showOnResume,binding.bottomPanel,
            AppSettings.splashMaxRetry,"wifi_details_screen"
        )

        Analytics.logEvent("Wifi_detail_screen_launch")
        checkLaunchState()
        // When location is off, a dialog is shown, and its callback makes headerLayout visible
        // again; the scan collector hides that header whenever results arrive.
        if (!locationPermission.isLocationEnabled()) {
            showPermissionDialog {
                binding.headerLayout.visibility = View.VISIBLE
            }
        }

        lifecycleScope.launch {

            launch {
                // Null info values are skipped, so the labels keep their last text until a
                // non-null value arrives.
                signalViewModel.infoFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { signalInfo ->
                        signalInfo?.let {
                                binding.rowLabel3.text = it.networkName
                                // The format just passes the built string through, so a frequency
                                // of 5 is shown as "( 5 )".
                                binding.rowLabel2.text = String.format("%s", "( ${it.frequency} )")
                                binding.rowValue3.text = it.ip
                                binding.rowValue6.text = String.format("%s", "${it.speed} Mbps")
                        }
                    }
            }


            launch {
                scanViewModel.resultFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { (list, count, signaldDbm) ->

                        binding.dateText.text = String.format("%s", " ($count)")
                        // dateText and timeText both show the scan count, so a count of 5 becomes
                        // " (5)".
                        binding.timeText.text = String.format("%s", " ($count)")

                        // A signal of -60 becomes " -60dBm".
                        binding.rowValue4.text = String.format("%s", " ${signaldDbm}dBm")

                        // The adapter is detached before each update and reattached only in
                        // submitList's commit callback, so the list is shown again only after the
                        // new data is committed.
                        binding.recyclerView.adapter = null

                        // Before setupRecyclerView runs, wifiAdapter is null and this block is
                        // skipped, leaving the recycler without an adapter.
                        wifiAdapter?.let { adapter ->
                            // Hide header before setting new data
                            binding.headerLayout.visibility = View.GONE

                            // On an empty list nothing is submitted, so the recycler keeps no
                            // adapter and the header stays hidden.
                            list.takeIf { it.isNotEmpty() }?.let { items ->
                                adapter.submitList(items) {
                                    binding.recyclerView.adapter = wifiAdapter
                                }
                            }
                        }

                    }
            }

            launch {
                speedTestViewModel.state
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { state ->
                        if (state.isConnected && (state.status == 1 || state.status == 0)) {
                            // A rescan starts only for emissions that are connected and have
                            // status 0 or 1, and each such emission starts another one.
                            refreshData()
                        }

                    }
            }
        }

        binding.includedBinding.apply {
            thumbnailImage.setOnClickListener (::onBackClicked)

            captionText.text = getString(R.string.wifi_details)
        }
        binding.actionButton.setOnClickListener(::onRetryClicked)
        // This runs after the collectors are launched, but they cannot receive values before the
        // activity is STARTED, so the adapter is already set by then.
        setupRecyclerView()
        signalViewModel.fetchAndSendInfo()
    }

    /**
     * If permission is not granted, this refreshes when location is enabled and asks for the
     * permission. If it is granted, it refreshes only when location is enabled.
     */
    private fun checkLaunchState() {
        if (!locationPermission.hasLocationPermission()) {
            if (locationPermission.isLocationEnabled()) {
                refreshAfterAction()
            }
            requestLocationPermission()
            // Returning here skips the granted-permission branch, so one call refreshes at most
            // once.
            return
        }

        if (locationPermission.isLocationEnabled()) {
            refreshAfterAction()
        }
    }

    override fun handleBackPressed() {
        Analytics.logEvent("Wifi_detail_screen_backpress")
        // finish() runs only when showSplashAd calls back, so the activity stays open until then.
        interController.showSplashAd(
            activity,
            "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.splashFailed,
            AppSettings.cacheMs,
            "Wifi_analyzer_back"
        ) { finish() }
    }

    private fun onRetryClicked(view: View) {
        requestLocationPermission()
    }

    private fun onBackClicked(view: View) {
        handleBackPressed()
    }

    private fun refreshAfterAction() {
        refreshData()
    }


    /**
     * This only restarts the scan; the results reach the views through the resultFlow collector.
     */
    fun refreshData() {
        scanViewModel.refresh()
    }

    private fun setupRecyclerView() {
        // Each call creates a new adapter, and the scan collector reads wifiAdapter, so later
        // results go to this instance.
        wifiAdapter = SignalStrengthAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = wifiAdapter
        }
    }
}
