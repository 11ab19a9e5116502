/*
 * Collects the server view model's server flow into a ServerListCollector, suspending the caller
 * while collection runs.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

object ServerListCollectBlock {

    suspend operator fun invoke(activity: SpeedTestActivity) {
        activity.serverViewModel.serverFlow.collect(
            ServerListCollector(activity)
        )
    }
}
