/*
 * Holds typed references to the views of the item_card layout, whose root is a MaterialCardView.
 * inflate builds the tree from R.layout.item_card, adds it to the parent only on request, and
 * passes the root to bind. bind casts the root, then looks up each required child by ID in a fixed
 * order and builds the binding; the first missing child ends the sequence with a
 * NullPointerException naming its ID.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder of view references; each field is final and set once by the constructor.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by finding a child card.
   */
  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Stores the given references without lookups or null checks; use bind to get a binding whose
   * views were all found.
   */
  public ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardContent,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView detailText, @NonNull MaterialTextView valueText,
      @NonNull ShapeableImageView coverImage, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.coverImage = coverImage;
    this.labelText = labelText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.countText = countText;
    this.dateText = dateText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return this.rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers always choose the parent and whether
   * to attach; parent must be non-null when attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself rather than the parent, while a
    // non-null parent still supplies the card's layout params.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The cast sits before the labelled block, so a root that is not a MaterialCardView throws
    // ClassCastException before any lookup and before id is assigned.
    MaterialCardView cardContent = (MaterialCardView) rootView;

    int id;
    // A null from any lookup breaks out here with id set to that lookup's ID, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Unlike the detail and footer layouts, this layout's IDs match the field names, such as
      // titleText under R.id.titleText.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.noteText;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and cardContent end
      // up as the same card object.
      return new ItemCardBinding((MaterialCardView) rootView, cardContent, topLayout, middleLayout,
          bottomLayout, titleText, iconImage, subtitleText, detailText, valueText, coverImage,
          labelText, captionText, noteText, statusText, countText, dateText, footerText);
    }
    // Converts the failed ID to its resource name so the exception message identifies the view,
    // for example one ending in id/footerText when only footerText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
