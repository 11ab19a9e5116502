package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow

/**
 * The hotspots near a position, as the screens' view models ask for them: the loads and their
 * state are those of the hotspot repository (cache first, then the sources).
 */
class GetWifiPasswordsUseCase(private val repository: WifiMapViewModel) {

    val passwordsFlow: StateFlow<NetworkResponse<List<MyWifiPasswordModel>>> get() = repository.state

    fun networks(): StateFlow<NetworkResponse<List<MyWifiPasswordModel>>> = repository.state

    /** With force, the sources are asked even when hotspots are cached. */
    suspend fun updateLocation(latLng: LatLng, force: Boolean) {
        repository.selectedLatLng = latLng
        if (force) {
            repository.refreshPasswords(latLng, true)
        } else {
            repository.loadPasswords(latLng)
        }
    }

    suspend fun loadNetworks(latLng: LatLng) = updateLocation(latLng, false)
}
