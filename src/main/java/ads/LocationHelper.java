/*
 * Answers two questions about location: whether a GPS or network provider is turned on, and
 * whether both location permissions are granted.
 */
package ads;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper {
    public final Context context;
    public LocationManager locationManager;

    public LocationHelper(Context context, LocationManager locationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.context = context;
        this.locationManager = locationManager;
    }

    public final boolean isLocationEnabled() {
        // Returns true if either provider is enabled, so a device with only network location on
        // still counts as enabled.
        return this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network");
    }

    public final boolean hasLocationPermission() {
        // Both fine and coarse must be granted, since 0 is PERMISSION_GRANTED; with only
        // approximate permission this returns false.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }
}
