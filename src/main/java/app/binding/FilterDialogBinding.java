/*
 * Holds typed references to the views of the filter_dialog layout: checkboxes, a text field, a
 * card, two buttons and an included footer block. The inflate methods build the tree and pass it
 * to bind, which finds each view by id in a fixed order, stores the cast root as container, and
 * wraps the included view in IncludedBinding. The first id that cannot be found ends binding with
 * a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class FilterDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree; container refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox firstCheckBox;

  @NonNull
  public final MaterialCheckBox secondCheckBox;

  @NonNull
  public final MaterialCheckBox thirdCheckBox;

  @NonNull
  public final MaterialCheckBox fourthCheckBox;

  @NonNull
  public final MaterialCheckBox fifthCheckBox;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialCardView card;

  /**
   * Same instance as rootView: bind fills it with the cast root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Nested binding built from the view whose id is included_block. The field name and the id
   * differ, so look for included_block when editing the layout.
   */
  @NonNull
  public final IncludedBinding footer;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Assigns the references without checks; only bind guarantees they are non-null.
   */
  public FilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox firstCheckBox, @NonNull MaterialCheckBox secondCheckBox,
      @NonNull MaterialCheckBox thirdCheckBox, @NonNull MaterialCheckBox fourthCheckBox,
      @NonNull MaterialCheckBox fifthCheckBox, @NonNull TextInputEditText inputField,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
      @NonNull IncludedBinding footer, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.inputField = inputField;
    this.card = card;
    this.container = container;
    this.footer = footer;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view in order, keeping the current id so that a break out of the labeled block
   * can report it. Example: if the first three checkboxes are found but fourth_check_box is not,
   * id is left at R.id.fourth_check_box and the exception names it.
   */
  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.first_check_box;
      MaterialCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      MaterialCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_check_box;
      MaterialCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.fourth_check_box;
      MaterialCheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.fifth_check_box;
      MaterialCheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthCheckBox == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root serves as container. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout, and it only runs after the seven lookups above have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.included_block;
      // Kept as a plain View because it is only handed to IncludedBinding.bind.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      IncludedBinding binding_footer = IncludedBinding.bind(footer);

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This return is the only normal exit from the block; every other exit comes from a break.
      return new FilterDialogBinding((ConstraintLayout) rootView, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox, fifthCheckBox, inputField, card, container,
          binding_footer, confirmButton, cancelButton);
    }
    // Only the first missing id in lookup order is reported; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
