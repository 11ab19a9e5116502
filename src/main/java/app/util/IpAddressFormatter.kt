package app.util

object IpAddressFormatter {
    /** Dotted IPv4 from an int in the little-endian order that DhcpInfo and WifiInfo use. */
    fun intToIp(address: Int): String =
        "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address ushr 24 and 0xff}"

    fun longToIp(address: Long): String = intToIp(address.toInt())

    /** Dotted address text without the leading slash that InetAddress.toString() puts before it. */
    fun format(address: String): String = address.trim().removePrefix("/")

    /** Wi-Fi channel of a frequency in MHz (2.4, 5 and 6 GHz bands); 0 when it is in none. */
    fun channelFor(frequency: Int): Int = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        in 5160..5885 -> (frequency - 5000) / 5
        in 5955..7115 -> (frequency - 5950) / 5
        else -> 0
    }

    /** The channel of a frequency in MHz, under the name WifiScanner calls. */
    fun toChannel(frequency: Int): Int = channelFor(frequency)
}
