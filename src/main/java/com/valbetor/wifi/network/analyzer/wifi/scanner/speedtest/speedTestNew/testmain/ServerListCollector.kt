/*
 * Reacts to server-list states, and only a Success state changes anything. On success it hides the
 * start container, applies the current provider if one is set, stores the list in the server view
 * model and selects the first entry. Loading and Error states are ignored.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import android.view.View
import servers.ServerState
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer
import kotlinx.coroutines.flow.FlowCollector

class ServerListCollector(private val activity: SpeedTestActivity): FlowCollector<ServerState> {

    override suspend fun emit(value: ServerState) {
        handleServerState(value)
    }
    private suspend fun handleServerState(state: ServerState) {
        when (state) {
            is ServerState.Loading -> {
            }

            is ServerState.Success -> {
                activity.binding.startContainer.visibility = View.GONE
                activity.serverViewModel.provider.value?.let { activity.applyProvider(it) }
                val servers = state.servers as MutableList<STServer>
                activity.serverViewModel.setServers(servers)

                // An empty list leaves the previously selected server unchanged.
                if (servers.isNotEmpty()) {
                    val defaultServer = servers.first()
                    activity.serverViewModel.selectedServer.value = defaultServer
                }
            }
            is ServerState.Error -> {

            }
        }
    }
}
