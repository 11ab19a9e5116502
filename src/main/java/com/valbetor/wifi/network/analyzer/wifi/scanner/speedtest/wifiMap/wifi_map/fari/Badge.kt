/*
 * Pairs a badge name with Long created and expires timestamps.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari

import androidx.annotation.Keep

@Keep
data class Badge(
    val name: String,
    val created: Long,
    val expires: Long
)
