/*
 * Gives typed access to the views of the speed_test layout: a RelativeLayout root holding a
 * SuperGaugeView, a RecyclerView, cards, images, labels and a retry button. inflate builds the
 * root and passes it to bind. bind looks up each required child by id in a fixed order and throws
 * a NullPointerException naming the first one absent; otherwise it passes every view to the
 * constructor. The root is exposed twice, as rootView and gaugeRoot, and scrollContainer comes
 * from the speedScrollContainer id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.SuperGaugeView;

public final class SpeedTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final AppCompatTextView downloadValue;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MaterialCardView statsCard;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView uploadLabel;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final TextView pingLabel;

  @NonNull
  public final AppCompatTextView pingValue;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final SuperGaugeView gaugeView;

  @NonNull
  public final ConstraintLayout gaugeLayout;

  @NonNull
  public final RelativeLayout gaugeFrame;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Not a child view: this is the same RelativeLayout object as rootView, obtained by casting the
   * root in bind.
   */
  @NonNull
  public final RelativeLayout gaugeRoot;

  /**
   * Backed by R.id.speedScrollContainer, so if this view is missing it is reported under that
   * name, not scrollContainer.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RelativeLayout topCard;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The argument order (headerLayout, iconImage, chartLayout, ...) differs from field order. Many
   * arguments share the TextView, AppCompatTextView, RelativeLayout, LinearLayout or
   * ConstraintLayout types, so a reordered call still compiles but puts views into the wrong
   * fields. A new view must take the same position here and in the call at the end of bind.
   */
  public SpeedTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout listLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ShapeableImageView badgeImage, @NonNull RelativeLayout bottomBar,
      @NonNull MaterialCardView statsCard, @NonNull ConstraintLayout footerLayout,
      @NonNull RelativeLayout gaugeFrame, @NonNull ScrollView scrollContainer,
      @NonNull RelativeLayout gaugeRoot, @NonNull SuperGaugeView gaugeView,
      @NonNull RecyclerView resultList, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout gaugeLayout, @NonNull TextView downloadLabel,
      @NonNull AppCompatTextView downloadValue, @NonNull TextView pingLabel,
      @NonNull AppCompatTextView pingValue, @NonNull RelativeLayout topCard,
      @NonNull TextView uploadLabel, @NonNull Button retryButton,
      @NonNull TextView statusLabel, @NonNull AppCompatTextView statusValue,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.downloadLabel = downloadLabel;
    this.downloadValue = downloadValue;
    this.dividerView = dividerView;
    this.resultList = resultList;
    this.bottomBar = bottomBar;
    this.statsCard = statsCard;
    this.retryButton = retryButton;
    this.uploadLabel = uploadLabel;
    this.badgeImage = badgeImage;
    this.pingLabel = pingLabel;
    this.pingValue = pingValue;
    this.chartLayout = chartLayout;
    this.gaugeView = gaugeView;
    this.gaugeLayout = gaugeLayout;
    this.gaugeFrame = gaugeFrame;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.gaugeRoot = gaugeRoot;
    this.scrollContainer = scrollContainer;
    this.topCard = topCard;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root, the same object held in gaugeRoot.
    return rootView;
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become layout params; the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and parent
    // only shapes its layout params. addView runs before bind, so if bind throws the root stays
    // added to parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTestBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each check assigns id first, so a break leaves id on the failing lookup. For example, if
    // gaugeView and retryButton are both absent, gaugeView is checked first and is the one named.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.statsCard;
      MaterialCardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.gaugeFrame;
      RelativeLayout gaugeFrame = ViewBindings.findChildViewById(rootView, id);
      if (gaugeFrame == null) {
        break missingId;
      }

      // This lookup uses the speedScrollContainer id. Searching the layout for an id named after
      // the field, scrollContainer, will not find this view.
      id = R.id.speedScrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches
      // descendants. A root that is not a RelativeLayout throws ClassCastException here, after the
      // earlier checks have passed.
      RelativeLayout gaugeRoot = (RelativeLayout) rootView;

      id = R.id.gaugeView;
      // The SuperGaugeView type comes from the variable, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      SuperGaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.gaugeLayout;
      ConstraintLayout gaugeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gaugeLayout == null) {
        break missingId;
      }

      id = R.id.downloadLabel;
      TextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.downloadValue;
      AppCompatTextView downloadValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadValue == null) {
        break missingId;
      }

      id = R.id.pingLabel;
      TextView pingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pingLabel == null) {
        break missingId;
      }

      id = R.id.pingValue;
      AppCompatTextView pingValue = ViewBindings.findChildViewById(rootView, id);
      if (pingValue == null) {
        break missingId;
      }

      id = R.id.topCard;
      RelativeLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.uploadLabel;
      TextView uploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadLabel == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // The view under retryButton must be an android.widget.Button or a subclass, or the
      // assignment's cast fails before the null check.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValue;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and gaugeRoot, in constructor parameter order.
      return new SpeedTestBinding((RelativeLayout) rootView, headerLayout, iconImage, chartLayout,
          listLayout, avatarImage, badgeImage, bottomBar, statsCard, footerLayout, gaugeFrame,
          scrollContainer, gaugeRoot, gaugeView, resultList, infoLayout, gaugeLayout,
          downloadLabel, downloadValue, pingLabel, pingValue, topCard, uploadLabel, retryButton,
          statusLabel, statusValue, dividerView);
    }
    // getResourceName maps the failing id to package:type/entry form. For example, a missing
    // dividerView gives a name ending in id/dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
