/*
 * Holds typed references to the views of the fragment_detail layout so callers can reach them
 * without their own ID lookups. inflate builds the view tree from R.layout.fragment_detail,
 * optionally adds it to a parent, then hands the root to bind; bind can also be called alone on a
 * root that is already inflated. bind casts the root to ConstraintLayout, looks up each required
 * child by ID in a fixed order, wraps the includedSection view in a ThumbnailBinding, and passes
 * everything to the constructor. The first lookup that returns null stops the sequence and raises
 * a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and instances
 * normally come from bind, which checks that each reference was found under the root.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * A nested binding rather than a view: bind finds the child with ID includedSection and passes
   * it to ThumbnailBinding.bind, so the included layout's views are reached through this object.
   */
  @NonNull
  public final ThumbnailBinding includedSection;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final View divider;

  public FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView subtitleText, @NonNull Group detailGroup,
      @NonNull MaterialTextView valueText, @NonNull AppCompatRatingBar ratingBar,
      @NonNull MaterialTextView labelText, @NonNull LinearLayout infoLayout,
      @NonNull MaterialTextView descriptionText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView timeText, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView footerText, @NonNull ThumbnailBinding includedSection,
      @NonNull MaterialTextView hintText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.detailGroup = detailGroup;
    this.valueText = valueText;
    this.ratingBar = ratingBar;
    this.labelText = labelText;
    this.infoLayout = infoLayout;
    this.descriptionText = descriptionText;
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
    this.timeText = timeText;
    this.countText = countText;
    this.footerText = footerText;
    this.includedSection = includedSection;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not
    // resolved against any parent and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; a parent,
    // when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below; id holds the ID of the lookup that failed.
    missingId: {
      // The root cast comes first, so a root of the wrong type fails with a ClassCastException
      // before any child is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The title view is looked up under detailTitleText, not titleText; several IDs here differ
      // from the names of the fields they fill.
      id = R.id.detailTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.detailSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailGroup;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.detailValueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.detailLabelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.detailStatusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detailCountText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detailFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.includedSection;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // The included view is bound as a whole with ThumbnailBinding.bind, so its own child lookups
      // run here as part of this bind call.
      ThumbnailBinding binding_includedSection = ThumbnailBinding.bind(includedSection);

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView parameter, giving the same object as contentLayout.
      return new FragmentDetailBinding((ConstraintLayout) rootView, contentLayout, actionButton,
          titleText, itemList, subtitleText, detailGroup, valueText, ratingBar, labelText,
          infoLayout, descriptionText, progressIndicator, statusText, timeText, countText,
          footerText, binding_includedSection, hintText, divider);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view, for example one ending in id/hintText when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
