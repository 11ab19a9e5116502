/*
 * Binds the stats_list_row layout, a RelativeLayout root whose descendants include a title, an
 * icon, left, middle and right panels, a material card and eleven value TextViews. Either inflate
 * overload produces the tree and passes it to bind. bind walks a fixed chain of seventeen ID
 * lookups, records the ID being sought at each step, and either throws naming the first missing
 * one or constructs the binding. The root is stored under both rootView and contentLayout, so
 * those fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class StatsCardBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView ninthValue;

    @NonNull
    public final TextView eighthValue;

    @NonNull
    public final TextView eleventhValue;

    @NonNull
    public final TextView sixthValue;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final MaterialCardView card;

    /**
     * Not a child view: bind fills it with the cast root, the same object as rootView.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView fifthValue;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final TextView tenthValue;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView seventhValue;

    @NonNull
    public final TextView secondValue;

    /**
     * Takes nineteen parameters; bind passes contentLayout as both the first and the eighth
     * argument.
     */
    public StatsCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull LinearLayout leftPanel,
            @NonNull ConstraintLayout middlePanel, @NonNull MaterialCardView card,
            @NonNull LinearLayout rightPanel, @NonNull RelativeLayout contentLayout,
            @NonNull TextView firstValue, @NonNull TextView secondValue, @NonNull TextView thirdValue,
            @NonNull TextView fourthValue, @NonNull TextView fifthValue, @NonNull TextView sixthValue,
            @NonNull TextView seventhValue, @NonNull TextView eighthValue, @NonNull TextView ninthValue,
            @NonNull TextView tenthValue, @NonNull TextView eleventhValue) {
        // Each field is assigned once from its matching parameter. Because the value parameters
        // all share the TextView type, passing them in the wrong order would silently bind the
        // wrong view to a field.
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.leftPanel = leftPanel;
        this.middlePanel = middlePanel;
        this.card = card;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root, the same object as contentLayout.
        return rootView;
    }

    @NonNull
    public static StatsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root receives no parent-derived layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent but attachToRoot false, which gives the root layout
        // parameters from parent. addView then attaches it only when asked, and needs parent to be
        // non-null in that case.
        View root = inflater.inflate(R.layout.stats_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsCardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: it is set before each search, so when a search returns
        // null the nested ifs fall through to the throw with id naming that view. For instance, if
        // everything through fifthValue resolves but nothing has the valueText ID, the message
        // names valueText.
        int id;
        missingId: {
            id = R.id.titleText;
            // findChildViewById is generic, so the declared type here is what the view under
            // titleText must be; a view of another type throws ClassCastException at this
            // assignment.
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText != null) {
                id = R.id.iconView;
                AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
                if (iconView != null) {
                    id = R.id.leftPanel;
                    LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, R.id.leftPanel);
                    if (leftPanel != null) {
                        id = R.id.middlePanel;
                        // middlePanel must be a ConstraintLayout, unlike leftPanel and rightPanel,
                        // which are LinearLayouts.
                        ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, R.id.middlePanel);
                        if (middlePanel != null) {
                            id = R.id.card;
                            // card is found under the card ID and must be a MaterialCardView.
                            MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
                            if (card != null) {
                                id = R.id.contentPanel;
                                // rightPanel is bound to the contentPanel ID, which the other
                                // bindings in this package reuse for differently named fields and,
                                // in SearchListBinding, for a different view type.
                                LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, R.id.contentPanel);
                                if (rightPanel != null) {
                                    // The root cast is reached only after the first six lookups
                                    // succeed, so a root of another type fails here with
                                    // ClassCastException.
                                    RelativeLayout contentLayout = (RelativeLayout) rootView;
                                    id = R.id.firstValue;
                                    // The eleven value lookups run in numeric order, except that
                                    // the sixth is found under valueText instead of an ID matching
                                    // its name.
                                    TextView firstValue = ViewBindings.findChildViewById(rootView, R.id.firstValue);
                                    if (firstValue != null) {
                                        id = R.id.secondValue;
                                        TextView secondValue = ViewBindings.findChildViewById(rootView, R.id.secondValue);
                                        if (secondValue != null) {
                                            id = R.id.thirdValue;
                                            TextView thirdValue = ViewBindings.findChildViewById(rootView, R.id.thirdValue);
                                            if (thirdValue != null) {
                                                id = R.id.fourthValue;
                                                TextView fourthValue = ViewBindings.findChildViewById(rootView, R.id.fourthValue);
                                                if (fourthValue != null) {
                                                    id = R.id.fifthValue;
                                                    TextView fifthValue = ViewBindings.findChildViewById(rootView, R.id.fifthValue);
                                                    if (fifthValue != null) {
                                                        id = R.id.valueText;
                                                        // sixthValue maps to valueText; within their own
                                                        // layouts, the same ID fills valueText in
                                                        // ConstraintButtonBinding, subtitleText in
                                                        // MapCardBinding and emptyText in SearchListBinding.
                                                        TextView sixthValue = ViewBindings.findChildViewById(rootView, R.id.valueText);
                                                        if (sixthValue != null) {
                                                            id = R.id.seventhValue;
                                                            TextView seventhValue = ViewBindings.findChildViewById(rootView, R.id.seventhValue);
                                                            if (seventhValue != null) {
                                                                id = R.id.eighthValue;
                                                                TextView eighthValue = ViewBindings.findChildViewById(rootView, R.id.eighthValue);
                                                                if (eighthValue != null) {
                                                                    id = R.id.ninthValue;
                                                                    TextView ninthValue = ViewBindings.findChildViewById(rootView, R.id.ninthValue);
                                                                    if (ninthValue != null) {
                                                                        id = R.id.tenthValue;
                                                                        TextView tenthValue = ViewBindings.findChildViewById(rootView, R.id.tenthValue);
                                                                        if (tenthValue != null) {
                                                                            id = R.id.eleventhValue;
                                                                            TextView eleventhValue = ViewBindings.findChildViewById(rootView, R.id.eleventhValue);
                                                                            if (eleventhValue != null) {
                                                                                // All seventeen lookups succeeded here, and the cast
                                                                                // root fills both rootView and contentLayout.
                                                                                return new StatsCardBinding(contentLayout,
                                                                                        titleText, iconView, leftPanel,
                                                                                        middlePanel, card, rightPanel,
                                                                                        contentLayout, firstValue,
                                                                                        secondValue, thirdValue,
                                                                                        fourthValue, fifthValue,
                                                                                        sixthValue, seventhValue,
                                                                                        eighthValue, ninthValue,
                                                                                        tenthValue, eleventhValue);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
