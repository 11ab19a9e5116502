/*
 * Binds the fragment_detail layout to fourteen typed view fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks twelve child ids in a fixed order and casts
 * the root for contentLayout. It wraps the header child in an IncludedBinding and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * id that failed first, so the order of the lookups decides which name is reported when several
 * views are absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final MaterialTextView countView;

  @NonNull
  public final MaterialTextView statusView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built by IncludedBinding.bind from the child with id headerBinding. It is stored instead of
   * that child view.
   */
  @NonNull
  public final IncludedBinding headerBinding;

  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the child with id viewDivider.
   */
  @NonNull
  public final View divider;

  public FragmentDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView subtitleView, @NonNull LinearLayout thirdRow,
      @NonNull MaterialTextView countView, @NonNull MaterialTextView statusView,
      @NonNull ImageView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludedBinding headerBinding, @NonNull RecyclerView listView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thirdRow = thirdRow;
    this.countView = countView;
    this.statusView = statusView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root and not parent.
    // When attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found through ViewBindings.findChildViewById, which searches only the root's
   * children and their subtrees. A non-ViewGroup root therefore makes the first lookup fail, and
   * the message reports headerLayout. If a view with the right id has another type, the generic
   * assignment throws ClassCastException instead.
   */
  @NonNull
  public static FragmentDetailBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Example: if both titleView and listView are missing, the break happens here, so the
      // message names titleView and listView is never checked.
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.countView;
      MaterialTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.statusView;
      MaterialTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // This cast runs only after the nine lookups above succeed. A root with all of those
      // children that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      IncludedBinding binding_headerBinding = IncludedBinding.bind(headerBinding);

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object.
      return new FragmentDetailBinding2((ConstraintLayout) rootView, headerLayout, firstRow,
          secondRow, titleView, subtitleView, thirdRow, countView, statusView, avatarView,
          contentLayout, binding_headerBinding, listView, divider);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
