package app.network;

import android.location.Location;

/**
 * Receives the fixes of BaseFragment.startLocationTracking, and its end.
 */
public interface LocationCallbacks {
    void onLocationChanged(Location location);

    void onLocationStopped();
}
