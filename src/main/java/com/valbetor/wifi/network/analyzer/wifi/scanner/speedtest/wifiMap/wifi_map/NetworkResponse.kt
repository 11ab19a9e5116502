package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

/**
 * The state of a load: data on success, a message on error. Not sealed, so a screen's `when`
 * handles only the states its load can reach.
 */
abstract class NetworkResponse<T>(val data: T? = null, val error: String? = null) {
    class Idle<T> : NetworkResponse<T>()
    class Loading<T> : NetworkResponse<T>()
    class Scanning<T> : NetworkResponse<T>()
    class NeedsPermission<T> : NetworkResponse<T>()
    class NeedsVpnPermission<T> : NetworkResponse<T>()
    class Success<T>(data: T) : NetworkResponse<T>(data)
    class Error<T>(error: String) : NetworkResponse<T>(error = error)
}
