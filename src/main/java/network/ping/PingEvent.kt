/*
 * Messages of a ping run: a progress number, a result list, or completion.
 */
package network.ping

import model.PingResult

sealed class PingEvent {
    data class ProgressUpdate(val progress: Int) : PingEvent()
    data class ResultsUpdate(val results: List<PingResult>) : PingEvent()
    object Finished : PingEvent()
}
