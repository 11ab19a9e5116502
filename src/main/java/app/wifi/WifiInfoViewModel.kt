/*
 * Fetches a name and a WifiInfo2 from the repository inside viewModelScope and passes each result
 * to collectors through a channel exposed as a flow; each fetch call starts its own coroutine, so
 * repeated calls may deliver results in any order.
 */
package app.wifi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WifiInfoViewModel(
    private val coroutineScope: CoroutineScope,
    private val wifiInfoRepository: WifiGraphCallback,
) : ViewModel() {
    /**
     * Unbuffered channel: send suspends until a collector of nameFlow receives, and receiveAsFlow
     * hands each value, null included, to only one collector.
     */
    private val nameChannel = Channel<String?>()
    val nameFlow = nameChannel.receiveAsFlow()
    private val infoChannel = Channel<WifiInfo2?>()
    val infoFlow = infoChannel.receiveAsFlow()

    fun fetchAndSendName() {
        viewModelScope.launch {
            val name = wifiInfoRepository.fetchGraph()
            // The result is delivered from viewModelScope
            nameChannel.send(name)
        }
    }

    fun fetchAndSendInfo() {
        viewModelScope.launch {
            val name = wifiInfoRepository.fetchInfo()
            // Sending in viewModelScope ends a pending send when viewModelScope is
            // cancelled.
            infoChannel.send(name)
        }
    }
}
