/*
 * Binds the item_profile layout to typed fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up two children and casts the root for mediaLayout. It then looks
 * up four more children and either builds the binding or throws with the name of the first id not
 * found. mediaLayout and rootView are one object, while contentLayout is a separate descendant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id first_row.
   */
  @NonNull
  public final LinearLayout infoRow;

  /**
   * A descendant found by id profile_content, not the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The root itself, cast in bind, and so the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialTextView nameView;

  @NonNull
  public final MaterialTextView descriptionView;

  public ItemProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout infoRow,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout mediaLayout,
      @NonNull ShapeableImageView avatarView, @NonNull RecyclerView listView,
      @NonNull MaterialTextView nameView, @NonNull MaterialTextView descriptionView) {
    this.rootView = rootView;
    this.infoRow = infoRow;
    this.contentLayout = contentLayout;
    this.mediaLayout = mediaLayout;
    this.avatarView = avatarView;
    this.listView = listView;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, and returns the bound layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the layout root, not parent, reaches bind. When attachToParent is
    // true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // All lookups use ViewBindings.findChildViewById, which searches only the root's children and
    // their subtrees. If a view with the id exists but has a different type, the assignment throws
    // ClassCastException.
    missingId: {
      id = R.id.first_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.profile_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast runs only after first_row and profile_content are found. A non-ConstraintLayout
      // root that has both children throws ClassCastException here rather than the missing-id
      // exception.
      ConstraintLayout mediaLayout = (ConstraintLayout) rootView;

      id = R.id.profile_avatar;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.profile_list;
      // Example: if profile_avatar exists but profile_list does not, the break happens here with
      // id equal to R.id.profile_list. nameView and descriptionView are then never checked.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nameView;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and mediaLayout.
      return new ItemProfileBinding2((ConstraintLayout) rootView, infoRow, contentLayout,
          mediaLayout, avatarView, listView, nameView, descriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
