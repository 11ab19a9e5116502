/*
 * Walks the user from a location-permission prompt to turning location services on, then calls the
 * onLocationEnabled hook. showPermissionDialog or showGpsDialog stores a DismissCallback in the
 * shared dismissCallback field. That callback runs when a dialog is closed without acting, and
 * actionTaken suppresses it once the user chose to go on. Two activity-result launchers registered
 * in onCreate drive the flow: a granted permission leads to checkLocationSettings and a refusal
 * leads to a retry or a denied dialog, while returning from app settings re-checks the permission.
 * settingsClient and locationPermission must be injected before their getters run.
 */
package app.permission.ui;

import com.google.android.gms.tasks.Task;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import app.binding.CardButtonBinding;

import ads.LocationHelper;

import analytics.Analytics;

import com.google.android.gms.common.api.ResolvableApiException;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;
import app.activity.BaseActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

public abstract class LocationPermissionActivity extends BaseActivity {

    // set once the user went on to grant or turn on location, so dismissing does not report back
    public boolean actionTaken;

    /**
     * Opens the app details screen, and its result re-checks the permission. It is null before
     * onCreate and after onDestroy, so every launch site checks it first.
     */
    public ActivityResultLauncher settingsResultLauncher;
    /**
     * Requests ACCESS_FINE_LOCATION. It is set in onCreate and nulled in onDestroy, so
     * requestLocationPermission does nothing outside that window.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Written by each showPermissionDialog and showGpsDialog call and read by every dialog's
     * listeners, so a later call replaces the callback of an earlier, still open dialog.
     */
    public DismissCallback dismissCallback;

    public SettingsClient settingsClient;
    public LocationHelper locationPermission;

    /**
     * Runs when the settings check succeeds; it is empty here so that subclasses can override it.
     */
    public void onLocationEnabled() {
    }

    /* DIALOG HANDLERS */

    public static void showPermissionDialogDefault(LocationPermissionActivity activity, DismissCallback onDismiss, int mask, Object marker) {
        // Bit 0 of mask marks onDismiss as omitted, so it is replaced by null. With mask = 1 the
        // passed value is always dropped.
        if ((mask & 1) != 0) {
            onDismiss = null;
        }
        // Any non-null marker is rejected before a dialog opens.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: allowPermission");
        }
        // With mask 0 and a null marker, onDismiss passes through unchanged.
        activity.showPermissionDialog(onDismiss);
    }

    /**
     * Same rules as showPermissionDialogDefault: bit 0 clears onDismiss, and a non-null marker
     * throws.
     */
    public static void showGpsDialogDefault(LocationPermissionActivity activity, DismissCallback onDismiss, int mask, Object marker) {
        if ((mask & 1) != 0) {
            onDismiss = null;
        }
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAlertGpsEnable");
        }
        activity.showGpsDialog(onDismiss);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both launchers are registered in onCreate, before the activity starts, as the activity
        // result API requires.
        settingsResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // On return from app settings the permission is checked again, because it may
                    // have been granted there. If it is still missing, the denied dialog reopens.
                    // Any exception, including an unset locationPermission, is swallowed.
                    try {
                        if (!getLocationPermission().hasLocationPermission()) {
                            showPermissionDeniedDialog();
                        } else {
                            checkLocationSettings();
                        }
                    } catch (Exception ignored) {
                    }
                }
        );

        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    // A grant goes straight to the settings check, and the analytics event is
                    // logged after that check has been started.
                    if (granted) {
                        checkLocationSettings();
                        Analytics.INSTANCE.logEvent("Wifi_security_allow_permission_success");
                    } else {
                        // When a rationale may still be shown, the permission is requested again
                        // at once. Otherwise the dialog that sends the user to app settings opens.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            requestLocationPermission();
                        } else {
                            showPermissionDeniedDialog();
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // The launchers are dropped here, and each launch site tests for null, so a late click
        // does nothing.
        settingsResultLauncher = null;
        permissionLauncher = null;
        super.onDestroy();
    }

    /* asks to turn location on when it is off */

    public final void checkLocationSettings() {

        // Asks the location settings API whether the device's current settings allow high-accuracy
        // location.
        Task task =
                getSettingsClient().checkLocationSettings(
                        new LocationSettingsRequest.Builder()
                                .addLocationRequest(
                                        LocationRequest.create()
                                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                )
                                .build()
                );

        // The current settings already satisfy the request, so the subclass hook runs.
        task.addOnSuccessListener(result -> {
            onLocationEnabled();
        });

        task.addOnFailureListener(exception -> {

            // Only resolvable failures are handled: the system dialog for turning location on
            // opens with request code 101. Its result goes to the activity's onActivityResult, not
            // to these launchers. Other failures are ignored.
            if (exception instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) exception)
                            .startResolutionForResult(getActivity(), 101);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void showPermissionDeniedDialog() {

        // Not cancelable, so the user has to choose either Settings or No.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(getActivity().getString(R.string.text_location_permission))
                .setMessage(getActivity().getString(R.string.dialog_location_permission_message))
                .setCancelable(false)
                .setPositiveButton(
                        getActivity().getString(R.string.dialog_setting),
                        (dialog, w) -> {
                            dialog.dismiss();
                            // Opens this app's details page in system settings. It goes through
                            // settingsResultLauncher so that coming back re-checks the permission.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            try {
                                ActivityResultLauncher launcher = settingsResultLauncher;
                                if (launcher != null) {
                                    launcher.launch(intent);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                )
                .setNegativeButton(
                        getActivity().getString(R.string.dialog_no),
                        (dialog, w) -> {
                            // No runs the stored callback before dismissing. This dialog sets no
                            // dismiss listener, so this button is its only callback path.
                            DismissCallback cb = dismissCallback;
                            if (cb != null) {
                                cb.invoke();
                            }
                            dialog.dismiss();
                        }
                );
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // The buttons exist only after show(), so all-caps is turned off here rather than on the
        // builder.
        TextView buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView buttonNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonPositive.setAllCaps(false);
        buttonNegative.setAllCaps(false);
    }

    /**
     * Shows the custom permission card. Closing it by any route other than the action button runs
     * onDismiss, either through the dismiss listener or, from the close icon when the dialog
     * cannot be dismissed, directly.
     */
    public final void showPermissionDialog(DismissCallback onDismiss) {
        // Stored before the dialog opens, so every listener below reads this call's callback.
        dismissCallback = onDismiss;
        CardButtonBinding binding = CardButtonBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.CommonDialogTheme);

        builder.setView(binding.getRoot());
        // Back or an outside tap dismisses the dialog and reaches the listener with actionTaken as
        // it stands. actionTaken is not reset on entry, so it keeps whatever value an earlier
        // dialog left.
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
        Analytics.INSTANCE.logEvent("Wifi_security_permission_dialog");
        // Runs onDismiss only when the dialog was not closed through the action button.
        dialog.setOnDismissListener(dialog1 -> {
            if (!actionTaken) {
                DismissCallback cb = dismissCallback;
                if (cb != null) {
                    cb.invoke();
                }
            }
        });

        binding.actionButton.setOnClickListener(v -> {

            // Set before dismiss(), so the dismiss listener skips the callback.
            actionTaken = true;
            requestLocationPermission();

            if (dialog != null && dialog.isShowing()
                    && !getActivity().isFinishing()
                    && !getActivity().isDestroyed()) {

                dialog.dismiss();
            }
        });

        // The close icon clears actionTaken so that the dismiss listener runs the callback. If the
        // dialog cannot be dismissed, the callback is run directly instead, so it still runs.
        binding.avatarImage.setOnClickListener(v -> {

            actionTaken = false;
            Analytics.INSTANCE.logEvent("Wifi_security_permission_cross_btn");

            if (dialog != null && dialog.isShowing()
                    && !getActivity().isFinishing()
                    && !getActivity().isDestroyed()) {
                dialog.dismiss();
            } else {
                DismissCallback cb = dismissCallback;
                if (cb != null) {
                    cb.invoke();
                }
            }
        });
    }

    /* PERMISSION / GPS */

    public final SettingsClient getSettingsClient() {
        // Returns the injected client. When it is unset, an uninitialized-property error naming the
        // field is thrown.
        SettingsClient client = settingsClient;
        if (client != null) return client;
        Intrinsics.throwUninitializedPropertyAccessException("settingsClient");
        return null;
    }

    /**
     * Same pattern as getSettingsClient, but the error names mLocationManagerPermission rather
     * than the field locationPermission.
     */
    public final LocationHelper getLocationPermission() {
        LocationHelper helper = locationPermission;
        if (helper != null) return helper;
        Intrinsics.throwUninitializedPropertyAccessException("mLocationManagerPermission");
        return null;
    }

    /**
     * Does nothing when the launcher is null, which is before onCreate and after onDestroy.
     */
    public final void requestLocationPermission() {
        ActivityResultLauncher launcher = permissionLauncher;
        if (launcher != null) {
            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public final void showGpsDialog(DismissCallback onDismiss) {

        // The callback is stored even when the early return below shows no dialog, and in that
        // case it never runs.
        dismissCallback = onDismiss;
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getActivity(), R.style.MyAlertDialogTheme);

        builder.setTitle(getActivity().getString(R.string.dialog_location_title))
                .setMessage(getActivity().getString(R.string.dialog_location_message))
                .setOnDismissListener(dialog -> {

                    // Reached after No, back and outside taps with actionTaken unchanged, so the
                    // callback runs unless an earlier action already set that flag.
                    DismissCallback cb = dismissCallback;
                    if (cb != null && !actionTaken) {
                        cb.invoke();
                    }
                })
                .setPositiveButton(
                        getActivity().getString(R.string.dialog_turn_on),
                        (dialog, w) -> {
                            // Location source settings open with a plain startActivity, so no
                            // result comes back to this class from there.
                            if (!getActivity().isDestroyed()) {
                                dialog.dismiss();
                                startActivity(
                                        new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                        )
                                );
                                actionTaken = true;
                            }
                        }
                )
                .setNegativeButton(
                        getActivity().getString(R.string.dialog_no),
                        (dialog, w) -> {
                            if (!getActivity().isDestroyed()) {
                                dialog.dismiss();
                            }
                        }
                );

        builder.show();
    }
}
