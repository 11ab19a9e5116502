/*
 * Holds typed references to the footer, the two buttons and the two text labels of an inflated
 * action-buttons layout, so callers never look them up themselves. inflate builds the view tree
 * and hands it to bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root is stored twice, as root and
 * as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout with primary and secondary buttons and their text labels.
 */
public final class ActionButtonsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes this same object as container too.
     */
    public final ConstraintLayout root;

    public final LinearLayout footer;
    // Same view as root.
    public final ConstraintLayout container;
    public final MaterialButton primaryButton;
    public final MaterialTextView primaryText;
    public final MaterialButton secondaryButton;
    public final MaterialTextView secondaryText;

    public ActionButtonsBinding(
    @NonNull ConstraintLayout root, @NonNull LinearLayout footer, @NonNull ConstraintLayout container, @NonNull MaterialButton primaryButton, @NonNull MaterialTextView primaryText, @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView secondaryText) {
        this.root = root;
        this.footer = footer;
        this.container = container;
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params from the
        // parent without adding the view, which is done below. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_action_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        LinearLayout footer;
        ConstraintLayout container;
        MaterialButton primaryButton;
        MaterialTextView primaryText;
        MaterialButton secondaryButton;
        MaterialTextView secondaryText;

        int id;
        // Every failed lookup falls out of this block to the single throw below. id is set before
        // each lookup, so it always holds the last id tried. For example, a missing
        // primaryActionText leaves id at that value, and the message names it.
        missingId: {
            id = R.id.footer;
            footer = ViewBindings.findChildViewById(rootView, id);
            if (footer != null) {
                // The root must be a ConstraintLayout. Another type fails here with a
                // ClassCastException instead of the missing-view error, and only once the footer
                // has been found.
                container = (ConstraintLayout) rootView;
                id = R.id.primaryActionButton;
                primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = R.id.primaryActionText;
                    primaryText = ViewBindings.findChildViewById(rootView, id);
                    if (primaryText != null) {
                        id = R.id.secondaryActionButton;
                        secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = R.id.secondaryActionText;
                            secondaryText = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                return new ActionButtonsBinding((ConstraintLayout) rootView,
                                        footer, container, primaryButton, primaryText, secondaryButton, secondaryText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
