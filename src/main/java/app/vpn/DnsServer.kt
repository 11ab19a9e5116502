package app.vpn

import app.optimizer.FlagStore
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ElneLorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PingResult

/**
 * Makes [server] the optimizer's DNS: stores its address as lastDns and its name, restarts
 * ElneLorService with it, and announces [PingEvent.Started].
 */
fun applyDnsServer(server: PingResult) {
    val app = AppClass.getInstance()
    val prefs = app.component.preferences
    prefs.setLastDns(server.host)
    prefs.putString(SERVER_NAME_KEY, server.name)
    if (FlagStore.flag.value) ElneLorService.stopService(app)
    ElneLorService.startService(app)
    CoroutineScope(Dispatchers.Main).launch { pingEvents.emit(PingEvent.Started) }
}

/** Name of the DNS server last applied, or its address when none was named. */
fun AppPreferences.serverName(): String = getStringOrNull(SERVER_NAME_KEY) ?: getLastDns()

private fun AppPreferences.getStringOrNull(key: String): String? = getStringOrOne(key).takeIf { it != "1" }

private const val SERVER_NAME_KEY = "lastDnsName"
