/*
 * Wraps the stat_card layout, whose root is a MaterialCardView, in typed references to four
 * TextView children: label, value, status and detail. inflate builds the layout and calls bind,
 * which casts the root and looks up the four children in a fixed order. bind stops at the first
 * missing one with a NullPointerException naming its ID. rootCard and contentCard both hold the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    /**
     * The four TextView parameters share a type, so a reordered call compiles but binds text to
     * the wrong fields.
     */
    public StatCardBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialCardView contentCard,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView statusText,
            @NonNull TextView detailText
    ) {
        this.rootCard = rootCard;
        this.contentCard = contentCard;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static StatCardBinding bind(@NonNull View rootView) {
        int id;

        // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException before any child is checked.
        MaterialCardView contentCard = (MaterialCardView) rootView;

        id = R.id.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                // statusText is found under R.id.statCardStatusText, an ID that does not match its
                // field name.
                id = R.id.statCardStatusText;
                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    id = R.id.detailText;
                    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        return new StatCardBinding(
                                (MaterialCardView) rootView,
                                contentCard,
                                labelText,
                                valueText,
                                statusText,
                                detailText
                        );
                    }
                }
            }
        }
        // For example, with valueText absent, labelText was found, the message names
        // R.id.valueText, and the last two children are never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    /**
     * Only this three-argument form exists. parent may be null but must be non-null when
     * attachToParent is true. bind runs after addView, so a missing child throws with the root
     * already attached.
     */
    @NonNull
    public static StatCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.stat_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
