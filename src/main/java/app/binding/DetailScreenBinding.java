/*
 * Holds typed references to the views of the detail_screen layout so callers can reach every child
 * without their own findViewById calls. The two inflate methods expand the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order and hands them all to the
 * constructor. It fails fast: the first ID not found ends the lookup and is reported by its
 * resource name in a NullPointerException, so no half-filled binding is returned. The root must be
 * a ConstraintLayout, and it is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; it is typed as ConstraintLayout, so bind needs the
   * inflated root to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout sectionEight;

  @NonNull
  public final ConstraintLayout sectionEleven;

  @NonNull
  public final ConstraintLayout sectionFive;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout sectionNine;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionSeven;

  @NonNull
  public final ConstraintLayout sectionSix;

  @NonNull
  public final ConstraintLayout sectionTen;

  @NonNull
  public final ConstraintLayout sectionThirteen;

  @NonNull
  public final ConstraintLayout sectionTwelve;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final ShapeableImageView iconEight;

  @NonNull
  public final ShapeableImageView iconEleven;

  @NonNull
  public final ShapeableImageView iconFive;

  @NonNull
  public final ShapeableImageView iconFour;

  @NonNull
  public final ShapeableImageView iconNine;

  @NonNull
  public final ShapeableImageView iconOne;

  @NonNull
  public final ShapeableImageView iconSeven;

  @NonNull
  public final ShapeableImageView iconSix;

  @NonNull
  public final ShapeableImageView iconTen;

  @NonNull
  public final ShapeableImageView iconThree;

  @NonNull
  public final ShapeableImageView iconTwelve;

  @NonNull
  public final ShapeableImageView iconTwo;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View bottomDivider;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Only stores the views it is given; every argument is expected to be non-null, which bind
   * ensures by checking each lookup first. The parameter order differs from the field order, so
   * callers must match it by position, as bind does.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout headerRight, @NonNull ShapeableImageView avatarImage,
      @NonNull LottieAnimationView animation, @NonNull ShapeableImageView badge,
      @NonNull MaterialButton button, @NonNull ShapeableImageView iconOne,
      @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
      @NonNull MaterialCardView cardOne, @NonNull ConstraintLayout sectionFour,
      @NonNull ConstraintLayout sectionFive, @NonNull ConstraintLayout sectionSix,
      @NonNull ConstraintLayout sectionSeven, @NonNull ConstraintLayout sectionEight,
      @NonNull ConstraintLayout sectionNine, @NonNull ConstraintLayout sectionTen,
      @NonNull ConstraintLayout sectionEleven, @NonNull ConstraintLayout sectionTwelve,
      @NonNull ShapeableImageView iconTwo, @NonNull ShapeableImageView iconThree,
      @NonNull Guideline guideline, @NonNull ShapeableImageView iconFour,
      @NonNull ShapeableImageView iconFive, @NonNull ShapeableImageView iconSix,
      @NonNull ShapeableImageView iconSeven, @NonNull ShapeableImageView iconEight,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView thumbnail,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout sectionThirteen, @NonNull MaterialTextView subtitleText,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull View bottomDivider, @NonNull ShapeableImageView iconNine,
      @NonNull ShapeableImageView iconTen, @NonNull ShapeableImageView iconEleven,
      @NonNull ShapeableImageView iconTwelve) {
    // Assignments follow field order, not parameter order; every field is final, so the views held
    // cannot be swapped after construction.
    this.rootView = rootView;
    this.button = button;
    this.animation = animation;
    this.sectionEight = sectionEight;
    this.sectionEleven = sectionEleven;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionNine = sectionNine;
    this.sectionOne = sectionOne;
    this.sectionSeven = sectionSeven;
    this.sectionSix = sectionSix;
    this.sectionTen = sectionTen;
    this.sectionThirteen = sectionThirteen;
    this.sectionTwelve = sectionTwelve;
    this.sectionTwo = sectionTwo;
    this.avatarImage = avatarImage;
    this.badge = badge;
    this.iconEight = iconEight;
    this.iconEleven = iconEleven;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconNine = iconNine;
    this.iconOne = iconOne;
    this.iconSeven = iconSeven;
    this.iconSix = iconSix;
    this.iconTen = iconTen;
    this.iconThree = iconThree;
    this.iconTwelve = iconTwelve;
    this.iconTwo = iconTwo;
    this.thumbnail = thumbnail;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.leftPanel = leftPanel;
    this.headerRight = headerRight;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.guideline = guideline;
    this.bottomDivider = bottomDivider;
    this.container = container;
  }

  /**
   * Returns the same root that bind received, so the binding and the inflated view stay paired.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the layout parameters written on the
   * root element are not applied, since there is no parent to build them from.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so the inflater uses parent only to build matching
    // layout params for the root. Attaching, if asked, is done next by hand, so that bind always
    // gets the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it was built from this layout; the root
   * must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Labeled block: any break jumps past the return to the error code below; reaching the end
    // means every view was found.
    missingId: {
      id = R.id.leftPanel;
      // findChildViewById is generic, so its result is cast to the variable's type here; a view
      // with this ID but of another class fails with ClassCastException, not with the missing-ID
      // message.
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child has this ID. Checks run in the order written, so only the
      // first missing ID is reported: if both leftPanel and iconTwelve were absent, the message
      // would name leftPanel.
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.headerRight;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.badge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ShapeableImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.sectionFour;
      ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.sectionFive;
      ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.sectionSix;
      ConstraintLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.sectionSeven;
      ConstraintLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.sectionEight;
      ConstraintLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
      if (sectionEight == null) {
        break missingId;
      }

      id = R.id.sectionNine;
      ConstraintLayout sectionNine = ViewBindings.findChildViewById(rootView, id);
      if (sectionNine == null) {
        break missingId;
      }

      id = R.id.sectionTen;
      ConstraintLayout sectionTen = ViewBindings.findChildViewById(rootView, id);
      if (sectionTen == null) {
        break missingId;
      }

      id = R.id.sectionEleven;
      ConstraintLayout sectionEleven = ViewBindings.findChildViewById(rootView, id);
      if (sectionEleven == null) {
        break missingId;
      }

      id = R.id.sectionTwelve;
      ConstraintLayout sectionTwelve = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwelve == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ShapeableImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ShapeableImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper, but it is still required here, so a layout without
      // it fails like any other missing view.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ShapeableImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ShapeableImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      ShapeableImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      ShapeableImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.iconEight;
      ShapeableImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      // No lookup and no null check: the container is the root itself, cast in place, so it cannot
      // be reported missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with ID included is looked up as a plain ConstraintLayout and stored as
      // sectionThirteen.
      id = R.id.included;
      ConstraintLayout sectionThirteen = ViewBindings.findChildViewById(rootView, id);
      if (sectionThirteen == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iconNine;
      ShapeableImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.iconTen;
      ShapeableImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = R.id.iconEleven;
      ShapeableImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      // Last lookup; its success is the only way to reach the return below.
      id = R.id.iconTwelve;
      ShapeableImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // so rootView and container end up as the same object.
      return new DetailScreenBinding((ConstraintLayout) rootView, leftPanel, headerRight,
          avatarImage, animation, badge, button, iconOne, sectionOne, sectionTwo, cardOne,
          sectionFour, sectionFive, sectionSix, sectionSeven, sectionEight, sectionNine, sectionTen,
          sectionEleven, sectionTwelve, iconTwo, iconThree, guideline, iconFour, iconFive, iconSix,
          iconSeven, iconEight, container, thumbnail, cardTwo, titleText, sectionThirteen,
          subtitleText, labelOne, labelTwo, bottomDivider, iconNine, iconTen, iconEleven,
          iconTwelve);
    }
    // Turns the failing numeric ID into its full resource name, of the form package:id/entry, so
    // the message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name appended; no binding is created when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
