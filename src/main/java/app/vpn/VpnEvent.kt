package app.vpn

import model.PingResult

/** Events of the DNS optimizer, sent through [pingEvents]. */
sealed class VpnEvent {
    /** One host's ping result. */
    class PingEvent(val ping: PingResult) : VpnEvent()
}

/**
 * Progress of a DNS ping run (progress, results), and the optimizer's tunnel being started with a
 * newly chosen server or finished.
 */
sealed class PingEvent : VpnEvent() {
    class ProgressUpdate(val progress: Int) : app.vpn.PingEvent()
    class ResultsUpdate(val results: List<PingResult>) : app.vpn.PingEvent()
    object Started : app.vpn.PingEvent()
    object Finished : app.vpn.PingEvent()
}
