/*
 * Wraps an inflated stats_button layout and exposes its twelve view fields as final references, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by ID and throws, naming the first one absent;
 * otherwise it calls the constructor. The root view is cast to ConstraintLayout and stored twice,
 * as root and as headerLayout, so both fields point at one object. After construction the binding
 * holds no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * Arguments are taken in a different order from the field declarations, and bind passes the
     * same root object for both root and headerLayout.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
            @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout bottomBar, @NonNull ImageView badgeImage, @NonNull AppCompatImageView closeIcon,
            @NonNull ConstraintLayout headerLayout, @NonNull RelativeLayout headerContainer,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.root = root;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.badgeImage = badgeImage;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent while leaving attachment to the explicit addView below. When attachToParent is
        // true, parent must be non-null or that call throws NullPointerException.
        View root = inflater.inflate(R.layout.stats_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintButtonBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID about to be searched. When a lookup returns null
        // and control falls out of the nested checks, id still names that missing view for the
        // exception message. For example, if iconView and actionButton are found but contentLayout
        // is not, id holds R.id.contentLayout when the throw runs.
        int id;
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
            if (iconView != null) {
                id = R.id.actionButton;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
                if (actionButton != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                    if (contentLayout != null) {
                        id = R.id.contentPanel;
                        // The bottomBar field is filled from the view with ID contentPanel, not
                        // from an ID matching its name.
                        LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.contentPanel);
                        if (bottomBar != null) {
                            id = R.id.badgeImage;
                            ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badgeImage);
                            if (badgeImage != null) {
                                id = R.id.closeIcon;
                                AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
                                if (closeIcon != null) {
                                    // The cast happens only after the six lookups above succeed,
                                    // so a root that is not a ConstraintLayout throws
                                    // ClassCastException here rather than the missing-view
                                    // exception.
                                    ConstraintLayout headerLayout = (ConstraintLayout) rootView;
                                    id = R.id.headerContainer;
                                    RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.headerContainer);
                                    if (headerContainer != null) {
                                        id = R.id.headerTitle;
                                        // titleText is read from the headerTitle ID.
                                        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
                                        if (titleText != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                                            if (subtitleText != null) {
                                                id = R.id.valueText;
                                                TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
                                                if (valueText != null) {
                                                    return new ConstraintButtonBinding(headerLayout, iconView, actionButton,
                                                            contentLayout, bottomBar, badgeImage, closeIcon,
                                                            headerLayout, headerContainer, titleText, subtitleText,
                                                            valueText);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
