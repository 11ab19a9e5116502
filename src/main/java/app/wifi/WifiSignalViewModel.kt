/*
 * Turns an on/off state into a stream of Wi-Fi RSSI readings. enable and disable set a state flow
 * that rssiFlow follows with flatMapLatest, so a change to false cancels the running polling loop
 * and a change to true starts a new one on the IO dispatcher.
 */
package app.wifi

import android.net.wifi.WifiManager
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

class WifiSignalViewModel(
    private val wifiManager: WifiManager
): ViewModel() {
    val isWifiEnabled: Boolean get() = wifiManager.isWifiEnabled

    /**
     * Starts false, so rssiFlow emits nothing until enable is called; setting the same value again
     * does not restart polling, because StateFlow skips equal values.
     */
    private val enabledState = MutableStateFlow(false)

    val enabledFlow = enabledState.asStateFlow()

    fun enable() {
        enabledState.value = true
    }

    fun disable() {
        enabledState.value = false
    }

    // Polls the signal strength once per second while enabled
    val rssiFlow: Flow<Int> = enabledState.flatMapLatest { enabled ->
        if (enabled) {
            flow {
                while (true) {
                    emit(wifiManager.connectionInfo.rssi)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
        } else {
            // Emits nothing, so while disabled collectors of rssiFlow wait for the next enable
            // rather than completing.
            emptyFlow()
        }
    }
}
