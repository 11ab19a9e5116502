package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A class that is used for inflating and binding the stats row to views.
 *
 * @see ViewBinding
 */
public final class StatsRowBinding implements ViewBinding {
    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat rootView;

    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat rowContainer;

    /** The first cell text view. */
    @NonNull
    public final TextView cell1;

    /** The second cell text view. */
    @NonNull
    public final TextView cell2;

    /** The third cell text view. */
    @NonNull
    public final TextView cell3;

    /** The fourth cell text view. */
    @NonNull
    public final TextView cell4;

    /**
     * <p>Constructor for StatsRowBinding.</p>
     *
     * @param rootView The rootView.
     * @param rowContainer The linear layout compat.
     * @param cell1 The first cell text view.
     * @param cell2 The second cell text view.
     * @param cell3 The third cell text view.
     * @param cell4 The fourth cell text view.
     */
    public StatsRowBinding(final @NonNull LinearLayoutCompat rootView, final @NonNull LinearLayoutCompat rowContainer, final @NonNull TextView cell1, final @NonNull TextView cell2, final @NonNull TextView cell3, final @NonNull TextView cell4) {
        // When built by bind, rootView and rowContainer hold the same object.
        this.rootView = rootView;
        this.rowContainer = rowContainer;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link StatsRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static StatsRowBinding bind(final @NonNull View rootView) {
        // id is set before each lookup, so after a failure it names the view that was not found.
        int id;
        missingId: {
            final LinearLayoutCompat rowContainer;
            // The root is cast before its children are checked; a root of any other type throws
            // ClassCastException here.
            rowContainer = (LinearLayoutCompat)rootView;
            id = R.id.cell1;
            final TextView cell1;
            // The cell ids match those in TableRowBinding, but lookups run only under the root
            // inflated from R.layout.stats_row.
            if((cell1 = ViewBindings.findChildViewById(rootView, R.id.cell1)) != null) {
                id = R.id.cell2;
                final TextView cell2;
                if((cell2 = ViewBindings.findChildViewById(rootView, R.id.cell2)) != null) {
                    id = R.id.cell3;
                    final TextView cell3;
                    if((cell3 = ViewBindings.findChildViewById(rootView, R.id.cell3)) != null) {
                        id = R.id.cell4;
                        final TextView cell4;
                        if((cell4 = ViewBindings.findChildViewById(rootView, R.id.cell4)) != null) {
                            // The four cells are all TextView, so only their position in this call
                            // keeps cell1 to cell4 apart.
                            return new StatsRowBinding(rowContainer, rowContainer, cell1, cell2, cell3, cell4);
                        }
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
     * @return a {@link StatsRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static StatsRowBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return StatsRowBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link StatsRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static StatsRowBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.stats_row, parent, false);
        if(attachToParent)
            parent.addView(view);
        return StatsRowBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
