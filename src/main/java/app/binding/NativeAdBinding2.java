/*
 * Binds the views of the R.layout.native_ad layout: icon, title, body, action button, media
 * container, call-to-action container, a card and a NativeAdView found inside the tree. inflate
 * builds the tree and passes its root to bind, which looks up each required id in turn. bind
 * throws, naming the first id not found, and otherwise builds the binding. The root
 * ConstraintLayout is kept twice, as rootView and as textContainer.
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

import app.R;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set by bind to the root itself, so it refers to the same object as rootView rather than to a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Found as a descendant of the root, so this NativeAdView sits inside the ConstraintLayout tree
   * rather than being its root.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final RelativeLayout mediaContainer;

  /**
   * Parameter order differs from field order, and bind relies on it positionally; titleText and
   * bodyText share a type, so swapping them would still compile.
   */
  public NativeAdBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialTextView bodyText,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout mediaContainer,
      @NonNull ConstraintLayout textContainer, @NonNull MaterialCardView cardView,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayout ctaContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.textContainer = textContainer;
    this.titleText = titleText;
    this.nativeAdView = nativeAdView;
    this.ctaContainer = ctaContainer;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without container-derived
   * layout params.
   */
  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; addView attaches the root only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bodyText;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      RelativeLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root view itself serves as this container.
      ConstraintLayout textContainer = (ConstraintLayout) rootView;

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      // The root, held as textContainer, fills both the rootView and textContainer slots.
      return new NativeAdBinding2(textContainer, iconImage, bodyText, actionButton, titleText,
          contentLayout, mediaContainer, textContainer, cardView, nativeAdView, ctaContainer);
    }
    // Example: if every view except ctaContainer is found, the block is left at the last check
    // with id equal to R.id.ctaContainer, and the thrown message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
