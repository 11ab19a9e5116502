/*
 * Gives typed access to the views of the res_details layout. Either inflate overload inflates that
 * layout and hands the root to bind. bind looks up a fixed list of child ids and throws on the
 * first one it cannot find. Otherwise it passes every view found, plus an IncludedBinding built
 * from the include2 child, to the constructor. All fields are final and set once, so an instance
 * describes only the view tree it was bound to and must be rebuilt if that tree is inflated again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

public final class DetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View closeDivider;

  @NonNull
  public final MaterialTextView closeText;

  @NonNull
  public final LinearLayout footerEnd;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final LinearLayout footerStart;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelSeven;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * This is the same RelativeLayout object as rootView, because bind casts the root for both
   * fields. Anything done through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final MaterialTextView valueFive;

  @NonNull
  public final MaterialTextView valueFour;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueSix;

  @NonNull
  public final MaterialTextView valueThree;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * The include2 child is held as a nested binding rather than a raw View, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final IncludedBinding include2;

  /**
   * Parameter order differs from field order, and many parameters share the MaterialTextView type.
   * Swapping two of them still compiles but puts the wrong views into the fields, so a new view
   * must take the same position here and in the call at the end of bind.
   */
  public DetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerEnd, @NonNull MaterialTextView closeText,
      @NonNull MaterialTextView footerText, @NonNull LinearLayout footerStart,
      @NonNull MaterialTextView labelFive, @NonNull View closeDivider,
      @NonNull MaterialTextView labelFour, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelSeven, @NonNull MaterialTextView labelSix,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView valueFive, @NonNull MaterialTextView valueFour,
      @NonNull MaterialTextView valueOne, @NonNull MaterialTextView valueSix,
      @NonNull ScrollView scrollContainer, @NonNull MaterialTextView valueThree,
      @NonNull IncludedBinding include2, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout rootView2,
      @NonNull MaterialTextView valueTwo, @NonNull View divider) {
    this.rootView = rootView;
    this.closeDivider = closeDivider;
    this.closeText = closeText;
    this.footerEnd = footerEnd;
    this.divider = divider;
    this.footerText = footerText;
    this.footerStart = footerStart;
    this.headerLayout = headerLayout;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.rowTwo = rowTwo;
    this.scrollContainer = scrollContainer;
    this.rootView2 = rootView2;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueSix = valueSix;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
    this.bodyLayout = bodyLayout;
    this.include2 = include2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes do not become layout
    // params and the root stays detached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and only uses parent to
    // build matching layout params. parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.res_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null, so after
    // the block id holds the failing id. Reaching the return means every check passed. Checks run
    // in the written order: if closeText and labelOne were both absent, the message would name
    // closeText.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches only the descendants of rootView and yields null when none has
      // the id. Its generic result is cast to the variable's type, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footerEnd;
      LinearLayout footerEnd = ViewBindings.findChildViewById(rootView, id);
      if (footerEnd == null) {
        break missingId;
      }

      id = R.id.closeText;
      MaterialTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerStart;
      LinearLayout footerStart = ViewBindings.findChildViewById(rootView, id);
      if (footerStart == null) {
        break missingId;
      }

      id = R.id.labelFive;
      MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.closeDivider;
      View closeDivider = ViewBindings.findChildViewById(rootView, id);
      if (closeDivider == null) {
        break missingId;
      }

      id = R.id.labelFour;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelSix;
      MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.valueFive;
      MaterialTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.valueFour;
      MaterialTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.valueOne;
      MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueSix;
      MaterialTextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.valueThree;
      MaterialTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested binding is created here, before rowTwo, bodyLayout, valueTwo and divider are
      // looked up. Any failure while binding the included view therefore surfaces ahead of those
      // checks.
      IncludedBinding binding_include2 = IncludedBinding.bind(include2);

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // rootView2 needs no lookup because it is the root itself cast to RelativeLayout. A root of
      // another class throws ClassCastException here, after the earlier checks have passed.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.valueTwo;
      MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and rootView2, and include2 goes in as its
      // binding rather than as the View.
      return new DetailsBinding((RelativeLayout) rootView, headerLayout, footerEnd, closeText,
          footerText, footerStart, labelFive, closeDivider, labelFour, labelOne, labelSeven,
          labelSix, labelThree, labelTwo, valueFive, valueFour, valueOne, valueSix,
          scrollContainer, valueThree, binding_include2, rowTwo, bodyLayout, rootView2, valueTwo,
          divider);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing divider is reported with a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
