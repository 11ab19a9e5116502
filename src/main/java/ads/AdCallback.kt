package ads

/**
 * The splash's interstitial callback: onComplete ends every load or show (true after a shown ad
 * closed), onAdShown comes just before an ad goes on screen.
 */
interface AdCallback {
    fun onComplete(success: Boolean)

    fun onAdShown(shown: Boolean) {
    }

    fun onFailed()
}
