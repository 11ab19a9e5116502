/*
 * Turns a latitude/longitude into the first address line through Geocoder and passes it to a
 * Callback, with the empty text standing for no match, no Geocoder service or any error. On API
 * 33+ the result arrives through the Geocoder listener. On older versions, a coroutine in the
 * given scope runs the blocking lookup and reports on the supplied dispatcher. Only that older
 * path is held in mJob, so cancelJob and setCallback stop nothing on API 33+.
 */
package app.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reverse geocoding (lat/lng -> address) with Geocoder. API 33+ uses the asynchronous Geocoder API;
 * older versions look up in the given scope and report the result on the main dispatcher.
 */
class AddressLookup(
    @Suppress("unused") private val context: Context,
    private val scope: CoroutineScope,
    private val dispatcher: MainCoroutineDispatcher,
    val geocoder: Geocoder,
) {
    fun interface Callback {
        fun onAddressResult(address: String)
    }

    private lateinit var mJob: Job
    private var callback: Callback? = null
    fun cancelJob() {
        try {
            // The isInitialized check is needed because reading a lateinit before the first launch
            // throws.
            if (::mJob.isInitialized && mJob.isActive) mJob.cancel()
        } catch (_: Exception) { }
    }

    /**
     * Reverse geocode; the callback receives the first address line, or the empty text when none was found.
     */
    fun reverseGeocode(lat: Double, lng: Double, callback: Callback?) {
        this.callback = callback
        try {
            if (!Geocoder.isPresent()) {
                callback?.onAddressResult("")
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(list: MutableList<Address>) {
                        callback?.onAddressResult(if (list.isNotEmpty()) list[0].getAddressLine(0) else "")
                    }

                    override fun onError(errorMessage: String?) {
                        callback?.onAddressResult("")
                    }
                })
            } else {
                // Cancelling the previous lookup means only the latest request can report a
                // result.
                cancelJob()
                mJob = scope.launch {
                    try {
                        @Suppress("DEPRECATION")
                        val list = geocoder.getFromLocation(lat, lng, 1)
                        val found = if (!list.isNullOrEmpty()) list[0].getAddressLine(0) else ""
                        // A job cancelled after the blocking call returns skips the callback, so
                        // stale addresses are dropped.
                        if (isActive) {
                            withContext(dispatcher) { callback?.onAddressResult(found) }
                        }
                    } catch (e: Exception) {
                        // Cancellation exceptions also land here, and because the job is then
                        // inactive, nothing is reported.
                        if (isActive) {
                            withContext(dispatcher) { callback?.onAddressResult("") }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown synchronously by either path are reported as the empty text.
            callback?.onAddressResult("")
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
        cancelJob()
    }
}
