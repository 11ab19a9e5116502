/*
 * Holds references to a detail card's RelativeLayout root and its sixteen child views: images, two
 * buttons, two card sections, texts, a content layout, a bottom bar and an action row. inflate
 * builds the layout and passes the tree to bind. bind looks up each child by id, one after
 * another, and constructs the binding only when all sixteen are present. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id, so bind never returns a binding with
 * a null field.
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

/**
 * Binding for a detail card with images, texts, two buttons and an action row.
 */
public final class DetailCardBinding implements ViewBinding {
    /**
     * Kept as the concrete RelativeLayout so getRoot can return that type instead of a plain View.
     */
    @NonNull public final RelativeLayout root;

    /**
     * Each field from here down is filled by bind from the child with the matching id. The
     * constructor checks none of them, so only bind enforces that they are present.
     */
    @NonNull public final AppCompatImageView arrowImage;
    @NonNull public final MaterialButton primaryButton;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final ConstraintLayout topCard;
    @NonNull public final ConstraintLayout bottomCard;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView icon;
    @NonNull public final AppCompatImageView startImage;
    @NonNull public final AppCompatImageView closeImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RelativeLayout bottomBar;
    @NonNull public final LinearLayout actionRow;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView footerText;

    /**
     * Only stores the references. Several parameters share a type: five TextViews, three
     * AppCompatImageViews, and pairs of buttons, ConstraintLayouts and LinearLayouts. Swapping two
     * of the same type still compiles but binds the wrong views, so the order must match the call
     * in bind.
     */
    public DetailCardBinding(
        @NonNull RelativeLayout root,
        @NonNull AppCompatImageView arrowImage,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull ConstraintLayout topCard,
        @NonNull ConstraintLayout bottomCard,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView icon,
        @NonNull AppCompatImageView startImage,
        @NonNull AppCompatImageView closeImage,
        @NonNull LinearLayout contentLayout,
        @NonNull RelativeLayout bottomBar,
        @NonNull LinearLayout actionRow,
        @NonNull TextView labelText,
        @NonNull TextView valueText,
        @NonNull TextView footerText
    ) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.startImage = startImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.actionRow = actionRow;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers with no parent: the root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout whose children bind expects. Every id looked up in bind must exist in it, or
        // bind throws.
        int layoutId =
            app.R.layout.tooltip_detail_card;
        // With a non-null parent the inflater derives layout params from it but does not attach.
        // The addView below does that, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failure it still holds the id of the view that was
        // not found.
        int id;
        // Each lookup is nested inside the previous one's success, so the first missing view ends
        // the search. For example, if titleText is absent, the five lookups from arrowImage to
        // bottomCard have run, none after titleText run, and the error names titleText.
        missingId: {
            id = app.R.id.arrowImage;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage != null) {
                id = app.R.id.primaryButton;
                MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = app.R.id.secondaryButton;
                    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = app.R.id.topCard;
                        ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
                        if (topCard != null) {
                            id = app.R.id.bottomCard;
                            ConstraintLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
                            if (bottomCard != null) {
                                id = app.R.id.titleText;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = app.R.id.subtitleText;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = app.R.id.icon;
                                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                        if (icon != null) {
                                            id = app.R.id.startImage;
                                            AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
                                            if (startImage != null) {
                                                id = app.R.id.closeImage;
                                                AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                                                if (closeImage != null) {
                                                    id = app.R.id.contentLayout;
                                                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (contentLayout != null) {
                                                        id = app.R.id.bottomBar;
                                                        RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomBar != null) {
                                                            id = app.R.id.actionRow;
                                                            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                                                            if (actionRow != null) {
                                                                id = app.R.id.labelText;
                                                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelText != null) {
                                                                    id = app.R.id.valueText;
                                                                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueText != null) {
                                                                        id = app.R.id.footerText;
                                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerText != null) {
                                                                            // The root is cast only after all sixteen children
                                                                            // were found. A root that is not a RelativeLayout
                                                                            // then fails with a ClassCastException instead of
                                                                            // the missing-view message.
                                                                            return new DetailCardBinding(
                                                                                (RelativeLayout) rootView,
                                                                                arrowImage,
                                                                                primaryButton,
                                                                                secondaryButton,
                                                                                topCard,
                                                                                bottomCard,
                                                                                titleText,
                                                                                subtitleText,
                                                                                icon,
                                                                                startImage,
                                                                                closeImage,
                                                                                contentLayout,
                                                                                bottomBar,
                                                                                actionRow,
                                                                                labelText,
                                                                                valueText,
                                                                                footerText
                                                                            );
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
            // Reached only when some lookup returned null, since success leaves through the return
            // above.
            break missingId;
        }
        // Builds the message from the full resource name of the id that failed, so the crash log
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
