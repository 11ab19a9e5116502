/*
 * Hosts a map screen that forwards each fragment lifecycle call to its MapView and waits for both
 * the map and a location fix before doing work. The first fix places a marker at the user's
 * position and zooms the camera there. It then either redraws a successful result already held by
 * the view model or asks the view model to fetch for that location. Results arrive through the
 * collector started in onViewCreated, which fills the shared NetworkUtils list and adds one marker
 * per model, titled with the model id. Tapping a marker looks the model up by that title and opens
 * a detail screen in FragReplaceActivity.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppSettings
import app.ads2.HighBannerHostActivity
import app.analytics.Analytics
import app.binding.MapViewBinding
import app.network.BaseFragment
import app.network.LocationCallbacks
import app.network.NetworkUtils
import ads.hideIf as hideView
import ads.showToast
import ads.showIf as showView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.WifiPasswordViewModel

class WifiMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener, LocationCallbacks {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: MapViewBinding? = null
    private val binding get() = _binding!!
    private val viewModel: WifiPasswordViewModel by viewModels()
    /**
     * Set in onMapReady and cleared in onDestroyView; addMarker and onLocationChanged do nothing
     * while it is null.
     */
    private var googleMap: GoogleMap? = null
    private var lastLocation: Location? = null
    /**
     * Becomes true on the first location fix that arrives after the map is ready, so the camera is
     * centred only once and later fixes just refresh lastLocation.
     */
    private var locationCentered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MapViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared, because the binding getter would throw afterwards.
        binding.map.onDestroy()
        googleMap = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Safe calls are used because onSaveInstanceState can run after onDestroyView has nulled
        // the binding.
        _binding?.map?.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.map?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HighBannerHostActivity.loadBanner(this, AppSettings.instance.rewardPreload, binding.footer)
        binding.backButton.setOnClickListener { onBackClick(it) }
        // The dialog stays up through Loading and Idle states and is dismissed only by the Error
        // and Success branches below.
        alertDialogs.showDismissibleDialog(requireActivity()) { doNothing() }
        binding.markerIcon.setOnClickListener { openMapGuide(it) }
        binding.locationIcon.setOnClickListener { openPassList(it) }
        binding.map.apply {
            // The MapView must receive onCreate before getMapAsync so that it can build the map
            // and later deliver it to onMapReady.
            onCreate(savedInstanceState)
            getMapAsync { onMapReady(it) }
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed and binding
        // is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwords.collectLatest { state ->
                when (state) {
                    is NetworkResponse.Error -> {
                        alertDialogs.dismissDialog(requireActivity())
                        binding.progressBar.hideView()
                        showToast(requireActivity(), state.error!!)
                    }

                    is NetworkResponse.Loading, is NetworkResponse.Idle -> {

                    }

                    is NetworkResponse.Success -> {
                        alertDialogs.dismissDialog(requireActivity())
                        state.data?.let {
                            // The list is copied before display, so the markers and the shared
                            // list do not hold the view model's own list object.
                            showWifiPasswords(NetworkUtils.copyModels(it))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        showExitAd()
    }

    private fun openMapGuide(view: View) {
        startActivity(Intent(requireActivity(), FragReplaceActivity::class.java).putExtra(
            "for_key",
            "FOR_Wifi_MAP_GUIDE"))
    }

    private fun openPassList(view: View) {
        startActivity(Intent(requireActivity(), FragReplaceActivity::class.java).putExtra(
            "for_key",
            "for_wifi_pass_list"))
    }

    /**
     * Steps run in order: user marker, camera at zoom 16, then either reuse of a cached result or
     * a new request through updateLocation. Any exception thrown in these steps is swallowed.
     */
    private fun moveToCurrentLocation() {
        try {
            lastLocation?.let { loc ->
                googleMap?.let { map ->
                    val myLocation = LatLng(loc.latitude, loc.longitude)
                    map.addMarker(MarkerOptions().position(myLocation))
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16f))
                    map.uiSettings.isZoomControlsEnabled = true
                    binding.addressText.hideView()
                    val state = viewModel.passwords.value
                    val data = state.data

                    // A Success holding one or more models is drawn directly and no request is
                    // made; an empty Success, or any other state, falls through to updateLocation.
                    if (state is NetworkResponse.Success && !data.isNullOrEmpty()) {
                        showWifiPasswords(NetworkUtils.copyModels(data))
                        return
                    }

                    viewModel.updateLocation(LatLng(myLocation.latitude, myLocation.longitude))
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun doNothing() {

    }

    private fun showWifiPasswords(passwords: List<MyWifiPasswordModel>) {
        binding.locationIcon.showView()
        // Replaces the contents of the list shared through NetworkUtils, so other screens read the
        // same models that are drawn here.
        val models = NetworkUtils.wifiModels
        models.clear()
        models.addAll(passwords)
        binding.progressBar.hideView()
        passwords.forEach { model ->
            addMarker(model.id, model.latLng)
        }
    }

    // The marker title holds the model id, which is used to look the model up on click.
    private fun addMarker(id: String, latLng: MyLatLng) {
        // Markers requested before the map is ready are dropped.
        val map = googleMap ?: return
        val icon: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.wifi_footer)
        val iconBitmap = icon?.toBitmap()
        map.addMarker(
            MarkerOptions()
                .position(LatLng(latLng.latitude, latLng.longitude))
                .icon(iconBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
        )?.title = id
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Tracking starts only once the map exists, so the first fix can centre the camera
        // straight away.
        startLocationTracking()
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.setOnMarkerClickListener(this)
        // The my-location layer is enabled only when fine or coarse permission is granted, since
        // enabling it without either throws a SecurityException.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) googleMap.isMyLocationEnabled = true
    }

    /**
     * The fix is always stored; centring is skipped while the map is null, and the next fix
     * retries it.
     */
    override fun onLocationChanged(loc: Location) {
        lastLocation = loc
        googleMap?.let {
            if (!locationCentered) {
                moveToCurrentLocation()
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
                locationCentered = true
            }
        }
    }

    override fun onLocationStopped() {

    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The user-location marker has no title, so toString turns it into the text "null" before
        // the lookup.
        val model = viewModel.findPasswordById(marker.title.toString())
        model?.let {
            // The model is handed over through NetworkUtils before the activity starts, rather
            // than being passed as an intent extra.
            NetworkUtils.setWifiPasswordModel(it)
            startActivity(Intent(requireActivity(), FragReplaceActivity::class.java).putExtra(
                "for_key",
                "for_pass_detail"))
        }
        // Returning false lets the map also run its default click behaviour.
        return false
    }

    /**
     * Logs the back press, then shows an ad with a callback that finishes the host activity.
     */
    override fun showExitAd() {
        Analytics.instance.logEvent("wifi_map_screen_backpress")
        splashLoader.showSplashAd(requireActivity(),
            "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.instance.nativeLoading, AppSettings.instance.cacheMs, "Map_Screen_back") {  requireActivity().finish() }
    }

    override fun onPermissionRejected() {

    }

    companion object {
        fun newInstance(): WifiMapFragment {
            return WifiMapFragment()
        }
    }
}
