package app.util

object IpAddressFormatter {
    /** Dotted IPv4 from an int in the little-endian order that DhcpInfo and WifiInfo use. */
    fun intToIp(address: Int): String =
        "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address ushr 24 and 0xff}"

    fun longToIp(address: Long): String = intToIp(address.toInt())
}
