/*
 * Wraps the card_button layout in typed view references, so callers use fields instead of repeated
 * lookups. The inflate methods build the layout and hand its root to bind. bind finds five
 * children by ID in a fixed order, casts each to its widget type and passes them with the root to
 * the constructor. The root fills both rootLayout and contentLayout, so those two fields are the
 * same object. The first child that bind cannot find ends the lookup with a NullPointerException
 * naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Arguments come root first, then in lookup order, not in field order. titleText and
     * subtitleText share a type, so swapping them still compiles but fills the wrong fields.
     * Nothing is null-checked here; bind is the path that ensures every field is set.
     */
    public CardButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView badgeImage,
            @NonNull MaterialTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout and every child must exist with the declared type. A
     * missing child gives a NullPointerException, and a child of the wrong type gives a
     * ClassCastException at its cast.
     */
    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.titleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // contentLayout is the root cast again, not a lookup, so it can never be reported
            // missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.avatarImage;
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.badgeImage;
                    AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        id = R.id.subtitleText;
                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            return new CardButtonBinding(
                                    (ConstraintLayout) rootView,
                                    titleText,
                                    contentLayout,
                                    actionButton,
                                    avatarImage,
                                    badgeImage,
                                    subtitleText
                            );
                        }
                    }
                }
            }
        }
        // id still holds the ID that failed. For example, with actionButton absent, the message
        // ends in the resource name of R.id.actionButton.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the layout root itself; a non-null parent
        // still supplies its layout params.
        View rootView = inflater.inflate(R.layout.card_button, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. bind runs after addView, so a
            // missing child throws with the root already attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
