/*
 * Wraps the row_text_image layout in typed references to a title, an icon and a subtitle, with the
 * root also stored as contentLayout. inflate builds the layout and calls bind. bind looks up the
 * three children in a fixed order and stops at the first missing one with a NullPointerException
 * naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowTextImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText and subtitleText share a type, so swapping them compiles but binds the wrong
     * views.
     */
    public RowTextImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RowTextImageBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.rowTextImageTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.rowTextImageIconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // The root cast comes after title and icon are found, so a root that is not a
                // ConstraintLayout throws ClassCastException only then.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                id = R.id.rowTextImageSubtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new RowTextImageBinding((ConstraintLayout) rootView, titleText, iconImage, contentLayout, subtitleText);
                }
            }
        }
        // For example, with iconImage absent, the message names R.id.rowTextImageIconImage and the
        // subtitle is never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    /**
     * Only this three-argument form exists. parent is declared non-null and, with attachToRoot
     * false, lends the root its layout params.
     */
    @NonNull
    public static RowTextImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.row_text_image, parent, false);
        if (attachToParent) {
            // bind runs after addView, so a missing child throws with the root already in parent.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
