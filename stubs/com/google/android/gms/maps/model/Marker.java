// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker on the map.
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

public final class Marker {
    /**
     * Fixed here, though the real marker can be moved with setPosition.
     */
    private final LatLng position;
    private String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
