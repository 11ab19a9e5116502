/*
 * Wraps an inflated card_layout view tree and exposes each of its required child views as a typed
 * final field. Callers either inflate the layout through one of the inflate methods or hand an
 * existing root to bind. Both paths end in bind, which looks up every child by id, binds the
 * nested thumbnail subtree through ThumbnailBinding.bind, and passes the results to the
 * constructor. The root view must be a ConstraintLayout and is stored twice, as rootView and
 * mainLayout. If any required child cannot be found, no binding is created and a
 * NullPointerException naming the missing resource is thrown instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A minimal binding class for card layout.
 */
public final class CardLayoutBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns; bind passes this same object again as
     * mainLayout.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout linearLayout;

    public final LottieAnimationView animationView;

    public final MaterialCardView mainCard;

    public final ShapeableImageView titleIcon;

    public final ShapeableImageView avatarIcon;

    public final AppCompatImageView likeIcon;

    public final ShapeableImageView coverPhoto;

    /**
     * Looked up under the id cardLayoutTitleText rather than titleText, so renaming that id in the
     * layout must be matched in bind.
     */
    public final MaterialTextView titleText;

    public final ShapeableImageView postImage;

    public final ConstraintLayout headerPanel;

    public final ShapeableImageView leftIcon;

    public final ShapeableImageView rightIcon;

    /**
     * The same ConstraintLayout instance as rootView, not a child found by id; bind casts the root
     * view itself into this slot.
     */
    public final ConstraintLayout mainLayout;

    public final ShapeableImageView altIcon;

    /**
     * Nested binding for the subtree under the id thumbnail, built by ThumbnailBinding.bind, so
     * its own children are reached as thumbnail.imageContainer, thumbnail.thumbnailText and so on.
     */
    public final ThumbnailBinding thumbnail;

    public final AppCompatTextView nickname;

    public final MaterialTextView statusText;

    public final AppCompatTextView profileName;

    public final ShapeableImageView verifiedBadge;

    public final MaterialTextView captionText;

    public final ShapeableImageView deleteBtn;

    public final ShapeableImageView shareBtn;

    public final ShapeableImageView usIcon;

    public final ShapeableImageView cornerBadge;

    public final ShapeableImageView cameraBtn;

    public final ShapeableImageView backgroundImage;

    /**
     * Stores the given views as they are, with no checks. The argument order must match the call
     * at the end of bind, where both rootView and mainLayout receive the root view.
     */
    public CardLayoutBinding(ConstraintLayout rootView, LinearLayout linearLayout,
                             LottieAnimationView animationView, MaterialCardView mainCard,
                             ShapeableImageView titleIcon, ShapeableImageView avatarIcon,
                             AppCompatImageView likeIcon, ShapeableImageView coverPhoto,
                             MaterialTextView titleText, ShapeableImageView postImage,
                             ConstraintLayout headerPanel, ShapeableImageView leftIcon,
                             ShapeableImageView rightIcon, ConstraintLayout mainLayout,
                             ShapeableImageView altIcon, ThumbnailBinding thumbnail,
                             AppCompatTextView nickname, MaterialTextView statusText,
                             AppCompatTextView profileName, ShapeableImageView verifiedBadge,
                             MaterialTextView captionText, ShapeableImageView deleteBtn,
                             ShapeableImageView shareBtn, ShapeableImageView usIcon,
                             ShapeableImageView cornerBadge, ShapeableImageView cameraBtn,
                             ShapeableImageView backgroundImage) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.animationView = animationView;
        this.mainCard = mainCard;
        this.titleIcon = titleIcon;
        this.avatarIcon = avatarIcon;
        this.likeIcon = likeIcon;
        this.coverPhoto = coverPhoto;
        this.titleText = titleText;
        this.postImage = postImage;
        this.headerPanel = headerPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.mainLayout = mainLayout;
        this.altIcon = altIcon;
        this.thumbnail = thumbnail;
        this.nickname = nickname;
        this.statusText = statusText;
        this.profileName = profileName;
        this.verifiedBadge = verifiedBadge;
        this.captionText = captionText;
        this.deleteBtn = deleteBtn;
        this.shareBtn = shareBtn;
        this.usIcon = usIcon;
        this.cornerBadge = cornerBadge;
        this.cameraBtn = cameraBtn;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates card_layout with no parent, so the root gets no layout params from a container and
     * is not attached anywhere.
     */
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the inflater can still use parent to build layout
        // params while the inflated root, not the parent, is returned; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.card_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. For
     * example, if avatarIcon is absent, id still holds R.id.avatarIcon when the block is left, so
     * the exception names that id and none of the later lookups run.
     */
    @NonNull
    public static CardLayoutBinding bind(@NonNull View view) {
        int id;
        // Leaving this labeled block with break skips the return inside it and falls through to
        // the exception below; only a complete set of lookups returns a binding.
        missingId: {
        id = R.id.linearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout == null) break missingId;

        id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) break missingId;

        id = R.id.mainCard;
        MaterialCardView mainCard = ViewBindings.findChildViewById(view, id);
        if (mainCard == null) break missingId;

        id = R.id.titleIcon;
        ShapeableImageView titleIcon = ViewBindings.findChildViewById(view, id);
        if (titleIcon == null) break missingId;

        id = R.id.avatarIcon;
        ShapeableImageView avatarIcon = ViewBindings.findChildViewById(view, id);
        if (avatarIcon == null) break missingId;

        id = R.id.likeIcon;
        AppCompatImageView likeIcon = ViewBindings.findChildViewById(view, id);
        if (likeIcon == null) break missingId;

        id = R.id.coverPhoto;
        ShapeableImageView coverPhoto = ViewBindings.findChildViewById(view, id);
        if (coverPhoto == null) break missingId;

        id = R.id.cardLayoutTitleText;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) break missingId;

        id = R.id.postImage;
        ShapeableImageView postImage = ViewBindings.findChildViewById(view, id);
        if (postImage == null) break missingId;

        id = R.id.headerPanel;
        ConstraintLayout headerPanel = ViewBindings.findChildViewById(view, id);
        if (headerPanel == null) break missingId;

        id = R.id.leftIcon;
        ShapeableImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon == null) break missingId;

        id = R.id.rightIcon;
        ShapeableImageView rightIcon = ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) break missingId;

        // Uses the root itself, cast rather than searched for, so a root that is not a
        // ConstraintLayout fails here with a ClassCastException; id is not updated for this step.
        ConstraintLayout mainLayout = (ConstraintLayout) view;

        id = R.id.altIcon;
        ShapeableImageView altIcon = ViewBindings.findChildViewById(view, id);
        if (altIcon == null) break missingId;

        id = R.id.thumbnail;
        View thumbnailView = ViewBindings.findChildViewById(view, id);
        if (thumbnailView == null) break missingId;
        // If a child is missing inside the thumbnail, ThumbnailBinding.bind throws its own
        // exception naming that child's id, and the lookups below never run.
        ThumbnailBinding thumbnail = ThumbnailBinding.bind(thumbnailView);

        id = R.id.nickname;
        AppCompatTextView nickname = ViewBindings.findChildViewById(view, id);
        if (nickname == null) break missingId;

        id = R.id.statusText;
        MaterialTextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) break missingId;

        id = R.id.profileName;
        AppCompatTextView profileName = ViewBindings.findChildViewById(view, id);
        if (profileName == null) break missingId;

        id = R.id.verifiedBadge;
        ShapeableImageView verifiedBadge = ViewBindings.findChildViewById(view, id);
        if (verifiedBadge == null) break missingId;

        id = R.id.captionText;
        MaterialTextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) break missingId;

        id = R.id.deleteBtn;
        ShapeableImageView deleteBtn = ViewBindings.findChildViewById(view, id);
        if (deleteBtn == null) break missingId;

        id = R.id.shareBtn;
        ShapeableImageView shareBtn = ViewBindings.findChildViewById(view, id);
        if (shareBtn == null) break missingId;

        id = R.id.usIcon;
        ShapeableImageView usIcon = ViewBindings.findChildViewById(view, id);
        if (usIcon == null) break missingId;

        id = R.id.cornerBadge;
        ShapeableImageView cornerBadge = ViewBindings.findChildViewById(view, id);
        if (cornerBadge == null) break missingId;

        id = R.id.cameraBtn;
        ShapeableImageView cameraBtn = ViewBindings.findChildViewById(view, id);
        if (cameraBtn == null) break missingId;

        id = R.id.backgroundImage;
        ShapeableImageView backgroundImage = ViewBindings.findChildViewById(view, id);
        if (backgroundImage == null) break missingId;

        // Reached only when every lookup succeeded; mainLayout fills both the root parameter and
        // the mainLayout parameter.
        return new CardLayoutBinding(mainLayout, linearLayout, animationView, mainCard,
                titleIcon, avatarIcon, likeIcon, coverPhoto, titleText, postImage,
                headerPanel, leftIcon, rightIcon, mainLayout, altIcon, thumbnail,
                nickname, statusText, profileName, verifiedBadge, captionText,
                deleteBtn, shareBtn, usIcon, cornerBadge, cameraBtn, backgroundImage);
        }
        // id still holds the resource of the failed lookup, and getResourceName turns it into the
        // full package:type/entry name used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
