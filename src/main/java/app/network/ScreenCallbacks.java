package app.network;

import android.location.Location;

/**
 * A screen that follows the device location and runs its own back handling.
 */
public interface ScreenCallbacks extends ScreenNavigator {
    void onLocationUpdated(Location location);

    void onBackPressed();

    @Override
    default void navigateBack() {
        onBackPressed();
    }
}
