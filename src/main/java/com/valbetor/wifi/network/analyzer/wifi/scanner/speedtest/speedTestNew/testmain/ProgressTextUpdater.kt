/*
 * Shows each progress value: the number goes into the text view as plain digits (42 becomes "42",
 * with no unit), then to the activity's progress indicator.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.SpeedTestBinding
import kotlinx.coroutines.flow.FlowCollector

// ---------------------------------------------------------------------------
// Collector – shows each progress value
// ---------------------------------------------------------------------------
class ProgressTextUpdater(
    private val binding: SpeedTestBinding,
    private val activity: SpeedTestActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        binding.progressText.text = value.toString()
        activity.updateProgressIndicator(value)
    }
}
