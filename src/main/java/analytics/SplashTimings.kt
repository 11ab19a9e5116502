package analytics

object SplashTimings {
    /** Seconds the splash waits for its ad: remote config's SPLASH_TIME. */
    fun splashLoadSeconds(): Long = util.IpAddressFormatter.splashTime
}
