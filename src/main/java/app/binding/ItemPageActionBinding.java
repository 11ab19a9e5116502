/*
 * Binds the views of the item_page_action layout into one object. bind finds a button, an inner
 * container, an icon and four text views by id in a fixed order, and the constructor stores them
 * alongside the root. Only the three-argument inflate is offered, so a caller always decides about
 * the parent explicitly. A missing view ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemPageActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Looked up by R.id.container, so this is a child view and not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  /**
   * Stores the references without checks; bind is the path that guarantees they are present.
   */
  public ItemPageActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the check below.
    View root = inflater.inflate(R.layout.item_page_action, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block while id still holds the id that failed.
   * Example: with title_text missing, id is R.id.title_text and the message names that resource.
   */
  @NonNull
  public static ItemPageActionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it is
      // reached only when all seven lookups succeed.
      return new ItemPageActionBinding((ConstraintLayout) rootView, button, container, icon,
          titleText, subtitleText, priceText, dateText);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
