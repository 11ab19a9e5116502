/*
 * Exposes the use case's network list as a read-only StateFlow for the UI and forwards
 * map-position load requests to that use case. State starts from the flow's current value, and a
 * collector launched at construction keeps it in sync, so results from loadNetworksAt arrive
 * through that flow rather than being returned.
 */
package app.wifi.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.GetWifiPasswordsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WifiMapViewModel(
    private val getWifiPasswordsUseCase: GetWifiPasswordsUseCase
) : ViewModel() {
    private val _stateFlow = MutableStateFlow(getWifiPasswordsUseCase.networks().value)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime; collectLatest drops work on an older emission
            // once a newer one arrives.
            getWifiPasswordsUseCase.networks().collectLatest { response ->
                _stateFlow.update { response }
            }
        }
    }

    fun loadNetworksAt(latLng: LatLng) {
        viewModelScope.launch {
            getWifiPasswordsUseCase.loadNetworks(latLng)
        }
    }
}
