/*
 * Turns Android connectivity callbacks into a cold Flow of Booleans that reports whether the
 * device is online. On collection it registers a callback for networks with internet capability,
 * sends an initial reading taken from the active network, and then sends updates from the
 * callback. Repeated equal values are dropped, and the callback is unregistered when collection
 * ends.
 */
package solrelia

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class NetworkMonitor(
    private val ioDispatcher: CoroutineDispatcher,
    private val connectivityManager: ConnectivityManager
) {

    /**
     * True only when the active network has both the INTERNET and VALIDATED capabilities; false
     * when there is no active network or its capabilities cannot be read.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isOnline(connectivityManager: ConnectivityManager): Boolean {
        var result = false
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        result = when {
            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> true
            else -> false
        }
        return result
    }

    fun observeNetwork() = callbackFlow {
        val networkStateCallback = AvailabilityCallback(this)
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

        connectivityManager.registerNetworkCallback(builder, networkStateCallback)
        // The initial value is sent after registering, so an available network that is reported
        // meanwhile can only repeat it.
        channel.trySend(isOnline(connectivityManager))

        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStateCallback)
        }
    }
        .flowOn(ioDispatcher)
        .distinctUntilChanged()

    /**
     * Keeps the set of networks reported as available, so losing one of two networks still sends
     * true and only losing the last one sends false.
     */
    private class AvailabilityCallback(
        private val producer: ProducerScope<Boolean>
    ) : ConnectivityManager.NetworkCallback() {

        private val availableNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            producer.channel.trySend(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            producer.channel.trySend(availableNetworks.isNotEmpty())
        }
    }
}
