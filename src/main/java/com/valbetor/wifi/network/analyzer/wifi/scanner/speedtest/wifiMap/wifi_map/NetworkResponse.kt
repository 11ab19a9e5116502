package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

/**
 * State of a load: [data] is set on Success, [error] on Error. Scanning, NeedsPermission and
 * NeedsVpnPermission are the steps of the speed-up screen's scan.
 */
abstract class NetworkResponse<out T>(val data: T? = null, val error: String? = null) {
    class Idle<T> : NetworkResponse<T>()
    class Loading<T> : NetworkResponse<T>()
    class Success<T>(data: T) : NetworkResponse<T>(data)
    class Error<T>(error: String?) : NetworkResponse<T>(error = error)
    class Scanning<T> : NetworkResponse<T>()
    class NeedsPermission<T> : NetworkResponse<T>()
    class NeedsVpnPermission<T> : NetworkResponse<T>()
}
