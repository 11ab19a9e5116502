package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.progressview.ProgressView;

/**
 * A class that is used for inflating and binding the profile card to views.
 *
 * @see ViewBinding
 */
public final class ProfileCardBinding implements ViewBinding {
    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The shapeable image view. */
    @NonNull
    public final ShapeableImageView avatar;

    /** The header layout. */
    @NonNull
    public final ConstraintLayout headerLayout;

    /** The detail layout. */
    @NonNull
    public final ConstraintLayout detailLayout;

    /** The simple divider. */
    @NonNull
    public final View divider;

    /** The material text view. */
    @NonNull
    public final MaterialTextView actionText;

    /** The caption text view. */
    @NonNull
    public final MaterialTextView captionText;

    /** The count text view. */
    @NonNull
    public final MaterialTextView countText;

    /** The footer text view. */
    @NonNull
    public final MaterialTextView footerText;

    /** The name text view. */
    @NonNull
    public final MaterialTextView nameText;

    /** The progress view. */
    @NonNull
    public final ProgressView progressBar;

    /** The status text view. */
    @NonNull
    public final MaterialTextView statusText;

    /** The value text view. */
    @NonNull
    public final MaterialTextView valueText;

    /**
     * <p>Constructor for ProfileCardBinding.</p>
     *
     * @param rootView The rootView.
     * @param nameText The name text view.
     * @param valueText The value text.
     * @param statusText The status text view.
     * @param countText The count text view.
     * @param headerLayout The header layout.
     * @param detailLayout The detail layout.
     * @param captionText The caption text view.
     * @param footerText The footer text view.
     * @param progressBar The progress view.
     * @param actionText The material text view.
     * @param divider The simple divider.
     * @param avatar The avatar of the user.
     */
    public ProfileCardBinding(final @NonNull ConstraintLayout rootView, final @NonNull MaterialTextView nameText, final @NonNull MaterialTextView valueText, final @NonNull MaterialTextView statusText, final @NonNull MaterialTextView countText, final @NonNull ConstraintLayout headerLayout, final @NonNull ConstraintLayout detailLayout, final @NonNull MaterialTextView captionText, final @NonNull MaterialTextView footerText, final @NonNull ProgressView progressBar, final @NonNull MaterialTextView actionText, final @NonNull View divider, final @NonNull ShapeableImageView avatar) {
        // Parameter order differs from field declaration order, and bind passes views in parameter
        // order. Eight of them are MaterialTextView, so a swapped pair would compile and bind the
        // wrong text.
        this.rootView = rootView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.detailLayout = detailLayout;
        this.captionText = captionText;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.divider = divider;
        this.avatar = avatar;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link ProfileCardBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ProfileCardBinding bind(final @NonNull View rootView) {
        // The thirteen views are checked in this fixed order. id names the current lookup, so only
        // the first missing view is reported even when later ones are also absent.
        int id;
        missingId: {
            id = R.id.nameText;
            final MaterialTextView nameText;
            if((nameText = ViewBindings.findChildViewById(rootView, R.id.nameText)) != null) {
                id = R.id.valueText;
                final MaterialTextView valueText;
                if((valueText = ViewBindings.findChildViewById(rootView, R.id.valueText)) != null) {
                    id = R.id.statusText;
                    final MaterialTextView statusText;
                    if((statusText = ViewBindings.findChildViewById(rootView, R.id.statusText)) != null) {
                        id = R.id.countText;
                        final MaterialTextView countText;
                        if((countText = ViewBindings.findChildViewById(rootView, R.id.countText)) != null) {
                            id = R.id.headerLayout;
                            final ConstraintLayout headerLayout;
                            if((headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout)) != null) {
                                id = R.id.detailLayout;
                                final ConstraintLayout detailLayout;
                                if((detailLayout = ViewBindings.findChildViewById(rootView, R.id.detailLayout)) != null) {
                                    id = R.id.captionText;
                                    final MaterialTextView captionText;
                                    if((captionText = ViewBindings.findChildViewById(rootView, R.id.captionText)) != null) {
                                        id = R.id.footerText;
                                        final MaterialTextView footerText;
                                        if((footerText = ViewBindings.findChildViewById(rootView, R.id.footerText)) != null) {
                                            id = R.id.progressBar;
                                            final ProgressView progressBar;
                                            if((progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar)) != null) {
                                                id = R.id.actionText;
                                                final MaterialTextView actionText;
                                                if((actionText = ViewBindings.findChildViewById(rootView, R.id.actionText)) != null) {
                                                    // The divider field is looked up under
                                                    // R.id.verticalSeparator, the same id
                                                    // RatingRowBinding uses. Lookups stay beneath this
                                                    // root, so reuse across layouts does not mix views.
                                                    id = R.id.verticalSeparator;
                                                    final View divider;
                                                    if((divider = ViewBindings.findChildViewById(rootView, R.id.verticalSeparator)) != null) {
                                                        id = R.id.avatar;
                                                        final ShapeableImageView avatar;
                                                        if((avatar = ViewBindings.findChildViewById(rootView, R.id.avatar)) != null) {
                                                            // rootView is cast only after every child is found.
                                                            // A missing child is therefore reported before a
                                                            // wrong root type would raise ClassCastException.
                                                            return new ProfileCardBinding((ConstraintLayout)rootView, nameText, valueText, statusText, countText, headerLayout, detailLayout, captionText, footerText, progressBar, actionText, divider, avatar);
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
        // This is reached only when a lookup returned null. The message carries the full resource
        // name of id, in the form package:id/entry.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link ProfileCardBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ProfileCardBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent build layout params;
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.profile_card, parent, false);
        if(attachToParent)
            parent.addView(view);
        return ProfileCardBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
