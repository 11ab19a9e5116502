package app.ads

/** Banner sizes the banner screens ask for. */
enum class BannerSize {
    MEDIUM_RECTANGLE,
    ADAPTIVE_BANNER
}
