/*
 * Binds a map layout so callers hold typed references to its header, back button, marker and
 * location icons, the Google Maps MapView, a progress bar, the map container, a footer and an
 * address text. inflate builds the layout and calls bind. bind resolves the nine children by id in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

/**
 * Map layout with a header, a back button, marker and location icons, a progress bar
 * and a footer with an address text.
 */
public final class MapViewBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final LinearLayout header;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final ImageView markerIcon;
    @NonNull public final ImageView locationIcon;
    /**
     * Only the reference is held. This class forwards none of the MapView lifecycle calls, which
     * the owning screen has to make itself.
     */
    @NonNull public final MapView map;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RelativeLayout mapContainer;
    @NonNull public final LinearLayout footer;
    @NonNull public final TextView addressText;

    public MapViewBinding(
        @NonNull RelativeLayout root,
        @NonNull LinearLayout header,
        @NonNull AppCompatImageView backButton,
        @NonNull ImageView markerIcon,
        @NonNull ImageView locationIcon,
        @NonNull MapView map,
        @NonNull ProgressBar progressBar,
        @NonNull RelativeLayout mapContainer,
        @NonNull LinearLayout footer,
        @NonNull TextView addressText
    ) {
        this.root = root;
        this.header = header;
        this.backButton = backButton;
        this.markerIcon = markerIcon;
        this.locationIcon = locationIcon;
        this.map = map;
        this.progressBar = progressBar;
        this.mapContainer = mapContainer;
        this.footer = footer;
        this.addressText = addressText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params only. Attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(app.R.layout.tooltip_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapViewBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on failure it names the view that was missing.
        int id;
        missingId: {
            id = app.R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The back button is read from the arrowImage id, not an id named after the field,
                // so the layout must give that view the arrowImage id.
                id = app.R.id.arrowImage;
                AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = app.R.id.markerIcon;
                    ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
                    if (markerIcon != null) {
                        id = app.R.id.locationIcon;
                        ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
                        if (locationIcon != null) {
                            id = app.R.id.map;
                            MapView map = ViewBindings.findChildViewById(rootView, id);
                            if (map != null) {
                                id = app.R.id.progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = app.R.id.mapContainer;
                                    RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (mapContainer != null) {
                                        // The footer field is filled from the actionRow id, and
                                        // the view there must be a LinearLayout.
                                        id = app.R.id.actionRow;
                                        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                        if (footer != null) {
                                            // The address text is read from the labelText id. A
                                            // view of another class under that id would fail the
                                            // assignment with a ClassCastException rather than the
                                            // missing-view error.
                                            id = app.R.id.labelText;
                                            TextView addressText = ViewBindings.findChildViewById(rootView, id);
                                            if (addressText != null) {
                                                // Reached only after all nine lookups succeeded. The
                                                // root cast then requires a RelativeLayout.
                                                return new MapViewBinding(
                                                    (RelativeLayout) rootView,
                                                    header,
                                                    backButton,
                                                    markerIcon,
                                                    locationIcon,
                                                    map,
                                                    progressBar,
                                                    mapContainer,
                                                    footer,
                                                    addressText
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The failing id is turned into its full resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
