/*
 * Binds an existing thumbnail view tree whose root is a ConstraintLayout holding an image, two
 * stickers and a caption text. It has no inflate method; CardLayoutBinding.bind calls bind on the
 * view it finds under the thumbnail id. bind fetches each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ThumbnailBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final ShapeableImageView imageContainer;

    public final ShapeableImageView leftSticker;

    public final ShapeableImageView rightSticker;

    public final MaterialTextView thumbnailText;

    public ThumbnailBinding(ConstraintLayout rootView, ShapeableImageView imageContainer,
                            ShapeableImageView leftSticker, ShapeableImageView rightSticker,
                            MaterialTextView thumbnailText) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.leftSticker = leftSticker;
        this.rightSticker = rightSticker;
        this.thumbnailText = thumbnailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four children in order and stops at the first null. For example, if
     * rightSticker is absent, the message names rightSticker and thumbnailText is never checked.
     */
    @NonNull
    public static ThumbnailBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.imageContainer;
        ShapeableImageView imageContainer = ViewBindings.findChildViewById(view, id);
        if (imageContainer == null) break missingId;

        id = R.id.leftSticker;
        ShapeableImageView leftSticker = ViewBindings.findChildViewById(view, id);
        if (leftSticker == null) break missingId;

        id = R.id.rightSticker;
        ShapeableImageView rightSticker = ViewBindings.findChildViewById(view, id);
        if (rightSticker == null) break missingId;

        id = R.id.thumbnailText;
        MaterialTextView thumbnailText = ViewBindings.findChildViewById(view, id);
        if (thumbnailText == null) break missingId;

        // The root is cast only after all four children are found, so a wrong root type surfaces
        // as a ClassCastException only when no child is missing.
        return new ThumbnailBinding((ConstraintLayout) view, imageContainer,
                leftSticker, rightSticker, thumbnailText);
        }
        // id holds the failed lookup's resource, and its full name forms the error message thrown
        // back to the caller, such as CardLayoutBinding.bind.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
