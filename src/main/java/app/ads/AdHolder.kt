package app.ads

/** One native loader per ad key, kept in AdSessionState.queue. */
class AdHolder(val loader: NativeAdLoader, val key: String)
