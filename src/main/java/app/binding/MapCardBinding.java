/*
 * Binds the stats_chart_row layout, whose LinearLayoutCompat root has descendants including a
 * thumbnail, a material card, a map view, icon and stats containers, and eight text views. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * looks up sixteen children by ID in a fixed order and either constructs the binding or throws,
 * naming the first absent ID. The root is stored under both rootView and footer, so those two
 * fields refer to the same object. Only the three-argument inflate is offered, so callers pass a
 * parent or null explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class MapCardBinding implements ViewBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * bind only locates this MapView and nothing here calls onCreate or any other MapView
     * lifecycle method; the Maps SDK expects the owning screen to forward those calls.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final LinearLayoutCompat detailsRow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat footer;

    @NonNull
    public final TextView ratingText;

    /**
     * Eighteen references are accepted in an order unrelated to the field declaration order; bind
     * passes the root twice, first as rootView and again as footer.
     */
    public MapCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView thumbnail,
            @NonNull LinearLayoutCompat infoRow, @NonNull MaterialCardView card,
            @NonNull LinearLayoutCompat detailsRow, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull LinearLayoutCompat footer,
            @NonNull MapView mapView, @NonNull LinearLayout statsLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView addressText, @NonNull TextView phoneText,
            @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView dateText,
            @NonNull TextView timeText) {
        // Fields are assigned once and the binding never re-queries the view tree, so views
        // swapped into the hierarchy later are not reflected here.
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.infoRow = infoRow;
        this.card = card;
        this.detailsRow = detailsRow;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.footer = footer;
        this.mapView = mapView;
        this.statsLayout = statsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same object stored in footer.
        return rootView;
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent.
        // If attachToParent is true, parent must not be null because addView is then called on it.
        View root = inflater.inflate(R.layout.stats_chart_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw at the end reports the first missing
        // child. For example, when the first six views and mapView exist but statsLayout does not,
        // id is R.id.statsLayout and the message ends with that resource's name.
        int id;
        missingId: {
            id = R.id.iconView;
            // The thumbnail field comes from the iconView ID, the same ID that other bindings in
            // this package use for an AppCompatImageView.
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.iconView);
            if (thumbnail != null) {
                id = R.id.infoRow;
                LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, R.id.infoRow);
                if (infoRow != null) {
                    id = R.id.infoCard;
                    // card is found under the infoCard ID.
                    MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.infoCard);
                    if (card != null) {
                        id = R.id.detailsRow;
                        LinearLayoutCompat detailsRow = ViewBindings.findChildViewById(rootView, R.id.detailsRow);
                        if (detailsRow != null) {
                            id = R.id.iconFirst;
                            ImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.iconFirst);
                            if (iconFirst != null) {
                                id = R.id.iconSecond;
                                ImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.iconSecond);
                                if (iconSecond != null) {
                                    // The root cast comes after six successful lookups, so a root
                                    // of another type fails with ClassCastException only once
                                    // those children exist.
                                    LinearLayoutCompat footer = (LinearLayoutCompat) rootView;
                                    id = R.id.mapView;
                                    // findChildViewById is generic, so a view of a type other than
                                    // MapView under the mapView ID throws ClassCastException at
                                    // this assignment.
                                    MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
                                    if (mapView != null) {
                                        id = R.id.statsLayout;
                                        LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, R.id.statsLayout);
                                        if (statsLayout != null) {
                                            id = R.id.cardTitle;
                                            // titleText is read from cardTitle and subtitleText
                                            // from valueText; the field names do not match these
                                            // IDs, so renaming an ID in the layout means editing
                                            // these lookups.
                                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.cardTitle);
                                            if (titleText != null) {
                                                id = R.id.valueText;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.valueText);
                                                if (subtitleText != null) {
                                                    id = R.id.addressText;
                                                    TextView addressText = ViewBindings.findChildViewById(rootView, R.id.addressText);
                                                    if (addressText != null) {
                                                        id = R.id.phoneText;
                                                        TextView phoneText = ViewBindings.findChildViewById(rootView, R.id.phoneText);
                                                        if (phoneText != null) {
                                                            id = R.id.priceText;
                                                            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
                                                            if (priceText != null) {
                                                                id = R.id.ratingText;
                                                                TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
                                                                if (ratingText != null) {
                                                                    id = R.id.dateText;
                                                                    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
                                                                    if (dateText != null) {
                                                                        id = R.id.timeText;
                                                                        TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
                                                                        if (timeText != null) {
                                                                            // footer is passed as both the root and the footer
                                                                            // argument, which is why getRoot and the footer
                                                                            // field return the same view.
                                                                            return new MapCardBinding(footer, thumbnail, infoRow, card, detailsRow,
                                                                                    iconFirst, iconSecond, footer, mapView, statsLayout,
                                                                                    titleText, subtitleText, addressText, phoneText,
                                                                                    priceText, ratingText, dateText, timeText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup yields null. The numeric id is turned into a resource name so
        // the message identifies the view, for instance one ending in timeText when only the last
        // lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
