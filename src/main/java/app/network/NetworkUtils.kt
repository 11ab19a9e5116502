package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import network.ConnectivityObserver
import solrelia.NetworkMonitor

/**
 * Network state for the screens, and the hotspots shared between the map, its list and the
 * detail screen.
 */
object NetworkUtils {

    /** The hotspots last shown on the map or in the list. */
    @JvmStatic
    val wifiModels = ArrayList<MyWifiPasswordModel>()

    /** True once a load has found hotspots. */
    @JvmStatic
    val connectedState = MutableStateFlow(false)

    private var wifiPasswordModel: MyWifiPasswordModel? = null

    /** The hotspot the detail screen shows. */
    @JvmStatic
    fun setWifiPasswordModel(model: MyWifiPasswordModel?) {
        wifiPasswordModel = model
    }

    @JvmStatic
    fun getWifiPasswordModel(): MyWifiPasswordModel? = wifiPasswordModel

    /** Copies, so a screen marking a password as shown does not change another screen's list. */
    @JvmStatic
    fun copyModels(models: List<MyWifiPasswordModel>): List<MyWifiPasswordModel> = models.map { it.copy() }

    /** True while any network with internet access is up. */
    @JvmStatic
    fun observeAnyNetwork(context: Context): Flow<Boolean> =
        NetworkMonitor(Dispatchers.Main, connectivityManager(context)).observeNetwork()

    /** True while a Wi-Fi network is up. */
    @JvmStatic
    fun observeWifiNetwork(context: Context): Flow<Boolean> =
        ConnectivityObserver(connectivityManager(context)).observeConnection()
            .map { it.isConnected && it.status == 1 }
            .distinctUntilChanged()

    private fun connectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
