package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * A class that is used for inflating and binding the rating row to views.
 *
 * @see ViewBinding
 */
public final class RatingRowBinding implements ViewBinding {
    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The rating bar. */
    @NonNull
    public final RatingBar ratingBar;

    /** The title. */
    @NonNull
    public final MaterialTextView title;

    /** The vertical separator. */
    @NonNull
    public final View divider;

    /**
     * <p>Constructor for RatingRowBinding.</p>
     *
     * @param rootView The rootView of this view.
     * @param ratingBar The rating bar.
     * @param title The title.
     * @param divider The vertical separator.
     */
    public RatingRowBinding(final @NonNull ConstraintLayout rootView, final @NonNull MaterialTextView title, final @NonNull RatingBar ratingBar, final @NonNull View divider) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.title = title;
        this.divider = divider;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link RatingRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static RatingRowBinding bind(final @NonNull View rootView) {
        // id always holds the view currently being looked up. When a lookup returns null the block
        // is left with id still naming that view, so the exception reports the first missing view
        // in this order.
        int id;
        missingId: {
            id = R.id.title;
            final MaterialTextView title;
            if((title = ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                id = R.id.ratingBar;
                final RatingBar ratingBar;
                if((ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar)) != null) {
                    id = R.id.verticalSeparator;
                    final View verticalSeparator;
                    if((verticalSeparator = ViewBindings.findChildViewById(rootView, R.id.verticalSeparator)) != null) {
                        // The cast needs the layout root to be a ConstraintLayout; any other root
                        // throws ClassCastException here. Arguments follow the constructor order,
                        // with title before ratingBar, not the field order.
                        return new RatingRowBinding((ConstraintLayout)rootView, title, ratingBar, verticalSeparator);
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link RatingRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static RatingRowBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // The parent is passed but attach is false, so the parent still builds layout params for
        // the root without adding it. parent must be non-null when attachToParent is true, because
        // it is then dereferenced.
        final View view = layoutInflater.inflate(R.layout.rating_row, parent, false);
        if(attachToParent)
            parent.addView(view);
        return RatingRowBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
