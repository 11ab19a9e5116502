package helpers

object IpAddressFormatter {
    /** How long the splash waits for its interstitial: remote config's SPLASH_TIME. */
    fun delaySeconds(): Long = util.IpAddressFormatter.splashTime
}
