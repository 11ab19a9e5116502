package app.optimizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ping.PingEvent
import network.ping.PingProber

class PingViewModel(
    private val pingHelper: PingProber,
    private val pref: AppPreferences
) : ViewModel() {


    private val mutableState = MutableStateFlow(ElneLorState(0, emptyList(), NetworkResponse.Idle<Any>()))
    val state = mutableState.asStateFlow()

    fun startPing() {
        viewModelScope.launch {
            // collectLatest abandons handling of an event once a newer one arrives.
            pingHelper.probeHosts().collectLatest { event ->
                when (event) {
                    is PingEvent.ProgressUpdate -> {
                        mutableState.update { it.copy(event.progress, it.pingResults, it.scanningStatus) }
                    }

                    is PingEvent.ResultsUpdate -> {

                        // Drops hosts whose average is missing, unparseable or zero, then sorts
                        // fastest first; for averages "12.5", "0", "abc" and "8" this keeps "8"
                        // and "12.5", in that order.
                        val list = event.results
                            .filter { (it.avgPingMs?.toFloatOrNull() ?: 0f) > 0f }
                            .sortedBy { it.avgPingMs?.toFloatOrNull() ?: 0f }

                        list.getOrNull(0)?.let { r ->
                            // The fastest host is stored; a host without an address falls back to a public DNS
                            pref.setLastDns(r.host ?: "8.8.8.8")
                            mutableState.update { it.copy(it.progress, list, NetworkResponse.Success(true)) }
                        }?:also {
                            mutableState.update { it.copy(it.progress, it.pingResults, NetworkResponse.Error<Any>("Something went wrong")) }
                        }
                    }



                    PingEvent.Finished -> mutableState.update { it.copy(it.progress, it.pingResults, NetworkResponse.Loading<Any>()) }


                }
            }
        }

    }

    fun updateState(state:NetworkResponse<*>){
        mutableState.update { it.copy(it.progress, it.pingResults, state) }
    }


}
