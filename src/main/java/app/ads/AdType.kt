package app.ads

/** Native layouts; code is the number remote config uses for each (the *_NATIVE_TYPE keys). */
enum class AdType(val code: Int) {
    SMALL_NATIVE(0),
    SMALL_BOTTOM_CTA(1),
    LARGE_NATIVE_BOTTOM_CTA(2),
    MEDIUM_RECTANGLE(3),
    SMALL_NATIVE_MEDIA_VIEW(4),
    ADAPTIVE_BANNER(5);

    companion object {
        @JvmStatic
        fun all(): List<AdType> = entries
    }
}
