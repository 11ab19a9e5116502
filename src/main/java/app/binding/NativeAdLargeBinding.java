/*
 * Holds typed references to the views of the native_ad_large layout, including a NativeAdView and
 * its MediaView from the Google Mobile Ads SDK. bind finds each child by ID in a fixed order and
 * returns a binding only when all are present. The first missing ID is reported by resource name
 * in a NullPointerException. Several fields carry names that differ from the IDs they are filled
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order differs from field order; bind passes the arguments by position in this order.
   */
  public NativeAdLargeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView titleText, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
      @NonNull NativeAdView adView, @NonNull Guideline guideline, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.button = button;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.adView = adView;
    this.mediaView = mediaView;
    this.footer = footer;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from IDs here: button comes from actionButton, titleText from headline,
      // sectionTwo from adContainer and footer from linearLayout.
      id = R.id.actionButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headline;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // sectionOne is the root itself, cast in place with no lookup, so it is the same object as
      // rootView and cannot be reported missing.
      ConstraintLayout sectionOne = (ConstraintLayout) rootView;

      id = R.id.adContainer;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The Guideline is required like any other view; a layout without it makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new NativeAdLargeBinding((ConstraintLayout) rootView, button, titleText, mediaView,
          sectionOne, sectionTwo, adView, guideline, footer);
    }
    // Converts the failing ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
