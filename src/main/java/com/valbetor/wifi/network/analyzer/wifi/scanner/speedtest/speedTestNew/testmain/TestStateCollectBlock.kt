/*
 * Collects the speed-test view model's test-state flow into a TestStateCollector built from the
 * binding and activity, suspending the caller while collection runs.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.ActivitySpeedTestBinding

object TestStateCollectBlock {

    suspend operator fun invoke(
        activity: SpeedTestActivity,
        binding: ActivitySpeedTestBinding
    ) {
        activity.speedTestViewModel.testStateFlow.collect(
            TestStateCollector(binding, activity)
        )
    }
}
