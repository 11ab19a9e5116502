package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A class that is used for inflating and binding the animated card to views.
 *
 * @see ViewBinding
 */
public final class AnimatedCardBinding implements ViewBinding {
    /** The material card view. */
    @NonNull
    public final MaterialCardView rootView;

    /** The material card view. */
    @NonNull
    public final MaterialCardView cardView;

    /** The image view. */
    @NonNull
    public final ImageView image;

    /** The animation view. */
    @NonNull
    public final LottieAnimationView animation;

    /**
     * <p>Constructor for AnimatedCardBinding.</p>
     *
     * @param rootView The rootView.
     * @param cardView The material card view.
     * @param image The image view.
     * @param animation The animation view.
     */
    public AnimatedCardBinding(final @NonNull MaterialCardView rootView, final @NonNull MaterialCardView cardView, final @NonNull ImageView image, final @NonNull LottieAnimationView animation) {
        // bind passes the same MaterialCardView as rootView and cardView.
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.animation = animation;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link AnimatedCardBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static AnimatedCardBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            final MaterialCardView cardView;
            // The cast runs before any lookup, so a root that is not a MaterialCardView throws
            // ClassCastException even with both children present.
            cardView = (MaterialCardView)rootView;
            id = R.id.image;
            final ImageView image;
            if((image = ViewBindings.findChildViewById(rootView, R.id.image)) != null) {
                id = R.id.lottie;
                final LottieAnimationView lottie;
                // R.id.lottie is also used by EmptyStateBinding and R.id.image by
                // SelectableItemBinding. Each lookup searches only beneath this root.
                if((lottie = ViewBindings.findChildViewById(rootView, R.id.lottie)) != null) {
                    return new AnimatedCardBinding(cardView, cardView, image, lottie);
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
     * @return a {@link AnimatedCardBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static AnimatedCardBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return AnimatedCardBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link AnimatedCardBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static AnimatedCardBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.animated_card, parent, false);
        if(attachToParent)
            parent.addView(view);
        return AnimatedCardBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
