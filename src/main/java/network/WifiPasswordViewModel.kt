/*
 * Mirrors GetWifiPasswordsUseCase's passwordsFlow into a StateFlow for the UI and passes location
 * updates on to the use case. The state is seeded with the flow's current value, so readers get
 * data before collection begins.
 */
package network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.GetWifiPasswordsUseCase
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WifiPasswordViewModel(
    private val getWifiPasswordsUseCase: GetWifiPasswordsUseCase
) : ViewModel() {
    private val _passwords = MutableStateFlow(getWifiPasswordsUseCase.passwordsFlow.value)
    val passwords: StateFlow<NetworkResponse<List<MyWifiPasswordModel>>> = _passwords.asStateFlow()

    init {
        viewModelScope.launch {
            getWifiPasswordsUseCase.passwordsFlow.collectLatest { response ->
                _passwords.update { response }
            }
        }
    }

    fun findPasswordById(id: String): MyWifiPasswordModel? {
        // Returns null when the current response has no data or no id matches; with duplicate ids,
        // the first one wins.
        return passwords.value.data?.firstOrNull { it.id == id }
    }

    fun updateLocation(latLng: LatLng, forceRefresh: Boolean = false) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared
            // first.
            getWifiPasswordsUseCase.updateLocation(latLng, forceRefresh)
        }
    }
}
