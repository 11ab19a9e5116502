/*
 * Collects typed references to the views of the settings_list layout: a header, a search field,
 * panels, icons, a progress bar, a list, a switch, labels, and an included toolbar bound through
 * CardItemBinding. Both inflate methods end in bind, which resolves each view by id in a fixed
 * order. bind stores the cast root as contentLayout, so that field and rootView refer to the same
 * ConstraintLayout. Any view that cannot be found stops binding with a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; contentLayout is this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RelativeLayout panelA;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RelativeLayout panelB;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  /**
   * Found by the id card_layout, so unlike contentLayout it is a child view.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Same instance as rootView: bind assigns the cast root here instead of doing an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A CardItemBinding wrapping the included view with id toolbar, not the raw view.
   */
  @NonNull
  public final CardItemBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Found by the id settings_action_bar.
   */
  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  /**
   * Assigns the references without checks; bind is the path that ensures every one is present.
   */
  public SettingsListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView closeIcon, @NonNull RelativeLayout panelA,
      @NonNull EditText searchField, @NonNull RelativeLayout panelB,
      @NonNull AppCompatImageView iconA, @NonNull AppCompatImageView iconB,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CardItemBinding toolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat toggleSwitch,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayoutCompat actionBar,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC) {
    this.rootView = rootView;
    this.header = header;
    this.closeIcon = closeIcon;
    this.panelA = panelA;
    this.searchField = searchField;
    this.panelB = panelB;
    this.iconA = iconA;
    this.iconB = iconB;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toggleSwitch = toggleSwitch;
    this.footerLayout = footerLayout;
    this.actionBar = actionBar;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and has no layout params from a
   * container.
   */
  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.settings_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in order. A null result breaks out of the labeled block while id still
   * holds the failing id, which becomes the error message. Example: if header is found but
   * close_icon is not, id is R.id.close_icon and later views are never looked up.
   */
  @NonNull
  public static SettingsListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // The block ends in a return, so falling out of it always means a lookup failed.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.panel_a;
      RelativeLayout panelA = ViewBindings.findChildViewById(rootView, id);
      if (panelA == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.panel_b;
      RelativeLayout panelB = ViewBindings.findChildViewById(rootView, id);
      if (panelB == null) {
        break missingId;
      }

      id = R.id.icon_a;
      AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.icon_b;
      AppCompatImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The root serves as contentLayout. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it runs only after the eight lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Kept as a plain View because it is only passed to CardItemBinding.bind, which builds the
      // nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CardItemBinding binding_toolbar = CardItemBinding.bind(toolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.settings_action_bar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.label_a;
      TextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c;
      TextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast has already succeeded.
      return new SettingsListBinding((ConstraintLayout) rootView, header, closeIcon, panelA,
          searchField, panelB, iconA, iconB, cardLayout, contentLayout, binding_toolbar, progressBar,
          recyclerView, toggleSwitch, footerLayout, actionBar, labelA, labelB, labelC);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
