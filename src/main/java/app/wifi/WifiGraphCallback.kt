/*
 * Suspending source of Wi-Fi info and graph text, each possibly null.
 */
package app.wifi

interface WifiGraphCallback {

    suspend fun fetchInfo(): WifiInfo2?

    suspend fun fetchGraph(): String?
}
