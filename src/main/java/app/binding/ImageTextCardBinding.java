/*
 * Gives typed access to the three icons and two text views of a card built from
 * R.layout.image_text_card. inflate builds the tree and hands its root to bind, which finds each
 * required child by id. bind throws, naming the first child not found, and otherwise constructs
 * the binding with the root card stored both as rootView and as innerCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.card.MaterialCardView;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Not a separate child: bind fills it with the root cast to MaterialCardView, so it is the same
   * object as rootView.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public ImageTextCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull MaterialCardView innerCard,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.innerCard = innerCard;
    this.leftIcon = leftIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params to the inflater; the root is attached by addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The root itself is cast after the three icon lookups; a root that is not a
      // MaterialCardView fails here with ClassCastException rather than the missing-id error.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // innerCard fills both the root slot and the innerCard slot; arguments follow the
      // constructor's parameter order, not the field order.
      return new ImageTextCardBinding(innerCard, leftIcon, secondIcon, thirdIcon, innerCard,
          primaryText, secondaryText);
    }
    // Reached only after a break, with id still set to the lookup that failed, for example
    // R.id.secondaryText when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
