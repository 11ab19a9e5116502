/*
 * Collects the speed-test view model's progress flow into a DownloadProgressCollector, suspending
 * the caller while collection runs.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.ActivitySpeedTestBinding

object DownloadProgressBlock {

    suspend operator fun invoke(
        activity: SpeedTestActivity,
        binding: ActivitySpeedTestBinding
    ) {
        activity.speedTestViewModel.progressFlow.collect(
            DownloadProgressCollector(binding, activity)
        )
    }
}
