package app.vpn

import model.PingResult
import android.content.Context
import android.content.Intent
import android.net.VpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

val pingState: MutableStateFlow<List<PingResult>> = MutableStateFlow(emptyList())

/**
 * There is no replay or buffer. emit waits for every current subscriber, and events sent when
 * there are none are lost.
 */
val pingEvents = MutableSharedFlow<VpnEvent>()

fun sendPing(ping: PingResult) {
    // A new unscoped coroutine is started per call, so pings from separate calls may arrive out of
    // order and outlive the caller.
    CoroutineScope(Dispatchers.IO).launch {
        pingEvents.emit(VpnEvent.PingEvent(ping))
    }
}
fun checkVpnPermission(mContext: Context, serviceEnable: (Boolean) -> Unit, launchVpn: (Intent) -> Unit) {
    try {
        // Prepare VpnService, which will check for necessary permissions
        val vpnIntent = VpnService.prepare(mContext)
        if (vpnIntent == null) {
            serviceEnable.invoke(true)
            // VPN permission is already granted
        } else {
            // VPN permission is not granted, ask the user for permission
            // Start an intent to request VPN permissions
            try {
                launchVpn.invoke(vpnIntent)
            } catch (ex: Exception) {
                // If the request cannot be started, the service is reported as disabled.
                serviceEnable.invoke(false)
            }
        }
    } catch (ex: Exception) {
        serviceEnable.invoke(false)
    }
}
