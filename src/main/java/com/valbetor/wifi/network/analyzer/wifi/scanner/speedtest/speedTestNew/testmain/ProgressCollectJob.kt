/*
 * Collects the view model's progress flow on the caller's coroutine and sends each value to a
 * ProgressTextUpdater; collectProgress suspends until the flow ends or is cancelled.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.SpeedTestBinding

// ---------------------------------------------------------------------------
// Progress collector
// ---------------------------------------------------------------------------
class ProgressCollectJob(
    private val activity: SpeedTestActivity,
    private val binding: SpeedTestBinding
) {
    suspend fun collectProgress() {
        activity.viewModel.progress().collect(
            collector = ProgressTextUpdater(binding = binding, activity = activity)
        )
    }
}
