package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models

/**
 * The server-list answer: the caller's provider and the servers to test against.
 */
data class ServersResponse(
    val provider: String?,
    val servers: List<STServer>?,
)
