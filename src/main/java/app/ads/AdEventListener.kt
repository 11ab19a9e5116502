package app.ads

/** Hears a banner loader. */
interface AdEventListener {
    fun onAdClosed()

    fun onAdFailed()

    fun onAdLoaded(ad: Any)

    fun onAdHidden()
}
