/*
 * Loading before an answer, Success with the servers, or Error with its message.
 */
package servers

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer

/**
 * State of the server-list request.
 */
sealed class ServerState {
    data object Loading : ServerState()
    data class Success(val servers: List<STServer>) : ServerState()
    data class Error(val message: String) : ServerState()
}
