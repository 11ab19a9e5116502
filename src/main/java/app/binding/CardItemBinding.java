/*
 * Wraps an already inflated view tree, whose root is a ConstraintLayout, in typed references to
 * six looked-up children. bind is the only factory. It finds the children by ID in a fixed order,
 * stops at the first missing one with a NullPointerException naming its ID, and passes the results
 * with the cast root to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Arguments follow lookup order after the root. thumbnailImage and photoImage share a type, as
     * do titleText and descriptionText, so a swap between them compiles and binds the wrong views.
     */
    public CardItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull MaterialCardView cardView,
            @NonNull ShapeableImageView photoImage,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView descriptionText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;

        // Some IDs differ from field names: actionButton is found under R.id.cardItemActionButton
        // and titleText under R.id.cardItemTitleText. Renaming a field therefore leaves the lookup
        // unchanged.
        id = R.id.cardItemActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.thumbnailImage;
            ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage != null) {
                id = R.id.cardView;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = R.id.photoImage;
                    ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (photoImage != null) {
                        id = R.id.cardItemTitleText;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.descriptionText;
                            MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionText != null) {
                                // The root is cast only here, after all six lookups succeed, so a
                                // root that is not a ConstraintLayout surfaces as a
                                // ClassCastException only when every child is present.
                                return new CardItemBinding(
                                        (ConstraintLayout) rootView,
                                        actionButton,
                                        thumbnailImage,
                                        cardView,
                                        photoImage,
                                        titleText,
                                        descriptionText
                                );
                            }
                        }
                    }
                }
            }
        }
        // id is the last ID tried. For example, with cardView absent, actionButton and
        // thumbnailImage were found, the message names R.id.cardView, and photoImage, titleText
        // and descriptionText are never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
