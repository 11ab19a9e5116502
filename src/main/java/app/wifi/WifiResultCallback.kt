/*
 * Suspending Wi-Fi source: fetchScanResults requests a scan, and the other three return result
 * flows.
 */
package app.wifi

import app.model.DetailModel
import kotlinx.coroutines.flow.Flow

interface WifiResultCallback {

    suspend fun fetchInfo(): Flow<Triple<List<DetailModel>, Int, Int?>>

    suspend fun fetchScanResults()

    suspend fun fetchGraph(): Flow<WifiGraph>

    suspend fun fetchChannels(): Flow<WifiChannel?>
}
