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

import com.airbnb.lottie.LottieAnimationView;

/**
 * A class that is used for inflating and binding the loading banner to views.
 *
 * @see ViewBinding
 */
public final class LoadingBannerBinding implements ViewBinding {
    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat rootView;

    /** The linear layout compat. */
    @NonNull
    public final LinearLayoutCompat container;

    /** The lottie animation view. */
    @NonNull
    public final LottieAnimationView animation;

    /** The footer. */
    @NonNull
    public final LinearLayoutCompat footer;

    /** The caption text view. */
    @NonNull
    public final TextView captionText;

    /** The subtitle text view. */
    @NonNull
    public final TextView subtitleText;

    /** The title text view. */
    @NonNull
    public final TextView titleText;

    /**
     * <p>Constructor for LoadingBannerBinding.</p>
     *
     * @param rootView The rootView.
     * @param container The linear layout compat.
     * @param animation The lottie animation view.
     * @param titleText The title text view.
     * @param subtitleText The subtitle text view.
     * @param captionText The caption text view.
     * @param footer The footer.
     */
    public LoadingBannerBinding(final @NonNull LinearLayoutCompat rootView, final @NonNull LinearLayoutCompat container, final @NonNull LottieAnimationView animation, final @NonNull TextView titleText, final @NonNull TextView subtitleText, final @NonNull TextView captionText, final @NonNull LinearLayoutCompat footer) {
        // bind passes the same LinearLayoutCompat as rootView and container.
        this.rootView = rootView;
        this.container = container;
        this.animation = animation;
        this.footer = footer;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link LoadingBannerBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static LoadingBannerBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            final LinearLayoutCompat container;
            // The cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
            // ClassCastException regardless of its children.
            container = (LinearLayoutCompat)rootView;
            id = R.id.adAnimation;
            final LottieAnimationView adAnimation;
            if((adAnimation = ViewBindings.findChildViewById(rootView, R.id.adAnimation)) != null) {
                id = R.id.bannerTitle;
                final TextView title;
                if((title = ViewBindings.findChildViewById(rootView, R.id.bannerTitle)) != null) {
                    id = R.id.subTitle;
                    final TextView subTitle;
                    if((subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle)) != null) {
                        id = R.id.text;
                        final TextView text;
                        // Field names differ from ids. animation is R.id.adAnimation, titleText is
                        // R.id.bannerTitle, subtitleText is R.id.subTitle, captionText is
                        // R.id.text and footer is R.id.textLayout.
                        if((text = ViewBindings.findChildViewById(rootView, R.id.text)) != null) {
                            id = R.id.textLayout;
                            final LinearLayoutCompat textLayout;
                            if((textLayout = ViewBindings.findChildViewById(rootView, R.id.textLayout)) != null) {
                                // The three TextView arguments must stay in the order title,
                                // subtitle, caption, since the types alone cannot catch a swap.
                                return new LoadingBannerBinding(container, container, adAnimation, title, subTitle, text, textLayout);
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
     * @return a {@link LoadingBannerBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static LoadingBannerBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return LoadingBannerBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link LoadingBannerBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static LoadingBannerBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.loading_banner, parent, false);
        if(attachToParent)
            parent.addView(view);
        return LoadingBannerBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
