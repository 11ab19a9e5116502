/*
 * Holds typed references to the views of the native_ad_item layout, which wraps a NativeAdView
 * from the Google Mobile Ads SDK. inflate expands the layout and passes its root to bind. bind
 * finds each child by ID in a fixed order and builds the binding only when all of them exist. The
 * first ID not found is named in a NullPointerException. The root must be a ConstraintLayout, and
 * it is stored both as rootView and as footer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView body;

  /**
   * Filled from the child with ID headline, not from an ID named title.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Not a child: bind stores the root itself here, so footer and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout linearLayout;

  public NativeAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView body,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout content, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout footer, @NonNull MaterialCardView card,
      @NonNull NativeAdView adView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.body = body;
    this.title = title;
    this.content = content;
    this.footer = footer;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.card = card;
    this.adView = adView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form exists here; parent must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root, which bind
    // needs, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the error code below with id holding the ID that was not found. Checks
    // run top to bottom, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.body;
      MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headline;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Root cast with no lookup or null check; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new NativeAdItemBinding((ConstraintLayout) rootView, image, body, actionButton, title,
          content, relativeLayout, footer, card, adView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
