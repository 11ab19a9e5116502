package app.permission.ui;

import com.google.android.gms.location.SettingsClient;

import ads.LocationHelper;

public abstract class LocationPermissionFields {

    /**
     * Both fields must be set before any getter runs; the getters throw an uninitialized-property
     * error when a field is null.
     */
    public static void setLocationPermission(LocationPermissionActivity activity,
                                             LocationHelper field) {
        activity.locationPermission = field;
    }

    public static void setSettingsClient(LocationPermissionActivity activity,
                                         SettingsClient field) {
        activity.settingsClient = field;
    }
}
