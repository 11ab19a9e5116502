package app.network

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import solrelia.NetworkMonitor

object NetworkUtils {
    /** Emits whether any network with validated internet is up, on each change. */
    fun observeAnyNetwork(context: Context): Flow<Boolean> =
        NetworkMonitor(Dispatchers.IO, context.getSystemService(ConnectivityManager::class.java)).observeNetwork()
}
