// Stand-in for play-services-location's LocationSettingsRequest (see SettingsClient).
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        /** SettingsClient answers from the providers' state, so the request's accuracy is not kept. */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
