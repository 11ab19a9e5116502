package app.wifi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.DetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The scan screens' view of WifiScanner: each flow registers for scan results while it is
 * collected, and startScan()/refresh() ask for a new scan whose results reach them all.
 */
class WifiScanViewModel(private val wifiScanner: WifiResultCallback) : ViewModel() {

    /** Nearby networks, their count and the strongest level. */
    val resultFlow: Flow<Triple<List<DetailModel>, Int, Int?>> = flow { emitAll(wifiScanner.fetchInfo()) }

    /** Channel ratings around the connected network; null without internet. */
    val channelFlow: Flow<WifiChannel?> = flow { emitAll(wifiScanner.fetchChannels()) }

    fun graphFlow(): Flow<WifiGraph> = flow { emitAll(wifiScanner.fetchGraph()) }

    fun startScan() {
        viewModelScope.launch { wifiScanner.fetchScanResults() }
    }

    fun refresh() = startScan()
}
