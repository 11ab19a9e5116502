/*
 * Forwards each status string from the flow, unchanged, to the activity's showStatus, with one
 * call per emission.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val activity: SpeedTestActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleStatus(value)
    }
    private suspend fun handleStatus(status: String) {
        activity.showStatus(status)
    }
}
