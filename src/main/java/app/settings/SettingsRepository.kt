/*
 * Reads three settings from a Preferences DataStore named "settings": the connection count, the
 * timeout and the server type. Each one is exposed as a Flow that falls back to a default when its
 * key is absent. Each exposed flow is a hand-written Flow that wraps the DataStore data flow. On
 * collect it passes every Preferences snapshot to a private collector, which pulls out one key and
 * emits the value or its default downstream. No code here writes to the store, so these flows only
 * re-emit what DataStore publishes.
 */
package app.settings

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepository(private val context: Application) {

    companion object {
        /**
         * Extension delegate on Context; all three flows below read this same store through the
         * application context.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

        val connectionsKey = intPreferencesKey("connections")
        val timeoutKey = intPreferencesKey("timeout")
        val serverTypeKey = stringPreferencesKey("servertype")

        val premiumType = "premium"
        val publicType = "public"

        val typeOne = 1

        val defaultConnections = 2
    }

    /**
     * Nothing is read until this flow is collected. Each collect wraps the caller's collector in a
     * new ConnectionsCollector, so concurrent collections stay independent.
     */
    val connections: Flow<Int> = ConnectionsFlow(context.dataStore.data)

    private class ConnectionsCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val key = value[connectionsKey]
            // A missing key yields defaultConnections, so an empty store emits 2.
            collector.emit(key ?: defaultConnections)
        }

    }

    private class ConnectionsFlow(private val upstream: Flow<Preferences>) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ConnectionsCollector(collector))
        }
    }

    val timeout: Flow<Int> = TimeoutFlow(context.dataStore.data)

    private class TimeoutCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val timeout = value[timeoutKey]
            // If no timeout is stored, 12 is emitted.
            collector.emit(timeout ?: 12)
        }
    }

    private class TimeoutFlow(private val upstream: Flow<Preferences>) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(TimeoutCollector(collector))
        }
    }

    val serverType: Flow<String> = ServerTypeFlow(context.dataStore.data)

    private class ServerTypeCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val serverType = value[serverTypeKey]
            // A missing server type yields premiumType, while SpeedTestViewModel starts from
            // publicType until this flow first emits.
            collector.emit(serverType ?: premiumType)
        }
    }

    private class ServerTypeFlow(private val upstream: Flow<Preferences>) :
        Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(ServerTypeCollector(collector))
        }
    }
}
