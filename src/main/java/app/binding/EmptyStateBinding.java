package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A class that is used for inflating and binding the empty state to views.
 *
 * @see ViewBinding
 */
public final class EmptyStateBinding implements ViewBinding {
    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat rootView;

    /** The app compat button. */
    @NonNull
    public final AppCompatButton button;

    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat container;

    /** The lottie animation view. */
    @NonNull
    public final LottieAnimationView animation;

    /** The message. */
    @NonNull
    public final TextView message;

    /**
     * <p>Constructor for EmptyStateBinding.</p>
     *
     * @param rootView The rootView.
     * @param button The app compat button.
     * @param container The linear layout compat.
     * @param animation The lottie animation view.
     * @param message The message.
     */
    public EmptyStateBinding(final @NonNull LinearLayoutCompat rootView, final @NonNull AppCompatButton button, final @NonNull LinearLayoutCompat container, final @NonNull LottieAnimationView animation, final @NonNull TextView message) {
        // bind passes the same LinearLayoutCompat as rootView and container.
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.animation = animation;
        this.message = message;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link EmptyStateBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EmptyStateBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            id = R.id.button;
            final AppCompatButton button;
            if((button = ViewBindings.findChildViewById(rootView, R.id.button)) != null) {
                final LinearLayoutCompat container;
                // The cast comes after the button check, so a missing button is reported before a
                // wrong root type. A root that is not a LinearLayoutCompat, with the button
                // present, throws ClassCastException here.
                container = (LinearLayoutCompat)rootView;
                id = R.id.lottie;
                final LottieAnimationView emptyAnimation;
                // The animation field is bound to R.id.lottie, an id AnimatedCardBinding also
                // looks up within its own layout.
                if((emptyAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie)) != null) {
                    id = R.id.message;
                    final TextView message;
                    if((message = ViewBindings.findChildViewById(rootView, R.id.message)) != null) {
                        return new EmptyStateBinding(container, button, container, emptyAnimation, message);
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
     * @return a {@link EmptyStateBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EmptyStateBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent means no parent layout params for the root and no attaching.
        return EmptyStateBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link EmptyStateBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EmptyStateBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent is only dereferenced when attachToParent is true, so it must be non-null in that
        // case.
        final View view = layoutInflater.inflate(R.layout.empty_state, parent, false);
        if(attachToParent)
            parent.addView(view);
        return EmptyStateBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
