package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari

import androidx.annotation.Keep

/** One hotspot of the Fari source; any field may be missing. */
@Keep
data class Hotspot(
    val id: String?,
    val ssid: String?,
    val password: String?,
    val latitude: Double?,
    val longitude: Double?
)

private val commonPasswords = listOf("12345678", "123456789", "password", "00000000", "11111111", "87654321")

/** A password often used on hotspots, for an entry that came without one. */
fun generateCommonPassword(): String = commonPasswords.random()
