/*
 * Gates a location-dependent screen behind the GPS provider and both location permissions. Each
 * refreshPermissionState checks all three. When all hold, it notifies the parent and hides its own
 * content; otherwise it shows buttons to request permissions, open app settings or open location
 * settings. Every settings screen is launched through one result launcher whose callback runs the
 * refresh again. permissionRequested, set on the first permission-button tap, keeps the
 * explanation dialog hidden until the user has asked once. onViewCreated must register the
 * launcher and read the parent before the first refresh.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.binding.DetailCardBinding
import app.network.ContentHost
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.Interface.LocPermissionGivenListener
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import javax.inject.Inject

class InjectableSelectedLanguageActivity : InjectableGraphActivity(), ContentHost {
    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Assigned from parentFragment in onViewCreated; the cast throws if the parent does not
     * implement the interface.
     */
    private lateinit var locPermissionGivenListener: LocPermissionGivenListener

    private var binding: DetailCardBinding? = null
    /**
     * Whatever result comes back, the callback re-runs refreshPermissionState so the screen
     * reflects the new settings.
     */
    private var locationPermissionResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Stays false until the permission button is tapped, and gates the explanation dialog in
     * refreshPermissionState.
     */
    private var permissionRequested = false

    private var fragType: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailCardBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(fragType: String): InjectableSelectedLanguageActivity {
            return InjectableSelectedLanguageActivity().apply {
                arguments = Bundle().apply {
                    putString("frag_type", fragType)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first refresh, whose button handlers may launch it.
        locationPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { refreshPermissionState() }

        // Must come before refreshPermissionState, which may call the listener at once.
        locPermissionGivenListener = parentFragment as LocPermissionGivenListener

        refreshPermissionState()
        requireBinding().arrowImage.setOnClickListener { v: View -> arrowBackClick(v) }
        arguments?.let { args ->
            fragType = args.getString("frag_type", "")

            // Only these two types change the title; any other value keeps the layout's own text.
            if (fragType == "for_wifi_map") {
                requireBinding().labelText.text = getString(R.string.wifi_map)
            } else if (fragType == "for_wifi_list") {
                requireBinding().labelText.text = getString(R.string.wifi_list)
            }
        }
    }

    override fun onPermissionChecked() {

    }

    override fun finishHost() {
        hostActivity().finish()
    }

    override fun refreshPermissionState() {
        val binding = requireBinding()
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val fineAllowed = isFineLocationGranted()
        val coarseAllowed = isCoarseLocationGranted()
        // With all three true the parent is told on every refresh, so each return from settings
        // re-shows the parent's content child.
        if (gpsEnabled && fineAllowed && coarseAllowed) {
            locPermissionGivenListener.onLocPermissionGiven()
            binding.contentLayout.visibility = View.GONE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        // hasLocationAccess(true) means both permissions are granted, so the request button shows
        // only while one is missing.
        val canShowPermissionDialog = !hasLocationAccess(true)
        binding.secondaryButton.visibility =
            if (canShowPermissionDialog) View.VISIBLE else View.GONE
        // True only when a rationale is due for both permissions; the button is then relabeled,
        // and its click opens app details instead of requesting.
        val openingSettings = hasLocationAccess(false)
        if (openingSettings) {
            binding.secondaryButton.text = hostActivity().getString(R.string.settings)
        }

        // The dialog appears only after a tap, with no rationale due for both, and a permission
        // still missing. For example, once the user has tapped and denied fine location, the next
        // refresh offers app settings here.
        if (permissionRequested && !openingSettings) {
            if (!(fineAllowed && coarseAllowed)) {
                val builder = AlertDialog.Builder(hostActivity())

                builder.setTitle(hostActivity().getString(R.string.permission_required))
                builder.setMessage(hostActivity().getString(R.string.permission_app_feautures))
                builder.setCancelable(true)

                builder.setPositiveButton(hostActivity().getString(R.string.go_to_settings)) { di, _ ->
                    openAppDetails(di)
                }

                builder.setNegativeButton(
                    "Cancel"
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }

                val dialog = builder.create()
                dialog.setOnShowListener { di ->
                    styleDialogButtons(dialog, di)
                }


                dialog.show()
            }
        }

        // Reassigned on each refresh so the click sees the flags just computed.
        binding.secondaryButton.setOnClickListener {
            onPermissionButtonClick(
                openingSettings,
                fineAllowed,
                coarseAllowed
            )
        }

        // Always offers the system location source settings, whatever the permission state.
        binding.primaryButton.setOnClickListener { v: View -> locationSettingsClick(v) }
    }

    /**
     * With true, checks that both permissions are granted; with false, checks that a rationale
     * should be shown for both.
     */
    fun hasLocationAccess(systemPrompt: Boolean): Boolean {
        return if (systemPrompt) {
            ContextCompat.checkSelfPermission(
                hostActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                hostActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else ActivityCompat.shouldShowRequestPermissionRationale(
            hostActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) && ActivityCompat.shouldShowRequestPermissionRationale(
            hostActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Opens this package's app details screen through the result launcher, so returning runs the
     * refresh again, then closes the dialog.
     */
    private fun openAppDetails(di: DialogInterface) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts(
            "package",
            "com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest",
            null
        )
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        locationPermissionResultLauncher?.launch(intent)
        di.dismiss()
    }

    /**
     * Runs from the show listener because AlertDialog.getButton returns the buttons only once the
     * dialog is shown.
     */
    private fun styleDialogButtons(dialog: AlertDialog, di: DialogInterface) {

        val nB: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        nB.setTextColor(Color.RED)
        val pB: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        pB.setTextColor(Color.BLACK)
    }

    private fun arrowBackClick(view: View) {
        hostActivity().finish()
    }

    /**
     * The first parameter receives openingSettings. When false, it requests fine location first
     * and coarse only once fine is held, so each tap asks for at most one permission. When both
     * are already held it launches nothing.
     */
    private fun onPermissionButtonClick(
        permissionGranted: Boolean,
        fineAllowed: Boolean,
        coarseAllowed: Boolean
    ) {

        Analytics.logEvent("map_permission_allow")
        permissionRequested = true
        if (!permissionGranted) {
            if (!fineAllowed) {
                finePermissionLauncher().launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else if (!coarseAllowed) {
                coarsePermissionLauncher().launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            return
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts(
                "package",
                "com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest",
                null
            )
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            locationPermissionResultLauncher?.launch(intent)
        }
    }

    /**
     * Does nothing when the launcher is null, and any launch failure is swallowed.
     */
    private fun locationSettingsClick(view: View) {
        try {
            locationPermissionResultLauncher?.let {

                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

                it.launch(intent)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Throws when called outside the window between onCreateView and onDestroyView.
     */
    fun requireBinding(): DetailCardBinding {
        return checkNotNull(binding)
    }
}
