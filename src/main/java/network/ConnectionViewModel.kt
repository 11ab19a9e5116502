/*
 * Holds the latest connection state as a StateFlow, starting at ConnectionState(0, false) until
 * the observer reports.
 */
package network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ConnectionViewModel(private val connectionFlow: ConnectivityObserver) : ViewModel() {

    private val _state = MutableStateFlow(ConnectionState(0, false))
    val state: StateFlow<ConnectionState> = _state

    init {
        // Runs until viewModelScope is cancelled, which also cancels the callbackFlow and
        // unregisters its callback.
        viewModelScope.launch {
            connectionFlow.observeConnection()
                .distinctUntilChanged() // ✅ Ensures we don't send the same state twice in a row
                .collect { newState ->
                    _state.value = newState
                }
        }
    }
}
