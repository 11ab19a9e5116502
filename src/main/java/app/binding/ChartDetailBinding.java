/*
 * Holds typed references to the views of the chart_detail layout so callers avoid repeated id
 * lookups. Both inflate methods build the view tree and pass it to bind, which resolves fifteen
 * child views by id in a fixed order, wraps the included block in its own IncludedBinding, and
 * hands everything to the constructor. The layout root is also stored as contentLayout, so that
 * field and rootView are the same ConstraintLayout. If a lookup finds nothing, binding stops with
 * a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ChartDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; contentLayout holds this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Not looked up by id: bind stores the cast root here, so this is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the view with id included_block, not the raw view itself.
   */
  @NonNull
  public final IncludedBinding includedBlock;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Stores the references without checking them; bind is the path that ensures none of them is
   * null.
   */
  public ChartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull RelativeLayout chartContainer,
      @NonNull MaterialTextView titleText, @NonNull LineChart lineChart,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialTextView summaryText,
      @NonNull RecyclerView recyclerView, @NonNull IncludedBinding includedBlock,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView hintText,
      @NonNull RelativeLayout emptyState, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.chartContainer = chartContainer;
    this.titleText = titleText;
    this.lineChart = lineChart;
    this.loadingIndicator = loadingIndicator;
    this.summaryText = summaryText;
    this.recyclerView = recyclerView;
    this.includedBlock = includedBlock;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.emptyState = emptyState;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the parent supplies no layout params
   * for it.
   */
  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the parent supply layout params for
    // the root, but adding the root is left to the check below.
    View root = inflater.inflate(R.layout.chart_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. A null lookup breaks out of the labeled block
   * while id still holds the id that failed. Example: if header is found but body_layout is not,
   * id stays R.id.body_layout and the exception names that resource.
   */
  @NonNull
  public static ChartDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // The block ends in a return, so leaving it by break can only mean a lookup failed.
    missingId: {
      id = R.id.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root serves as the content layout. This cast throws ClassCastException if the root is
      // not a ConstraintLayout, but it only runs after the three lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.footer_container;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.chart_container;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chart_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.included_block;
      // Kept as a plain View because it is only passed to IncludedBinding.bind, which builds the
      // nested binding.
      View includedBlock = ViewBindings.findChildViewById(rootView, id);
      if (includedBlock == null) {
        break missingId;
      }
      IncludedBinding binding_includedBlock = IncludedBinding.bind(includedBlock);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.empty_state;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast has already succeeded by this point.
      return new ChartDetailBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          actionButton, contentLayout, footerLayout, chartContainer, titleText, lineChart,
          loadingIndicator, summaryText, recyclerView, binding_includedBlock, bottomLayout, hintText,
          emptyState, footerText);
    }
    // Only the first missing id in lookup order is reported; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
