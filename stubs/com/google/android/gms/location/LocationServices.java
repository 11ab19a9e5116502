// Stand-in for play-services-location (com.google.android.gms:play-services-location): its SettingsClient
// needs the Play services app, absent here. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
