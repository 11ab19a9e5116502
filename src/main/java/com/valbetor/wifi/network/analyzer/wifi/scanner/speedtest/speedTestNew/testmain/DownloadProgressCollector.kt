/*
 * Receives progress integers from a flow. For each one, it writes the number as text into the
 * progress label and then passes the same value to the activity's setProgress.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.ActivitySpeedTestBinding
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(
    private val binding: ActivitySpeedTestBinding,
    private val activity: SpeedTestActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        setProgress(value)
    }
    private suspend fun setProgress(value: Int) {
        binding.progressValue.text = value.toString()
        activity.setProgress(value)
    }
}
