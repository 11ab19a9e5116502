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
 * A class that is used for inflating and binding the table row to views.
 *
 * @see ViewBinding
 */
public final class TableRowBinding implements ViewBinding {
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
     * <p>Constructor for TableRowBinding.</p>
     *
     * @param rootView The rootView.
     * @param rowContainer The linear layout compat.
     * @param cell1 The first cell text view.
     * @param cell2 The second cell text view.
     * @param cell3 The third cell text view.
     * @param cell4 The fourth cell text view.
     */
    public TableRowBinding(final @NonNull LinearLayoutCompat rootView, final @NonNull LinearLayoutCompat rowContainer, final @NonNull TextView cell1, final @NonNull TextView cell2, final @NonNull TextView cell3, final @NonNull TextView cell4) {
        // bind passes the root as both rootView and rowContainer.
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
     * @return a {@link TableRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static TableRowBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            final LinearLayoutCompat rowContainer;
            // The cast happens before any lookup, so a root that is not a LinearLayoutCompat
            // throws ClassCastException whatever its children.
            rowContainer = (LinearLayoutCompat)rootView;
            id = R.id.cell1;
            final TextView cell1;
            // Cells are required in order cell1 to cell4. If cell2 and cell4 are both missing,
            // only cell2 is named in the exception.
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
                            // All four cells share one type, so their position in this call alone
                            // decides which view each field holds.
                            return new TableRowBinding(rowContainer, rowContainer, cell1, cell2, cell3, cell4);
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
     * @return a {@link TableRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static TableRowBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return TableRowBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link TableRowBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static TableRowBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.table_row, parent, false);
        if(attachToParent)
            parent.addView(view);
        return TableRowBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
