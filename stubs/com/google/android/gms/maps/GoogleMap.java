// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): keeps its markers and
// camera, and hands marker taps to the click listener. MapView draws it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * It holds markers and camera in memory for MapView to draw.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private OnMarkerClickListener markerClickListener;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        view.invalidate();
    }

    /**
     * Null until moveCamera is first called, where the real map always has a position.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * No location permission is checked, unlike the real map, which throws SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        // Not in the real GoogleMap; it lets tests read back the markers.
        return Collections.unmodifiableList(markers);
    }

    /** A tap on the marker, as the map would report it. */
    public boolean clickMarker(Marker marker) {
        // Not in the real GoogleMap; false when no listener is set.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
