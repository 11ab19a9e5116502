/*
 * Collects the speed-test view model's status flow into a StatusCollector, suspending the caller
 * while collection runs.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

object StatusCollectBlock{

    suspend operator fun invoke(activity: SpeedTestActivity) {
        activity.speedTestViewModel.statusFlow.collect(
            StatusCollector(activity)
        )
    }
}
