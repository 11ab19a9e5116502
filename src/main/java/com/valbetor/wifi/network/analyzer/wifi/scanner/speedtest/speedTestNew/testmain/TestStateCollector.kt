/*
 * Turns test-state emissions into screen changes and end-of-phase work. An active Running state
 * shows the gauge and animates the label for its phase. A download Progress shows the result,
 * pauses, resets the views and starts a test on the pending url. An upload Progress logs
 * analytics, inserts a history row, sets the state to Idle and calls onTestFinished. Completed
 * restores the start screen, and Stopped hides the gauge.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import android.view.View
import databinding.ActivitySpeedTestBinding
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import history.HistoryItem
import tests.TestState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TestStateCollector(
    private val binding: ActivitySpeedTestBinding,
    private val activity: SpeedTestActivity,
) : FlowCollector<TestState> {

    override suspend fun emit(value: TestState) {
        handleTestState(value)
    }

    private suspend fun handleTestState(state: TestState) {
        val vm = activity.speedTestViewModel

        when (state) {

            is TestState.Progress -> {
                // Kinds other than "download" and "upload" do nothing here.
                when (state.kind) {

                    "download" -> {
                        // The speed is read before the pause and before it is zeroed below, so
                        // both the activity and the label keep the download figure.
                        activity.liveSpeed = vm.speed.value
                        binding.txtDownload.clearAnimation()
                        binding.txtDownloadSpeed.text = vm.speed.value.toString()
                        // Short pause before the next phase starts on the pending server
                        delay(1000)

                        activity.resetViews(binding)
                        // Zeroing the speed makes the next test's readings start from 0 instead of
                        // the download figure.
                        vm.speed.value = 0.0

                        // With no pending url, the handler returns here and no further test
                        // starts, although the views have already been reset.
                        val latest = activity.pendingUrl ?: return
                        vm.startTest(latest)
                    }

                    "upload" -> {

                        activity.averageSpeed = vm.speed.value

                        activity.analytics().track("downloadSpeed",activity.downloadSpeed.toString())
                        activity.analytics().track("uploadSpeed",activity.uploadSpeed.toString())
                        activity.analytics().track("pingSpeed",activity.ping.toString())

                        val sessionId = activity.session().id
                        // Inserts one history row per upload Progress, keyed by the current
                        // session id. ServerSpeed takes the gauge's current reading cut down by
                        // toInt, so 87.9 becomes 87.
                        activity.historyViewModel.insert(
                            HistoryItem(
                                sessionId = sessionId,
                                server = activity.serverName,
                                download = activity.downloadSpeed.toString(),
                                upload = activity.uploadSpeed.toString(),
                                ping = activity.ping.toString(),
                                jitter = activity.jitter.toString(),
                                clientIp = activity.ip,
                                totalData = null,
                                isPinned = null,
                                downloadUnit = null,
                                speedUnit = null,
                                downloadTimestamp = null,
                                ServerSpeed =binding.speedView.speed.toInt()
                            )
                        )

                        // Setting the flow back to Idle replaces the upload Progress as the
                        // current state, and this collector's Idle branch does nothing with it.
                        vm.testStateFlow.value = TestState.Idle

                        binding.txtUpload.clearAnimation()
                        // The speed is not zeroed in this branch, so the label shows the same
                        // value stored in averageSpeed above.
                        binding.txtUploadSpeed.text = vm.speed.value.toString()


                        activity.resetViews(binding)

                        activity.onTestFinished()
                    }
                }
            }

            TestState.Idle -> {

            }

            TestState.Completed -> {
                binding.speedView.visibility = View.GONE
                binding.startContainer.visibility = View.VISIBLE
                binding.speedView.visibility = View.GONE
                binding.statusText.text = activity.getString(R.string.ready_tap_start)
                activity.resetViews(binding)
                vm.reset()
                binding.txtDownload.clearAnimation()
                binding.txtUpload.clearAnimation()
            }

            TestState.Stopped -> {
                binding.speedView.visibility = View.GONE
            }

            is TestState.Running -> {
                // Inactive Running states are ignored. An unknown kind still shows the gauge and
                // hides the start container, but animates no label.
                if (state.isActive) {
                    binding.speedView.visibility = View.VISIBLE
                    binding.startContainer.visibility = View.GONE
                    when (state.kind) {
                        "download" -> {
                            activity.animateView(binding.txtDownload)
                            binding.speedView.visibility = View.VISIBLE
                            // The "--" placeholder replaces the previous download figure until a
                            // Progress state writes the new value.
                            binding.txtDownloadSpeed.text = "--"
                        }

                        "upload" -> {
                            activity.animateView(binding.txtUpload)
                            binding.speedView.visibility = View.VISIBLE
                            binding.txtUploadSpeed.text = "--"
                        }
                    }
                }
            }
        }
    }
}
