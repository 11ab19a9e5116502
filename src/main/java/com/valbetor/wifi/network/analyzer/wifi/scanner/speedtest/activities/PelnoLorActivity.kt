/*
 * Records the current Wi-Fi signal level on a gauge, lists each reading, and offers to open a
 * detail screen with the collected readings when recording stops. The gauge's onStart callback
 * marks recording active, shows the list panel and schedules a click on the retry button seven
 * seconds later. A retry click may pass through an interstitial and ends in toggleRecording. That
 * method either starts collecting rssiFlow or stops it, depending on the view model's enabledFlow.
 * Each reading updates the labels and gauge and clicks the bottom bar, which appends a list entry
 * to the shared ResultList.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AppSettings
import app.permission.ui.NetworkInfo2
import app.permission.ui.NetworkListAdapter
import app.permission.ui.ResultList
import analytics.Analytics
import app.binding.SpeedTestBinding
import app.wifi.WifiSignalViewModel
import ads.AlertDialogs
import ads.applyInsetPadding
import ads.setOnClickWithDebounce
import ads.showToast
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.SuperGaugeView

class PelnoLorActivity : PelnoLorBaseActivity() {

    lateinit var dialogUtils: AlertDialogs
    /**
     * True from the gauge's onStart until stopRecording. It gates the delayed callback, adding
     * entries, cancelling and the stop branch of stopRecording.
     */
    private var recording = false
    private var stopRequested = false
    private var saveAccepted = false
    private var resultsAdapter: NetworkListAdapter? = null
    /**
     * Read from the KEY_AFTER_AD_SHOW extra. When true, the first start click skips the
     * interstitial, and then the flag is cleared.
     */
    private var afterAdShown = false
    /**
     * Set by cancelRecording so the next stopRecording skips the save dialog. stopRecording resets
     * it in that branch.
     */
    private var cancelRequested = false
    lateinit var clickAnim: Animation
    lateinit var animFadeIn: Animation
    lateinit var animFadeOut: Animation
    lateinit var spareAnim: Animation
    lateinit var standbyAnim: Animation
    lateinit var reserveAnim: Animation
    /**
     * Coroutine collecting rssiFlow into updateSignal. It is cancelled on stop and in onDestroy.
     */
    private var recordingJob: Job? = null
    /**
     * Holds at most one pending delayed callback, because each new start cancels the previous one.
     */
    private var delayedJob: Job? = null

    private val binding by lazy { SpeedTestBinding.inflate(layoutInflater) }
    private val viewModel: WifiSignalViewModel by viewModels()


    // Restarts the measurement when the detail screen returns with "isFromRestart"
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val isFromRestart = result.data?.getBooleanExtra("isFromRestart", false) ?: false
            if (isFromRestart) {
                binding.gaugeView.setupGauge(this, true)
                stopRequested = false
                // The click goes through onStartClicked, so the restart shows an interstitial
                // unless afterAdShown is set.
                binding.retryButton.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.gaugeRoot.applyInsetPadding()

        // Shows a banner in infoLayout once the app-open ad has been shown, otherwise a native ad
        // in the same container.
        if (AppSettings.appOpenShown) loadBanner(AppSettings.interstitialRateLimit, binding.infoLayout)
        else loadNative(
            "NATIVE_KEY_COMMON",
            AppSettings.openRateLimit,
            binding.infoLayout,
            AppSettings.maxAdsPerSession,
            "Signal_Strength"
        )

        Analytics.logEvent("Wifi_signal_strength_screen_launch")

        binding.apply {
            intent?.extras?.getBoolean("KEY_AFTER_AD_SHOW", false)?.let { showAfterAd ->
                afterAdShown = showAfterAd
            }
            gaugeView.setupGauge(this@PelnoLorActivity, true)
            gaugeView.setListener(object : SuperGaugeView.Listener {
                override fun onStart(isStarting: Boolean) {
                    Analytics.logEvent("Main_signal_strength_start_click")
                    recording = true
                    retryButton.text = getString(R.string.stop)
                    showSignalPanel()
                    // The callback fires only if recording is still true after seven seconds, so
                    // an earlier stop suppresses the automatic stop click.
                    startDelayedCallback {
                        Analytics.logEvent("Signal_strength_stop_btn")
                        stopRequested = true
                        retryButton.performClick()
                    }
                }
                override fun onReset() {}
                override fun onProgress(progress: Float) {}
            })

            // Shows the SSID reported by WifiManager's connectionInfo.
            pingLabel.text = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ssid

            // The help dialog appears only while the strength_help_show preference is still true
            // (default true) and Wi-Fi is enabled.
            if (sharePreference.getBoolean("strength_help_show", true) && viewModel.isWifiEnabled)
                dialogUtils.showSignalStrengthDialog(this@PelnoLorActivity, sharePreference, false) { _ -> }

            badgeImage.setOnClickListener { onInfoClicked(it) }

            bindListeners()
            setupRecycler()

            avatarImage.setOnClickListener { onCancelClicked(it) }
            iconImage.setOnClickListener { onBackClicked(it) }
        }
    }

    private fun bindListeners() {
        binding.apply {
            retryButton.setOnClickWithDebounce { onStartClicked(it) }
            bottomBar.setOnClickListener { onSaveClicked(it) }
        }
    }

    // Runs the callback on the main thread after the delay, if the recording is still active
    private fun startDelayedCallback(delayMillis: Long = 7000, onComplete: (Boolean) -> Unit) {
        viewModel.enable()
        delayedJob?.cancel()
        // The delay runs off the main thread and the callback switches to Main for UI work.
        // lifecycleScope cancels the job when the activity is destroyed.
        delayedJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                // Skips the callback if recording ended or the activity is closing during the
                // delay.
                if (recording && !isDestroyed && !isFinishing) {
                    onComplete(true)
                }
            }
        }
    }

    private fun setupRecycler() {
        binding.resultList.apply {
            resultsAdapter = NetworkListAdapter(this@PelnoLorActivity)
            // reverseLayout is true, so higher positions are drawn nearer the top. addResultEntry
            // scrolls to the last position to keep the newest entry visible.
            layoutManager = LinearLayoutManager(this@PelnoLorActivity, LinearLayoutManager.VERTICAL, true)
            adapter = resultsAdapter
        }
    }

    private fun onInfoClicked(view: View) {
        Analytics.logEvent("Signal_strength_info_btn")
        dialogUtils.showSignalStrengthDialog(this, sharePreference, true) { saveAccepted = it as Boolean }
    }

    private fun onCancelClicked(view: View) {
        Analytics.logEvent("Main_signal_test_cancel_click")
        cancelRecording()
    }

    private fun cancelRecording() {
        // Does nothing unless recording. Otherwise it marks the stop as a cancel and reuses the
        // retry button's normal stop path.
        if (!recording) return
        cancelRequested = true
        binding.retryButton.performClick()
    }

    private fun onBackClicked(view: View) {
        handleBackPressed()
    }

    private fun startClickAnimation(view: View, onComplete: () -> Unit) {
        // The shared clickAnim gets a fresh listener on every call, so only the latest onComplete
        // runs when the animation ends.
        clickAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onComplete()
            }
        })
        view.startAnimation(clickAnim)
    }

    private fun showSignalPanel() {
        binding.listLayout.startAnimation(animFadeIn)
        binding.listLayout.visibility = View.VISIBLE
    }

    private fun hideSignalPanel() {
        binding.listLayout.startAnimation(animFadeOut)
        // The panel is set to GONE right away and the info badge is shown again for the next run.
        binding.listLayout.visibility = View.GONE
        binding.badgeImage.visibility = View.VISIBLE
    }

    private fun onSaveClicked(view: View) {
        try {
            // Readings are listed only while recording. The entry is added after the click
            // animation ends, not immediately.
            if (!recording) { showToast(this, getString(R.string.record_signal_first)); return }
            startClickAnimation(view) { addResultEntry() }
        } catch (e: Exception) {}
    }

    private fun onStartClicked(view: View) {
        Analytics.logEvent("Signal_strength_start_btn")
        binding.badgeImage.visibility = View.GONE
        // Without the after-ad flag, toggleRecording runs only from the interstitial controller's
        // completion callback.
        if (afterAdShown) { afterAdShown = false; toggleRecording() } else {
            interController.showSplashAd(this, "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK", AppSettings.interstitialAutoReload, AppSettings.retryDelayMs, "signal_strength_start_inter") { toggleRecording() }
        }
    }

    private fun toggleRecording() {
        // Decides by the view model's enabledFlow rather than by recording. Enabled means disable,
        // cancel the collector and reset the UI. Otherwise collection starts.
        if (viewModel.enabledFlow.value) { viewModel.disable(); stopRecordingJob(); }
        else { Analytics.logEvent("Main_signal_strength_record_start"); startRecording() }
    }

    /**
     * stopRecording runs first. With recording false, it only warns when not on Wi-Fi and resets
     * the gauge. Then collection continues until recordingJob is cancelled.
     */
    private fun startRecording() { stopRecording(); recordingJob = lifecycleScope.launch { viewModel.rssiFlow.collect { updateSignal(it) } } }
    private fun stopRecordingJob() { recordingJob?.cancel(); stopRecording() }

    private fun updateSignal(level: Int) {
        binding.apply {
            statusValue.text = level.toString()
            // Shifts the dBm reading so that -120 dBm is the gauge's zero
            val gaugeValue = 120 - level * -1
            // Examples: -65 dBm is good, -68 is fair, -80 is weak, and -95 falls through to bad. A
            // value of -30 or above is excellent.
            when {
                level >= -30 -> statusLabel.text = getString(R.string.excellent)
                level >= -67 -> statusLabel.text = getString(R.string.good)
                level >= -70 -> statusLabel.text = getString(R.string.fair)
                level >= -90 -> statusLabel.text = getString(R.string.weak)
                else -> statusLabel.text = getString(R.string.bad)
            }
            // For -65 dBm the gauge receives 120 - 65 = 55.
            gaugeView.setValue(gaugeValue.toFloat(), true)
            // Clicking the bottom bar routes through onSaveClicked, so every reading received
            // while recording also becomes a list entry.
            bottomBar.performClick()
        }
    }

    private fun addResultEntry() {
        // The entry is built from the label texts just written by updateSignal, so it stores the
        // displayed value and quality word.
        ResultList.items.add(NetworkInfo2(binding.statusValue.text.toString().trim(), binding.statusLabel.text.toString().trim()))
        resultsAdapter?.notifyItemInserted(ResultList.items.size - 1)
        binding.resultList.scrollToPosition(ResultList.items.size - 1)
    }

    private fun stopRecording() {
        binding.apply {
            // Stopping an active recording resets the labels, button text and gauge before
            // deciding between the save dialog and a silent cancel.
            if (recording) {
                recording = false
                Analytics.logEvent("Main_signal_strength_stop_click")
                statusLabel.text = "---"
                statusValue.text = "0"
                retryButton.text = getString(R.string.start)
                gaugeView.setValue(0f, true)
                if (!cancelRequested) {
                    try {
                        hideSignalPanel()
                        dialogUtils.showTimedDialog(this@PelnoLorActivity, getString(R.string.save_confirmation), object : AlertDialogs.DialogCallback {
                            // Accepting hands copies of the readings to the detail screen through
                            // sharedList and then clears the adapter. Launching through
                            // resultLauncher lets that screen request a restart.
                            override fun onRight() { if (ResultList.items.isNotEmpty()) { SignalStrengthDetailActivity.sharedList = ResultList.items.map { it.copy() }; resultLauncher.launch(Intent(this@PelnoLorActivity, SignalStrengthDetailActivity::class.java)); resultsAdapter?.clearItems() } }
                            override fun onLeft() {}
                            override fun onResult(isTimeout: Boolean) {}
                        })
                    } catch (e: Exception) {}
                } else { cancelRequested = false; try { hideSignalPanel(); if (ResultList.items.isNotEmpty()) resultsAdapter?.clearItems() } catch (e: Exception) {} }
            } else {
                // Reached when nothing is recording, for example from startRecording. It warns if
                // the connection is not Wi-Fi and resets the gauge.
                if (!internetConnection.isWifi()) dialogUtils.showConfirmDialog(this@PelnoLorActivity, getString(R.string.not_connect_wifi), getString(R.string.scan_internet_hint), "", getString(R.string.ok), true, object: AlertDialogs.DialogCallback { override fun onRight() {} override fun onLeft() {} override fun onResult(isTimeout: Boolean) {} })
                gaugeView.reset()
            }
        }
    }



    /**
     * Cancels collection and clears the adapter. If a recording is still active, it also marks it
     * finished and hides the panel before the superclass teardown.
     */
    override fun onDestroy() { recordingJob?.cancel(); resultsAdapter?.clearItems(); if(recording){ recording = false; hideSignalPanel() }; super.onDestroy() }
    /**
     * The scroll container is shown only while Wi-Fi is enabled, and this is re-checked each time
     * the screen resumes.
     */
    override fun onResume() { super.onResume(); stopRequested = false; binding.apply { if (viewModel.isWifiEnabled) scrollContainer.visibility = View.VISIBLE else scrollContainer.visibility = View.GONE } }
    override fun handleBackPressed() {
        Analytics.logEvent("Wifi_signal_strength_screen_backpress")
        // The activity finishes only from the interstitial controller's completion callback.
        interController.showSplashAd(this, "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK", AppSettings.openLoaded, AppSettings.cacheMs, "Signal_strength_back") { finish() }
    }

}
