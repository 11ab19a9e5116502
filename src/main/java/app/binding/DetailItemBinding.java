package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A class that is used for inflating and binding the detail item to views.
 *
 * @see ViewBinding
 */
public final class DetailItemBinding implements ViewBinding {
    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout bodyLayout;

    /** The header layout. */
    @NonNull
    public final ConstraintLayout headerLayout;

    /** The badge text view. */
    @NonNull
    public final TextView badge;

    /** The app compat image view. */
    @NonNull
    public final AppCompatImageView icon;

    /** The label text view. */
    @NonNull
    public final TextView label;

    /** The caption text view. */
    @NonNull
    public final TextView caption;

    /** The primary text view. */
    @NonNull
    public final AppCompatTextView primaryText;

    /** The secondary text view. */
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * <p>Constructor for DetailItemBinding.</p>
     *
     * @param rootView The rootView.
     * @param bodyLayout The body layout.
     * @param headerLayout The header layout.
     * @param icon The app compat image view.
     * @param label The label text view.
     * @param caption The caption text view.
     * @param primaryText The primary text view.
     * @param secondaryText The secondary text view.
     * @param badge The badge text view.
     */
    public DetailItemBinding(final @NonNull ConstraintLayout rootView, final @NonNull ConstraintLayout bodyLayout, final @NonNull ConstraintLayout headerLayout, final @NonNull AppCompatImageView icon, final @NonNull TextView label, final @NonNull TextView caption, final @NonNull AppCompatTextView primaryText, final @NonNull AppCompatTextView secondaryText, final @NonNull TextView badge) {
        // bind passes the same view as rootView and bodyLayout.
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.label = label;
        this.caption = caption;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.badge = badge;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link DetailItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DetailItemBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            final ConstraintLayout bodyLayout;
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            bodyLayout = (ConstraintLayout)rootView;
            id = R.id.detailHeaderLayout;
            final ConstraintLayout headerLayout;
            if((headerLayout = ViewBindings.findChildViewById(rootView, R.id.detailHeaderLayout)) != null) {
                id = R.id.icon;
                final AppCompatImageView icon;
                if((icon = ViewBindings.findChildViewById(rootView, R.id.icon)) != null) {
                    id = R.id.cell1;
                    final TextView label;
                    // The cells map by position: cell1 to label, cell2 to caption, cell3 to
                    // primaryText, cell4 to secondaryText, and R.id.textView to badge. The local
                    // named secondaryText holds cell2 and ends up in caption.
                    if((label = ViewBindings.findChildViewById(rootView, R.id.cell1)) != null) {
                        id = R.id.cell2;
                        final TextView secondaryText;
                        if((secondaryText = ViewBindings.findChildViewById(rootView, R.id.cell2)) != null) {
                            id = R.id.cell3;
                            final AppCompatTextView text;
                            if((text = ViewBindings.findChildViewById(rootView, R.id.cell3)) != null) {
                                id = R.id.cell4;
                                final AppCompatTextView text2;
                                if((text2 = ViewBindings.findChildViewById(rootView, R.id.cell4)) != null) {
                                    id = R.id.textView;
                                    final TextView textView;
                                    if((textView = ViewBindings.findChildViewById(rootView, R.id.textView)) != null) {
                                        // label, caption and badge are TextView, and primaryText
                                        // and secondaryText are AppCompatTextView. Reordering
                                        // arguments of the same type compiles without error and
                                        // binds the wrong views.
                                        return new DetailItemBinding(bodyLayout, bodyLayout, headerLayout, icon, label, secondaryText, text, text2, textView);
                                    }
                                }
                            }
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
     * @return a {@link DetailItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DetailItemBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return DetailItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link DetailItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DetailItemBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since it is then used to add the
        // view.
        final View view = layoutInflater.inflate(R.layout.detail_item, parent, false);
        if(attachToParent)
            parent.addView(view);
        return DetailItemBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
