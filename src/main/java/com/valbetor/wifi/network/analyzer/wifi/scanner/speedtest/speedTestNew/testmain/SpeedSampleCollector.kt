/*
 * Moves the speed gauge to each incoming sample, but only while the view model's state is Running
 * with showSpeed set; all other states discard the sample.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import databinding.SpeedTestBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import state.SpeedState

// ---------------------------------------------------------------------------
// Collector – moves the gauge to each speed sample while a test is running
// ---------------------------------------------------------------------------
class SpeedSampleCollector(
    private val activity: SpeedTestActivity,
    private val binding: SpeedTestBinding
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        when (val state = activity.viewModel.speedState().value) {
            is SpeedState.Running -> if (state.showSpeed) {
                // Waits 200 ms for each shown sample. The next sample is not handled until this
                // returns. The state was read before the pause.
                delay(200)
                binding.speedView.withTremble = true
                binding.speedView.setSpeedAt(value.toFloat())
            }
            SpeedState.Idle, is SpeedState.Failed, is SpeedState.Finished, SpeedState.Stopped -> Unit
        }
    }
}
