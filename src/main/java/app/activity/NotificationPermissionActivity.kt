package app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base Activity that helps manage notification permission.
 * Requests the system permission,
 * falls back to App Settings if user permanently denies,
 * and notifies when permission is granted.
 */
abstract class NotificationPermissionActivity : AppCompatActivity() {

    /** Launcher to open App Settings when permission is permanently denied */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The Settings result code is ignored; the permission itself is rechecked.
        onPermissionRequestResult(it)
    }

    /** Launcher to request POST_NOTIFICATIONS permission on Android 13+ */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    /**
     * Called after returning from Settings.
     * Rechecks whether permission has been granted by the user.
     */
    private fun onPermissionRequestResult(result: ActivityResult) {
        lifecycleScope.launch {
            // Checked 500 ms after returning; if still denied, nothing is called, so subclasses
            // get no denial callback.
            delay(500)
            if (ContextCompat.checkSelfPermission(
                    this@NotificationPermissionActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onNotificationPermissionReady()
            }
        }
    }

    /**
     * Handles the result of the POST_NOTIFICATIONS permission request.
     * If denied, determines whether to show rationale or direct to Settings.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            onNotificationPermissionReady()
            return
        }

        // After a denial this is true only if the system would still show the prompt; false means
        // further requests are refused without a prompt, so the user is sent to Settings.
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.POST_NOTIFICATIONS
        )

        if (shouldShowRationale) {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle("Alert!")
                .setMessage("Notification Permission is required to use this feature")
                .setPositiveButton(
                    "Allow"
                ) { dialog, which -> onAllowClicked(dialog, which) }
                .setNegativeButton(
                    "Cancel"
                ) { dialog, which -> onCancelClicked(dialog, which) }
                .show()
        } else {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle("Alert!")
                .setMessage("Allow Notification Permission from Settings")
                .setPositiveButton(
                    "Settings"
                ) { dialog, which -> onSettingsClicked(dialog, which) }
                .setNegativeButton(
                    "Cancel"
                ) { dialog, which -> onCancelSettingsClicked(dialog, which) }
                .show()
        }
    }

    /** User chose to allow permission from the rationale dialog */
    private fun onAllowClicked(dialog: DialogInterface, which: Int) {
        // Asking again may show the system prompt once more, ending back in onPermissionResult.
        dialog.dismiss()
        requestNotificationPermission()
    }

    /** User cancelled the permission rationale dialog */
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // Cancelling only closes the dialog; onNotificationPermissionReady is not called.
        dialog.dismiss()
    }

    /** User chose to open settings manually */
    private fun onSettingsClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val appSettingsIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI opens this app's own details page in Settings.
            data = Uri.fromParts("package", packageName, null)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // If no activity handles the intent, the click only closes the dialog.
        if (appSettingsIntent.resolveActivity(packageManager) != null) {
            settingsLauncher.launch(appSettingsIntent)
        }
    }

    /** User cancelled the settings dialog */
    private fun onCancelSettingsClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Requests the POST_NOTIFICATIONS permission safely.
     * If already granted, triggers `onNotificationPermissionReady()`.
     * If not granted, launches the system permission dialog.
     */
    @SuppressLint("InlinedApi")
    fun requestNotificationPermission() {
        // Any exception is swallowed, and then no callback follows.
        try {
            // Before Android 13 there is no runtime notification permission, so ready is reported
            // at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    onNotificationPermissionReady()
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                onNotificationPermissionReady()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Callback when permission is successfully granted or not required.
     * Implement this in subclasses to perform actions after permission is ready.
     */
    abstract fun onNotificationPermissionReady()
}
