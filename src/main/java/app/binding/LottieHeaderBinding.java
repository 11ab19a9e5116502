/*
 * Gives typed access to the views of the lottie_header layout, whose root is a ConstraintLayout
 * holding an animation, a button, a guideline, a progress indicator and text views. inflate
 * produces the root and passes it to bind. bind checks each required child in order and throws on
 * the first absent one, otherwise the constructor stores every reference once. The root appears
 * twice, as rootView and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

public final class LottieHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * This is the same ConstraintLayout object as rootView; bind gets it by casting the root, not by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Arguments are positional and several share the MaterialTextView type. Their order must follow
   * this signature exactly, as in the call at the end of bind, or text views end up in the wrong
   * fields without any error.
   */
  public LottieHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialTextView headingText,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView descriptionText,
      @NonNull Guideline guideline, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.headingText = headingText;
    this.progressIndicator = progressIndicator;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it. That happens before bind, so a bind failure leaves
    // the view already attached.
    View root = inflater.inflate(R.layout.lottie_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing view's id. For
    // example, if guideline is absent, the four checks before it pass and the exception names
    // guideline.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.headingText;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the layout root is not a ConstraintLayout. No
      // null check is needed, since findChildViewById only searches descendants and the root is
      // already at hand.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LottieHeaderBinding((ConstraintLayout) rootView, animation, headingText,
          actionButton, descriptionText, guideline, progressIndicator, container, statusText,
          subtitleText, titleText);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
