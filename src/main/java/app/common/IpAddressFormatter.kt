package app.common

object IpAddressFormatter {
    /** The one-time in-app product that removes ads. */
    fun productId(): String = "premium"
}
