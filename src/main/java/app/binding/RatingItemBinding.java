/*
 * Wraps the rating_item layout in typed references to an image, a rating bar, a title, two plain
 * text views and an action button. inflate builds the layout and calls bind, which looks up six
 * children in a fixed order and hands them with the root to the constructor. rootLayout and
 * contentLayout both hold the root. A missing child ends bind with a NullPointerException naming
 * its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RatingItemBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * firstText and secondText share a type, so swapping them compiles and binds the wrong views;
     * bind must pass arguments in this order.
     */
    public RatingItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView imageView,
            @NonNull AppCompatRatingBar ratingBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialTextView titleText,
            @NonNull TextView firstText,
            @NonNull MaterialButton actionButton,
            @NonNull TextView secondText
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.firstText = firstText;
        this.actionButton = actionButton;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RatingItemBinding bind(@NonNull View rootView) {
        int id;

        // imageView is found under R.id.avatarImage, and titleText and actionButton under IDs
        // prefixed ratingItem. The ID decides which view is bound, not the field name.
        id = R.id.avatarImage;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar != null) {
                // contentLayout is the root cast, reached only once imageView and ratingBar are
                // found. A root that is not a ConstraintLayout throws ClassCastException here.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                id = R.id.ratingItemTitleText;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.firstText;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        // Lookups do not run in ascending ID order. ratingItemActionButton is checked
                        // before secondText, so if both are missing the exception names
                        // ratingItemActionButton.
                        id = R.id.ratingItemActionButton;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = R.id.secondText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                return new RatingItemBinding(
                                        (ConstraintLayout) rootView,
                                        imageView,
                                        ratingBar,
                                        contentLayout,
                                        titleText,
                                        firstText,
                                        actionButton,
                                        secondText
                                );
                            }
                        }
                    }
                }
            }
        }
        // id is the ID that failed. For example, with ratingBar absent, imageView was found, the
        // message names R.id.ratingBar, and no later child is looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so the returned view is the layout root; a non-null parent
        // still supplies layout params.
        View rootView = inflater.inflate(R.layout.rating_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. bind runs only after addView,
            // so a missing child throws with the root already attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
