/*
 * The states of a load. Only Success carries data and only Error carries a message; the three
 * objects, typed Nothing, fit any NetworkResponse<T> through out variance.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

sealed class NetworkResponse<out T>(val data: T? = null, val error: String? = null) {
    class Idle<T> : NetworkResponse<T>()
    class Loading<T> : NetworkResponse<T>()
    class Success<T>(data: T) : NetworkResponse<T>(data)
    class Error<T>(error: String) : NetworkResponse<T>(error = error)
    object Scanning : NetworkResponse<Nothing>()
    object NeedsPermission : NetworkResponse<Nothing>()
    object NeedsVpnPermission : NetworkResponse<Nothing>()
}
