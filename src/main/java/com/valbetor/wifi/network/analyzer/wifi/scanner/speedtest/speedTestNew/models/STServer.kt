package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models

/**
 * One speed-test server from the server list: url is the base that downloads read from and
 * uploads post to (url + "upload.php"); sponsor is the name shown for it.
 */
data class STServer(
    val url: String?,
    val sponsor: String?,
    val name: String?,
)
