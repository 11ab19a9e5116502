/*
 * Turns ConnectivityManager network callbacks into a Flow of ConnectionState. Each collector
 * registers its own callback for networks with internet capability. onAvailable maps the network's
 * transports to a state, and onLost sends the disconnected one. Cancelling collection unregisters
 * the callback.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ConnectivityObserver(
    val connectivityManager: ConnectivityManager,
) {
    fun observeConnection(): Flow<ConnectionState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // First value: 1 for Wi-Fi, 0 otherwise
                val connectionState = when {
                    capabilities == null -> ConnectionState(0, false)
                    // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                    // yields ConnectionState(1, true).
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 
                        ConnectionState(1, true)
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 
                        ConnectionState(0, true)
                    else -> ConnectionState(0, false)
                }
                trySend(connectionState)
            }

            override fun onLost(network: Network) {
                trySend(ConnectionState(0, false))
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Suspends until the collector cancels; callbackFlow requires awaitClose, and its block is
        // where the callback gets unregistered.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
