package model

/** One pinged DNS server: its name, address and the average reply time or a status text. */
data class PingResult(val name: String, val host: String, val latency: String) {
    val pingInMs: String get() = latency
    val avgPingMs: String get() = latency
    val date: String get() = host
}
