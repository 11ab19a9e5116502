/*
 * Gives typed access to the views of the native_ad layout: a NativeAdView with its MediaView, an
 * image, headline and caption text, a call-to-action button, a Barrier and several containers.
 * inflate builds the tree, and bind finds each view by id in a fixed order. bind also stores the
 * cast root as adContainer, so that field and rootView are one object. The first lookup that
 * returns null ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final MaterialButton callToAction;

  @NonNull
  public final MaterialTextView headlineText;

  @NonNull
  public final MediaView mediaView;

  /**
   * A ConstraintLayout helper. It is bound like any other view, so binding fails if the layout
   * lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Same instance as rootView; bind fills it with the cast root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Looked up by id like the other children, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Found by the id body.
   */
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final LinearLayout bottomBar;

  public NativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatTextView captionText, @NonNull MaterialButton callToAction,
      @NonNull MaterialTextView headlineText, @NonNull MediaView mediaView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout adContainer,
      @NonNull MaterialCardView cardView, @NonNull NativeAdView nativeAdView,
      @NonNull ConstraintLayout bodyContainer, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.captionText = captionText;
    this.callToAction = callToAction;
    this.headlineText = headlineText;
    this.mediaView = mediaView;
    this.barrier = barrier;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.nativeAdView = nativeAdView;
    this.bodyContainer = bodyContainer;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided below.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view in order and keeps the current id so that a break out of the labeled block
   * can report it. Example: if imageView and captionText are found but callToAction is not, id
   * stays R.id.callToAction and the exception names it.
   */
  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.callToAction;
      MaterialButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.headlineText;
      MaterialTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root serves as adContainer. This cast throws ClassCastException for a root that is not
      // a ConstraintLayout, and it runs only after the six lookups above have succeeded.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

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

      id = R.id.body;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is cast again; the earlier cast has already succeeded by this point.
      return new NativeAdBinding((ConstraintLayout) rootView, imageView, captionText, callToAction,
          headlineText, mediaView, barrier, adContainer, cardView, nativeAdView, bodyContainer,
          bottomBar);
    }
    // Only the first missing id in lookup order is reported; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
