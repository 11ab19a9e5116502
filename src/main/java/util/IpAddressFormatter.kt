package util

/**
 * Splash settings from remote config (SPLASH_TIME, in seconds).
 */
object IpAddressFormatter {
    @JvmField
    val instance: IpAddressFormatter = this

    var splashTime: Long = 5
}
