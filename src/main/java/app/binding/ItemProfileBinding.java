/*
 * Holds typed references to the views of the item_profile_details layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.item_profile_details, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by ID in a fixed
 * order, casts the root partway through, wraps the includedSection view in a ThumbnailBinding, and
 * stops at the first missing view with a NullPointerException naming its ID. Several fields are
 * filled from IDs with other names, so the ID used in bind, not the field name, decides which view
 * a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder: each field is final and set once in the constructor.
 */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView emailText;

  /**
   * Not a child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout secondaryLayout;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView cityText;

  @NonNull
  public final MaterialTextView countryText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialTextView birthdayText;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Filled from R.id.profileInfoLayout, while the ID infoLayout fills tagsLayout instead.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView ageText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final MaterialTextView genderText;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialTextView notesText;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Nested binding built from the child with ID includedSection.
   */
  @NonNull
  public final ThumbnailBinding sectionBlock;

  @NonNull
  public final View dividerTop;

  /**
   * Filled from R.id.divider; dividerTop uses R.id.dividerTop.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Only stores references, with no lookups or null checks; bind is the path that checks each one
   * was found.
   */
  public ItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull MaterialTextView headingText, @NonNull RelativeLayout bodyLayout,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView emailText,
      @NonNull RelativeLayout secondaryLayout, @NonNull MaterialTextView phoneText,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView cityText,
      @NonNull MaterialTextView countryText, @NonNull ShapeableImageView avatarImage,
      @NonNull MaterialTextView birthdayText, @NonNull MaterialTextView statusText,
      @NonNull LinearLayout infoLayout, @NonNull MaterialTextView ageText,
      @NonNull LinearLayout tagsLayout, @NonNull MaterialTextView genderText,
      @NonNull ShapeableImageView photoImage, @NonNull MaterialTextView notesText,
      @NonNull RelativeLayout actionLayout, @NonNull ThumbnailBinding sectionBlock,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headingText = headingText;
    this.bodyLayout = bodyLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.secondaryLayout = secondaryLayout;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.avatarImage = avatarImage;
    this.birthdayText = birthdayText;
    this.statusText = statusText;
    this.infoLayout = infoLayout;
    this.ageText = ageText;
    this.tagsLayout = tagsLayout;
    this.genderText = genderText;
    this.photoImage = photoImage;
    this.notesText = notesText;
    this.actionLayout = actionLayout;
    this.sectionBlock = sectionBlock;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not applied
    // against a parent and the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the profile root rather than the parent; parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id holding that lookup's ID, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headingText;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.emailText;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the five lookups above succeed, and a missing earlier view
      // is reported first.
      RelativeLayout secondaryLayout = (RelativeLayout) rootView;

      id = R.id.phoneText;
      MaterialTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cityText;
      MaterialTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.countryText;
      MaterialTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      MaterialTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      // statusText is filled from profileStatusText, not statusText.
      id = R.id.profileStatusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ageText;
      MaterialTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // The ID infoLayout fills tagsLayout; the infoLayout field came from profileInfoLayout just
      // above.
      id = R.id.infoLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.genderText;
      MaterialTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.notesText;
      MaterialTextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The child with ID includedSection is bound as a whole by ThumbnailBinding.bind and stored
      // as sectionBlock.
      id = R.id.includedSection;
      View sectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (sectionBlock == null) {
        break missingId;
      }
      ThumbnailBinding binding_sectionBlock = ThumbnailBinding.bind(sectionBlock);

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // dividerBottom is the view with ID divider.
      id = R.id.divider;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // secondaryLayout, the cast root, is passed both as rootView and as secondaryLayout, so
      // getRoot and secondaryLayout return the same RelativeLayout.
      return new ItemProfileBinding(secondaryLayout, headerLayout, headingText, bodyLayout,
          nameText, emailText, secondaryLayout, phoneText, addressText, cityText, countryText,
          avatarImage, birthdayText, statusText, infoLayout, ageText, tagsLayout, genderText,
          photoImage, notesText, actionLayout, binding_sectionBlock, dividerTop, dividerBottom,
          extraLayout);
    }
    // Converts the failed ID to its package:type/name resource name so the message shows which
    // view is missing, for example one ending in id/extraLayout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
