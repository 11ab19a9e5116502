package app.network

/** A screen that fetches what it shows for the device location, once asked to. */
abstract class BaseSheetFragment : BaseFragment() {
    /** Starts following the location; each fix goes to the screen's onLocationUpdated. */
    fun startFetch() = startLocationTracking()
}
