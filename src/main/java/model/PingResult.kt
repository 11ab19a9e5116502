package model

/**
 * One pinged DNS server: its name and address from R.array.hosts, and the measured average latency
 * in milliseconds, or the error text when the host gave no usable reply.
 */
data class PingResult(val name: String, val host: String, val latency: String)
