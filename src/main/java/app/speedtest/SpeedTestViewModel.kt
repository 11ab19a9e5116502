/*
 * Holds the state of the speed-test server screen. loadSettings watches the server-type setting,
 * and each emitted type triggers a request through ServersApi. The request's callbacks become
 * uiState values (Loading, Error, Success), and the provider name goes to providerLiveData.
 * fetchServers uses whatever selectedServerType holds when its coroutine runs, which is publicType
 * before the setting first arrives. Both coroutines run on the main dispatcher with an exception
 * handler that turns an uncaught exception that has a message into an Error state.
 */
package app.speedtest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsRepository
import servers.ServerState as UiState
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.ServersResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ping.ServersApi

class SpeedTestViewModel(
    private val mContext: Application,
    private val mSettings: SettingsRepository,
) : ViewModel() {
    var servers: List<STServer>? = null

    val providerLiveData: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>(null)
    }
    val uiState: MutableStateFlow<UiState> by lazy {
        MutableStateFlow<UiState>(UiState.Loading)
    }

    private var selectedServerType: String = SettingsRepository.publicType

    /** The same state under the names the speed-test screen reads. */
    val serverFlow get() = uiState
    val provider get() = providerLiveData
    val selectedServer: MutableLiveData<STServer?> by lazy { MutableLiveData<STServer?>(null) }

    /**
     * The servers var already has a JVM setter named setServers whose parameter erases to List, so
     * this method needs another JVM name to avoid a clashing signature.
     */
    @JvmName("applyServers")
    fun setServers(servers: MutableList<STServer>) {
        this.servers = servers
    }

    val errorLiveData: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>(null)
    }

    inner class ErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // An exception with a null message returns early and leaves uiState unchanged.
            uiState.value = UiState.Error(exception.message ?: return)
        }
    }

    /**
     * Using the CoroutineExceptionHandler key lets coroutine machinery find this element as the
     * context's exception handler.
     */
    private val errorHandler = ErrorHandler(CoroutineExceptionHandler)

    private inner class ServerTypeObserver : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The type is stored before fetching because fetchServers reads the field rather than
            // taking a parameter.
            selectedServerType = value
            fetchServers()
        }
    }

    fun loadSettings() = viewModelScope.launch(Dispatchers.Main + errorHandler) {
        // This collection runs as long as the store keeps emitting. Each call to loadSettings
        // starts another collector, so calling it twice makes every setting change fetch twice.
        mSettings.serverType.collect(ServerTypeObserver())
    }

    private inner class ServersCallback : ServersApi.Callback {
        override fun onError(error: String) {
            // The error text from the API is dropped, and a localized resource string is shown
            // instead.
            uiState.value = UiState.Error(mContext.getString(R.string.invalid_response_received))
        }

        override fun onStart() {
            uiState.value = UiState.Loading
        }

        override fun onSuccess(response: ServersResponse) {
            // postValue works from any thread, while uiState is assigned directly.
            providerLiveData.postValue(response.provider)
            // If servers is null, no Success is set, so the state stays at the Loading value set
            // by onStart.
            response.servers?.let { uiState.value = UiState.Success(it) }
        }

    }

    fun fetchServers() = viewModelScope.launch(Dispatchers.Main + errorHandler) {
        ServersApi.Builder().serverType(selectedServerType).build().enqueue(ServersCallback())
    }

}
