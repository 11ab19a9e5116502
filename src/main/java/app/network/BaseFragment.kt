/*
 * Base for the app's fragments. On attach it casts the app-wide component to FragmentComponent and
 * has it fill the lateinit helpers, which cannot be read before then. onResume splits into
 * onFirstResume for the first resume and onResumeScreen for each later one. Location tracking
 * sends fixes from the GPS and network providers to whichever of LocationCallbacks or
 * ScreenCallbacks the screen implements, and onDestroyView stops it. Both permission launchers
 * share one handler, which calls the granted or rejected hook and then refreshes the view's state.
 */
package app.network

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ads.AlertDialogs
import app.ads.ConsentManager
import app.ads.InterstitialSplashLoader
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import dagger.hilt.internal.GeneratedComponentManager
import solrelia.InternetController

/**
 * Base of the app's fragments: the host activity, the app-wide helpers (filled by the component
 * on attach), location permission and tracking, and the resume and back hooks screens override.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * All six are set by FragmentComponent.inject during onAttach; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertDialogs: AlertDialogs
    lateinit var networkStatus: InternetController
    lateinit var preferences: AppPreferences
    lateinit var consentManager: ConsentManager
    lateinit var splashLoader: InterstitialSplashLoader
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val interstitialSplashLoader: InterstitialSplashLoader get() = splashLoader

    /**
     * Throws IllegalStateException when the fragment is not attached, as do the other
     * requireActivity-based helpers here.
     */
    val hostActivity: FragmentActivity get() = requireActivity()

    fun hostActivity(): FragmentActivity = requireActivity()

    val locationManager: LocationManager
        get() = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Kept per fragment instance, so a newly created instance starts again with onFirstResume.
     */
    private var resumedOnce = false
    /**
     * Non-null exactly while tracking runs; it stops startLocationTracking from registering twice.
     */
    private var locationListener: LocationListener? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment is created.
     */
    private val finePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }
    private val coarsePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    /**
     * Taken from the application object, so every fragment is injected from the same component.
     */
    override fun generatedComponent(): Any = AppClass.getInstance().component

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).inject(this)
    }

    /**
     * ViewModels made through the default factory use the injected one, so they too can only be
     * created after attach.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /** Filled in by each screen's injection base. */
    open fun inject() = Unit

    fun connectionState(): InternetController = networkStatus

    fun vpnManager(): AppPreferences = preferences

    fun dialogs(): AlertDialogs = alertDialogs

    fun eventTracker(): ConsentManager = consentManager

    /** The screen's connect switch was tapped. */
    open fun onConnectToggle() = Unit

    fun onConnectToggleClicked() = onConnectToggle()

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            // For example, the first resume runs onFirstResume and coming back from another screen
            // runs onResumeScreen; no resume runs both.
            onFirstResume()
        } else {
            onResumeScreen()
        }
    }

    open fun onFirstResume() = Unit

    open fun onResumeScreen() = Unit

    /** Back from the screen's own back icon; by default it closes the host. */
    open fun showExitAd() {
        // This finishes the whole host activity, not just this fragment.
        hostActivity.finish()
    }

    fun navigator(): Navigator = Navigator()

    /** Clears what a screen left on its host, before the host shows another screen. */
    inner class Navigator {
        // Dismisses only the dialog that AlertDialogs shows on the given activity.
        fun reset(activity: Activity) {
            alertDialogs.dismissDialog(activity)
        }
    }

    fun finePermissionLauncher(): ActivityResultLauncher<String> = finePermissionLauncher

    fun coarsePermissionLauncher(): ActivityResultLauncher<String> = coarsePermissionLauncher

    private fun onPermissionResult(granted: Boolean) {
        if (granted) onPermissionChecked() else onPermissionRejected()
        // Skipped once the view is gone, so refreshPermissionState can safely reach views.
        if (view != null) refreshPermissionState()
    }

    open fun onPermissionChecked() = Unit

    open fun onPermissionRejected() = Unit

    open fun refreshPermissionState() = Unit

    fun isFineLocationGranted(): Boolean = ContextCompat.checkSelfPermission(
        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun isCoarseLocationGranted(): Boolean = ContextCompat.checkSelfPermission(
        requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun hasLocationPermission(): Boolean = isFineLocationGranted() || isCoarseLocationGranted()

    /**
     * Reports whether location is switched on in the system settings, apart from any permission.
     */
    fun isLocationServiceOn(): Boolean = locationManager.isLocationEnabled

    /**
     * Sends the last known fix and then each new one to this screen (LocationCallbacks or
     * ScreenCallbacks) until its view goes.
     */
    @SuppressLint("MissingPermission")
    fun startLocationTracking() {
        // Returns without effect when tracking already runs or neither location permission is
        // granted, and the caller is not told which.
        if (locationListener != null || !hasLocationPermission()) return
        val manager = locationManager
        val listener = LocationListener { deliverLocation(it) }
        locationListener = listener
        // Keeps only the enabled GPS and network providers; other providers are dropped, so with
        // both of these off nothing is requested.
        val providers = manager.getProviders(true).filter {
            it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER
        }
        // Asks for updates at most every 1000 ms with no minimum distance, delivered on the main
        // thread so callbacks can touch views.
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, listener, Looper.getMainLooper()) }
        // Sends the newest cached fix across these providers at once; with none cached, the screen
        // waits for the first update.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { deliverLocation(it) }
    }

    private fun deliverLocation(location: Location) {
        // A screen that implements both interfaces receives each fix twice, once through each
        // callback.
        if (this is LocationCallbacks) onLocationChanged(location)
        if (this is ScreenCallbacks) onLocationUpdated(location)
    }

    fun stopLocationTracking() {
        // A second call finds no listener and returns at once, so onLocationStopped runs once per
        // tracking run.
        val listener = locationListener ?: return
        locationListener = null
        locationManager.removeUpdates(listener)
        if (this is LocationCallbacks) onLocationStopped()
    }

    /**
     * Tracking stops along with the view, because the location callbacks may use it.
     */
    override fun onDestroyView() {
        stopLocationTracking()
        super.onDestroyView()
    }
}
