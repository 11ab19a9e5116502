/*
 * Requests POST_NOTIFICATIONS and calls the subclass's onNotificationPermissionGranted when the
 * permission is held. Below TIRAMISU, or when the permission is already granted, the callback runs
 * at once; otherwise permissionLauncher asks the system. A denial opens one of two dialogs from
 * the injected dialogUtils: a retry dialog while a rationale may be shown, or otherwise one that
 * leads to app details settings. Coming back from those settings re-checks the permission after a
 * delay. dialogUtils must be injected before any denial is handled.
 */
package app.permission.ui;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.activity.BaseNativeAdActivity;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationPermissionActivity extends BaseNativeAdActivity {

    // re-checks the permission shortly after returning from the app settings screen
    public ActivityResultLauncher<Intent> settingsResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> new Handler(Looper.getMainLooper())
                            .postDelayed(() -> {

                                // Checked 500 ms after the result, on the main looper. Only a
                                // grant runs the callback, and a still-missing permission ends the
                                // flow with no dialog.
                                int permission =
                                        ContextCompat.checkSelfPermission(
                                                getActivity(),
                                                Manifest.permission.POST_NOTIFICATIONS
                                        );

                                if (permission == PackageManager.PERMISSION_GRANTED) {
                                    onNotificationPermissionGranted();
                                }

                            }, 500)
            );

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    result -> {

                        // Granted runs the callback. When the rationale should be shown, a dialog's
                        // right button asks again. Otherwise the right button opens the app
                        // details settings.
                        if (result) {

                            onNotificationPermissionGranted();

                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.POST_NOTIFICATIONS)) {

                            // The left button and onResult are empty here; only the right button
                            // acts.
                            getDialogUtils().showAlertDialog(
                                    getActivity(),
                                    getString(R.string.title_notification),
                                    getString(R.string.dialog_notification_permission_message),
                                    getString(R.string.dialog_no),
                                    getString(R.string.retry),
                                    false,
                                    false,
                                    false,
                                    new ads.AlertDialogs.DialogCallback() {
                                        @Override
                                        public void onResult(boolean confirmed) {

                                        }

                                        @Override
                                        public void onLeft() {
                                        }

                                        @Override
                                        public void onRight() {
                                            requestNotificationPermission();
                                        }
                                    }
                            );

                        } else {

                            getDialogUtils().showAlertDialog(
                                    getActivity(),
                                    getString(R.string.title_notification),
                                    getString(R.string.dialog_notification_permission_denied_message),
                                    getString(R.string.dialog_no),
                                    getString(R.string.btn_okay),
                                    false,
                                    false,
                                    false,
                                    new ads.AlertDialogs.DialogCallback() {
                                        @Override
                                        public void onResult(boolean confirmed) {

                                        }

                                        @Override
                                        public void onLeft() {
                                        }

                                        @Override
                                        public void onRight() {

                                            Intent intent = new Intent();
                                            // The URI uses a fixed package string rather than
                                            // getPackageName(), so it matches this app only if its
                                            // package is exactly that string.
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                            Uri uri = Uri.fromParts(
                                                    "package",
                                                    "com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest",
                                                    null
                                            );

                                            intent.setData(uri);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                            // Launches only when some activity can handle the
                                            // intent, which avoids ActivityNotFoundException.
                                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                                settingsResultLauncher.launch(intent);
                                            }
                                        }
                                    }
                            );
                        }
                    }
            );

    /**
     * Injected from outside and read only through getDialogUtils.
     */
    public ads.AlertDialogs dialogUtils;

    public abstract void onNotificationPermissionGranted();

    /**
     * dialogUtils must be injected first; when it is null, UninitializedPropertyAccessException is thrown with its name.
     */
    public ads.AlertDialogs getDialogUtils() {
        ads.AlertDialogs dialogs = dialogUtils;
        if (dialogs != null) {
            return dialogs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
        return null;
    }

    public final void requestNotificationPermission() {
        try {
            // Before TIRAMISU there is no POST_NOTIFICATIONS runtime permission, so the callback
            // runs without a request. Any exception, including one from the callback itself, is
            // swallowed below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                int permissionStatus =
                        ContextCompat.checkSelfPermission(
                                getActivity(),
                                Manifest.permission.POST_NOTIFICATIONS
                        );

                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    onNotificationPermissionGranted();
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }

            } else {
                onNotificationPermissionGranted();
            }
        } catch (Exception ignored) {
        }
    }
}
