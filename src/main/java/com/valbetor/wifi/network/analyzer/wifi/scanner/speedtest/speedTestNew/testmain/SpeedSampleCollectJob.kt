/*
 * Collects the view model's speed samples on the caller's coroutine and hands each to a
 * SpeedSampleCollector; collectSpeed suspends until the flow ends or the coroutine is cancelled.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.SpeedTestBinding

// ---------------------------------------------------------------------------
// Speed sample collector
// ---------------------------------------------------------------------------
class SpeedSampleCollectJob(
    private val activity: SpeedTestActivity,
    private val binding: SpeedTestBinding
) {
    suspend fun collectSpeed() {
        activity.viewModel.speedSamples().collect(
            collector = SpeedSampleCollector(activity = activity, binding = binding)
        )
    }
}
