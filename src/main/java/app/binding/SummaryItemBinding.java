package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * A class that is used for inflating and binding the summary item to views.
 *
 * @see ViewBinding
 */
public final class SummaryItemBinding implements ViewBinding {
    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** The summary item title. */
    @NonNull
    public final MaterialTextView title;

    /** The first text. */
    @NonNull
    public final AppCompatTextView first;

    /** The second text. */
    @NonNull
    public final AppCompatTextView second;

    /** The summary item value. */
    @NonNull
    public final MaterialTextView value;

    /**
     * <p>Constructor for SummaryItemBinding.</p>
     *
     * @param rootView The rootView.
     * @param title The title.
     * @param first The first text.
     * @param second The second text.
     * @param contentLayout The content layout.
     * @param value The summary item value.
     */
    public SummaryItemBinding(final @NonNull ConstraintLayout rootView, final @NonNull MaterialTextView title, final @NonNull AppCompatTextView first, final @NonNull AppCompatTextView second, final @NonNull ConstraintLayout contentLayout, final @NonNull MaterialTextView value) {
        // When built by bind, rootView and contentLayout receive the same object, so both fields
        // refer to one view.
        this.rootView = rootView;
        this.title = title;
        this.first = first;
        this.second = second;
        this.contentLayout = contentLayout;
        this.value = value;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link SummaryItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SummaryItemBinding bind(final @NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first view found missing.
        int id;
        missingId: {
            id = R.id.summaryTitle;
            final MaterialTextView summaryTitle;
            if((summaryTitle = ViewBindings.findChildViewById(rootView, R.id.summaryTitle)) != null) {
                // first is bound to R.id.summaryYapf and second to R.id.summaryYet. Both are
                // AppCompatTextView, so swapping them in the constructor call would still compile.
                id = R.id.summaryYapf;
                final AppCompatTextView summaryYapf;
                if((summaryYapf = ViewBindings.findChildViewById(rootView, R.id.summaryYapf)) != null) {
                    id = R.id.summaryYet;
                    final AppCompatTextView summaryYet;
                    if((summaryYet = ViewBindings.findChildViewById(rootView, R.id.summaryYet)) != null) {
                        final ConstraintLayout contentLayout;
                        // The content layout is the root itself, cast without a lookup, so it can
                        // never be reported missing. A root of another type fails here with
                        // ClassCastException before summaryValue is checked.
                        contentLayout = (ConstraintLayout)rootView;
                        id = R.id.summaryValue;
                        final MaterialTextView summaryValue;
                        if((summaryValue = ViewBindings.findChildViewById(rootView, R.id.summaryValue)) != null) {
                            return new SummaryItemBinding(contentLayout, summaryTitle, summaryYapf, summaryYet, contentLayout, summaryValue);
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
     * @return a {@link SummaryItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SummaryItemBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout params from a parent, and nothing is
        // attached.
        return SummaryItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link SummaryItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SummaryItemBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent may be null only when attachToParent is false.
        final View view = layoutInflater.inflate(R.layout.summary_item, parent, false);
        if(attachToParent)
            parent.addView(view);
        return SummaryItemBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
