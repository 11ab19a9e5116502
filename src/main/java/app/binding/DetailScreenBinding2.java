/*
 * Holds typed references to the views of the detail-screen layout, found once so callers need no
 * repeated id lookups. Callers either call inflate, which builds the tree from
 * R.layout.activity_detail_screen and hands its root to bind, or call bind on a tree they already
 * have. bind looks up each required id in a fixed order. It stops at the first id it cannot find
 * and throws with that id's resource name; otherwise it passes every view to the constructor. The
 * root ConstraintLayout is stored twice, as rootView and as scrollContent, and the included
 * subtree is wrapped in its own IncludedBinding.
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

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and assigned only in the constructor, so an instance stays tied to the one
 * view tree it was built from; re-inflating the layout needs a new binding.
 */
public final class DetailScreenBinding2 implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind makes it the same object as
   * scrollContent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View footerDividerBottom;

  @NonNull
  public final View footerDividerTop;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView footerLabel;

  @NonNull
  public final MaterialTextView footerValue;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A nested binding rather than a view; the included layout's views are reached through it, and
   * it is built from the view bind finds under R.id.includedBinding.
   */
  @NonNull
  public final IncludedBinding includedBinding;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final MaterialTextView rowLabel1;

  @NonNull
  public final MaterialTextView rowValue1;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final MaterialTextView rowLabel2;

  @NonNull
  public final MaterialTextView rowValue3;

  @NonNull
  public final MaterialTextView rowValue2;

  @NonNull
  public final ConstraintLayout rowLayout3;

  @NonNull
  public final ConstraintLayout rowLayout4;

  @NonNull
  public final MaterialTextView rowLabel4;

  @NonNull
  public final MaterialTextView rowValue6;

  @NonNull
  public final ConstraintLayout rowLayout5;

  @NonNull
  public final MaterialTextView rowLabel3;

  @NonNull
  public final MaterialTextView rowValue5;

  @NonNull
  public final ConstraintLayout rowLayout6;

  @NonNull
  public final MaterialTextView rowValue4;

  @NonNull
  public final ConstraintLayout rowLayout7;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it refers
   * to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters come in a different order from the fields, and bind passes its arguments by
   * position. Many parameters share the type MaterialTextView or ConstraintLayout, so reordering
   * either list still compiles but silently swaps views, for example rowValue2 and rowValue3.
   */
  public DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout topPanel,
      @NonNull MaterialTextView dateText, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView footerLabel, @NonNull ConstraintLayout headerLayout,
      @NonNull MaterialTextView footerValue, @NonNull MaterialTextView noteText,
      @NonNull View dividerBottom, @NonNull View dividerMiddle, @NonNull View dividerTop,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout rowLayout1,
      @NonNull MaterialTextView rowLabel1, @NonNull MaterialTextView rowValue1,
      @NonNull ConstraintLayout rowLayout2, @NonNull MaterialTextView rowLabel2,
      @NonNull MaterialTextView rowValue3, @NonNull MaterialTextView rowValue2,
      @NonNull ConstraintLayout rowLayout3, @NonNull ConstraintLayout rowLayout4,
      @NonNull MaterialTextView rowLabel4, @NonNull ConstraintLayout rowLayout5,
      @NonNull MaterialTextView rowValue6, @NonNull ConstraintLayout rowLayout6,
      @NonNull MaterialTextView rowLabel3, @NonNull MaterialTextView rowValue5,
      @NonNull MaterialTextView rowValue4, @NonNull ConstraintLayout rowLayout7,
      @NonNull IncludedBinding includedBinding, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView timeText, @NonNull View footerDividerBottom,
      @NonNull View footerDividerTop, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout scrollContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.footerDividerBottom = footerDividerBottom;
    this.footerDividerTop = footerDividerTop;
    this.bottomPanel = bottomPanel;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.headerLayout = headerLayout;
    this.includedBinding = includedBinding;
    this.topPanel = topPanel;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.recyclerView = recyclerView;
    this.rowLayout1 = rowLayout1;
    this.rowLabel1 = rowLabel1;
    this.rowValue1 = rowValue1;
    this.rowLayout2 = rowLayout2;
    this.rowLabel2 = rowLabel2;
    this.rowValue3 = rowValue3;
    this.rowValue2 = rowValue2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLabel4 = rowLabel4;
    this.rowValue6 = rowValue6;
    this.rowLayout5 = rowLayout5;
    this.rowLabel3 = rowLabel3;
    this.rowValue5 = rowValue5;
    this.rowLayout6 = rowLayout6;
    this.rowValue4 = rowValue4;
    this.rowLayout7 = rowLayout7;
    this.scrollContent = scrollContent;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which callers typically pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent and no
   * container-derived layout params.
   */
  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the inflater the parent but false lets the root take layout params suited to that
   * parent, and attaching is then done by addView only when asked. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly. Either way the root goes
   * through bind, so a layout lacking any required id fails here.
   */
  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but assumes it is this layout's root: every listed id must be found in the
   * tree, and the root must be a ConstraintLayout or the cast for scrollContent throws
   * ClassCastException.
   */
  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before searching, so after a failed
    // lookup leaves the block it still names the missing view.
    int id;
    // Labeled block used as a jump target: any break lands just after it at the throw, while
    // success returns from inside, so the throw runs only when a view was missing.
    missingId: {
      id = R.id.bottomPanel;
      // A null result means no view with this id was found; breaking at once stops the search at
      // the first absent view instead of failing later when a field is used.
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      MaterialTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footerValue;
      MaterialTextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = R.id.noteText;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rowLayout1;
      ConstraintLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.rowLabel1;
      MaterialTextView rowLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel1 == null) {
        break missingId;
      }

      id = R.id.rowValue1;
      MaterialTextView rowValue1 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue1 == null) {
        break missingId;
      }

      id = R.id.rowLayout2;
      ConstraintLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.rowLabel2;
      MaterialTextView rowLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel2 == null) {
        break missingId;
      }

      id = R.id.rowValue3;
      MaterialTextView rowValue3 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue3 == null) {
        break missingId;
      }

      id = R.id.rowValue2;
      MaterialTextView rowValue2 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue2 == null) {
        break missingId;
      }

      id = R.id.rowLayout3;
      ConstraintLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = R.id.rowLayout4;
      ConstraintLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout4 == null) {
        break missingId;
      }

      id = R.id.rowLabel4;
      MaterialTextView rowLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel4 == null) {
        break missingId;
      }

      id = R.id.rowLayout5;
      ConstraintLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout5 == null) {
        break missingId;
      }

      id = R.id.rowValue6;
      MaterialTextView rowValue6 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue6 == null) {
        break missingId;
      }

      id = R.id.rowLayout6;
      ConstraintLayout rowLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout6 == null) {
        break missingId;
      }

      id = R.id.rowLabel3;
      MaterialTextView rowLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel3 == null) {
        break missingId;
      }

      id = R.id.rowValue5;
      MaterialTextView rowValue5 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue5 == null) {
        break missingId;
      }

      id = R.id.rowValue4;
      MaterialTextView rowValue4 = ViewBindings.findChildViewById(rootView, id);
      if (rowValue4 == null) {
        break missingId;
      }

      id = R.id.rowLayout7;
      ConstraintLayout rowLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout7 == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The include is first found as a plain View, and only then given to IncludedBinding.bind to
      // build the nested binding from that subtree.
      IncludedBinding binding_includedBinding = IncludedBinding.bind(includedBinding);

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.footerDividerBottom;
      View footerDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerBottom == null) {
        break missingId;
      }

      id = R.id.footerDividerTop;
      View footerDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerTop == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself serves as this layout.
      ConstraintLayout scrollContent = (ConstraintLayout) rootView;

      // The cast above comes after all earlier lookups, so if one of those ids is missing, that id
      // is reported before any ClassCastException from a root of the wrong type.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // scrollContent appears twice, first in the rootView slot and last in the scrollContent
      // slot, which is why both fields hold the same root.
      return new DetailScreenBinding2(scrollContent, bottomPanel, topPanel, dateText,
          actionButton, footerLabel, headerLayout, footerValue, noteText, dividerBottom,
          dividerMiddle, dividerTop, footerLayout, rowLayout1, rowLabel1, rowValue1, rowLayout2,
          rowLabel2, rowValue3, rowValue2, rowLayout3, rowLayout4, rowLabel4, rowLayout5,
          rowValue6, rowLayout6, rowLabel3, rowValue5, rowValue4, rowLayout7,
          binding_includedBinding, subtitleText, timeText, footerDividerBottom, footerDividerTop,
          titleText, scrollContent, recyclerView);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name.
    // Example: if the dateText view is absent, the first two lookups succeed, id keeps
    // R.id.dateText from the third step, and the message ends with a name ending in id/dateText.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned and none is partly built; the missing view surfaces only as this
    // unchecked exception and its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
