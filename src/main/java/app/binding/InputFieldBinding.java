package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A class that is used for inflating and binding the input field to views.
 *
 * @see ViewBinding
 */
public final class InputFieldBinding implements ViewBinding {
    /** The constraint layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The form layout. */
    @NonNull
    public final ConstraintLayout formLayout;

    /** The hint text view. */
    @NonNull
    public final TextView hintText;

    /** The input field edit text. */
    @NonNull
    public final EditText inputField;

    /** The error text view. */
    @NonNull
    public final TextView errorText;

    /** The title text view. */
    @NonNull
    public final TextView titleText;

    /**
     * <p>Constructor for InputFieldBinding.</p>
     *
     * @param rootView The rootView.
     * @param titleText The title text view.
     * @param formLayout The form layout.
     * @param hintText The hint text view.
     * @param inputField The input field edit text.
     * @param errorText The error text view.
     */
    public InputFieldBinding(final @NonNull ConstraintLayout rootView, final @NonNull TextView titleText, final @NonNull ConstraintLayout formLayout, final @NonNull TextView hintText, final @NonNull EditText inputField, final @NonNull TextView errorText) {
        // Assignment order differs from parameter order; titleText is the second argument, and
        // formLayout is the same view as rootView when built by bind.
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.hintText = hintText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link InputFieldBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static InputFieldBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            final TextView titleText;
            if((titleText = ViewBindings.findChildViewById(rootView, R.id.titleText)) != null) {
                final ConstraintLayout formLayout;
                // The root is cast only after titleText is found, so a missing title is reported
                // before a wrong root type raises ClassCastException.
                formLayout = (ConstraintLayout)rootView;
                id = R.id.hintText;
                final TextView hintText;
                if((hintText = ViewBindings.findChildViewById(rootView, R.id.hintText)) != null) {
                    id = R.id.inputField;
                    final EditText inputField;
                    if((inputField = ViewBindings.findChildViewById(rootView, R.id.inputField)) != null) {
                        id = R.id.errorText;
                        final TextView errorText;
                        if((errorText = ViewBindings.findChildViewById(rootView, R.id.errorText)) != null) {
                            // hintText, errorText and titleText are all TextView, so only their
                            // position in this call keeps them apart.
                            return new InputFieldBinding(formLayout, titleText, formLayout, hintText, inputField, errorText);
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
     * @return a {@link InputFieldBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static InputFieldBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return InputFieldBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link InputFieldBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static InputFieldBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.input_field, parent, false);
        if(attachToParent)
            parent.addView(view);
        return InputFieldBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
