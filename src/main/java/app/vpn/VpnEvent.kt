package app.vpn

import model.PingResult

/** Events of the DNS optimizer, sent through [pingEvents]. */
sealed class VpnEvent {
    /** One host's ping result. */
    class PingEvent(val ping: PingResult) : VpnEvent()
}

/** The optimizer's tunnel was started with a newly chosen server, or finished. */
sealed class PingEvent : VpnEvent() {
    object Started : app.vpn.PingEvent()
    object Finished : app.vpn.PingEvent()
}
