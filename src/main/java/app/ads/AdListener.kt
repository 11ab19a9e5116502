package app.ads

/** Hears a NativeAdLoader: onSuccess when an ad has come in, onFailure when none can. */
interface AdListener {
    fun onSuccess()

    fun onCancel()

    fun onFailure()

    fun onEvent(event: Any) {
    }
}
