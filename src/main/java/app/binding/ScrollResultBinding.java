/*
 * Wraps the scroll_result layout, whose root is a ScrollView, in typed references to Lottie
 * animations, images, a guideline, an OutlineTextView and a run of MaterialTextView fields.
 * inflate builds the layout and calls bind, which walks seventeen child lookups in a fixed nested
 * order and passes the results with the root to the constructor. The root fills both scrollRoot
 * and scrollView, so those two fields are the same object. The first child bind cannot find ends
 * it with a NullPointerException naming that child's ID, and later children are never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.OutlineTextView;

public final class ScrollResultBinding implements ViewBinding {
    /**
     * animationView and secondAnimationView are both LottieAnimationView, found under
     * R.id.scrollResultAnimationView and R.id.secondAnimationView.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ShapeableImageView iconImage;

    /**
     * The guideline is still a required lookup: bind fails the whole binding if R.id.guideline is
     * absent.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * bannerImage and iconImage are both ShapeableImageView, so their constructor slots can be
     * swapped without a compile error.
     */
    @NonNull
    public final ShapeableImageView bannerImage;

    @NonNull
    public final MaterialTextView firstValueText;

    @NonNull
    public final MaterialTextView secondValueText;

    @NonNull
    public final LottieAnimationView secondAnimationView;

    @NonNull
    public final OutlineTextView outlineText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView speedText;

    @NonNull
    public final MaterialTextView pingText;

    @NonNull
    public final MaterialTextView downloadText;

    @NonNull
    public final MaterialTextView uploadText;

    @NonNull
    public final MaterialTextView serverText;

    @NonNull
    public final MaterialTextView ipText;

    /**
     * separatorView is the only field of plain View type. bind assigns it without a cast, so any
     * view class with R.id.separatorView is accepted.
     */
    @NonNull
    public final View separatorView;

    /**
     * scrollRoot is the root itself and is what getRoot returns; scrollView holds the same object.
     */
    @NonNull
    public final ScrollView scrollRoot;

    /**
     * There are nineteen arguments: the root, then lookup order, with the root again in third
     * place as scrollView. speedText through ipText are six consecutive MaterialTextView
     * parameters, so a shifted argument compiles and silently binds the wrong view. Keep bind's
     * call aligned with this list.
     */
    public ScrollResultBinding(
            @NonNull ScrollView scrollRoot,
            @NonNull LottieAnimationView animationView,
            @NonNull ScrollView scrollView,
            @NonNull MaterialTextView titleText,
            @NonNull ShapeableImageView iconImage,
            @NonNull Guideline guideline,
            @NonNull ShapeableImageView bannerImage,
            @NonNull MaterialTextView firstValueText,
            @NonNull MaterialTextView secondValueText,
            @NonNull LottieAnimationView secondAnimationView,
            @NonNull OutlineTextView outlineText,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView speedText,
            @NonNull MaterialTextView pingText,
            @NonNull MaterialTextView downloadText,
            @NonNull MaterialTextView uploadText,
            @NonNull MaterialTextView serverText,
            @NonNull MaterialTextView ipText,
            @NonNull View separatorView
    ) {
        // Fields are assigned once and are final. The constructor does not check for null, so only
        // bind guarantees they are filled.
        this.scrollRoot = scrollRoot;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.bannerImage = bannerImage;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.secondAnimationView = secondAnimationView;
        this.outlineText = outlineText;
        this.statusText = statusText;
        this.speedText = speedText;
        this.pingText = pingText;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.serverText = serverText;
        this.ipText = ipText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The return type narrows ViewBinding.getRoot to ScrollView, so callers need no cast.
        return scrollRoot;
    }

    /**
     * rootView must be a ScrollView, and every child must exist with the declared type; a wrong
     * type throws ClassCastException at its cast.
     */
    @NonNull
    public static ScrollResultBinding bind(@NonNull View rootView) {
        int id;

        // Lookups from here down run in a fixed order, each nested inside the previous success.
        id = R.id.scrollResultAnimationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            // The root is cast right after the first lookup. A root that is not a ScrollView
            // therefore fails with ClassCastException once animationView is found, before any
            // other child is checked.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.scrollResultTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // iconImage is looked up under R.id.avatarImage, and titleText and statusText
                // under IDs prefixed scrollResult. The ID, not the field name, picks the view.
                id = R.id.avatarImage;
                ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.bannerImage;
                        ShapeableImageView bannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                        if (bannerImage != null) {
                            id = R.id.firstValueText;
                            MaterialTextView firstValueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (firstValueText != null) {
                                id = R.id.secondValueText;
                                MaterialTextView secondValueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondValueText != null) {
                                    id = R.id.secondAnimationView;
                                    // The order is not ascending by ID. secondAnimationView is checked
                                    // before outlineText and scrollResultStatusText, so with several
                                    // missing the exception names secondAnimationView.
                                    LottieAnimationView secondAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondAnimationView != null) {
                                        id = R.id.outlineText;
                                        // outlineText is cast to OutlineTextView, so a view of
                                        // another class under R.id.outlineText fails with
                                        // ClassCastException rather than being reported missing.
                                        OutlineTextView outlineText = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (outlineText != null) {
                                            id = R.id.scrollResultStatusText;
                                            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (statusText != null) {
                                                id = R.id.speedText;
                                                MaterialTextView speedText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (speedText != null) {
                                                    id = R.id.pingText;
                                                    MaterialTextView pingText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (pingText != null) {
                                                        id = R.id.downloadText;
                                                        MaterialTextView downloadText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (downloadText != null) {
                                                            id = R.id.uploadText;
                                                            MaterialTextView uploadText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (uploadText != null) {
                                                                id = R.id.serverText;
                                                                MaterialTextView serverText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (serverText != null) {
                                                                    id = R.id.ipText;
                                                                    MaterialTextView ipText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ipText != null) {
                                                                        id = R.id.separatorView;
                                                                        // No cast is applied, so only presence is checked
                                                                        // for this last lookup.
                                                                        View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (separatorView != null) {
                                                                            // Reached only after all seventeen lookups succeed;
                                                                            // the root goes in twice, as scrollRoot and as
                                                                            // scrollView.
                                                                            return new ScrollResultBinding(
                                                                                    (ScrollView) rootView,
                                                                                    animationView,
                                                                                    scrollView,
                                                                                    titleText,
                                                                                    iconImage,
                                                                                    guideline,
                                                                                    bannerImage,
                                                                                    firstValueText,
                                                                                    secondValueText,
                                                                                    secondAnimationView,
                                                                                    outlineText,
                                                                                    statusText,
                                                                                    speedText,
                                                                                    pingText,
                                                                                    downloadText,
                                                                                    uploadText,
                                                                                    serverText,
                                                                                    ipText,
                                                                                    separatorView
                                                                            );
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
                    }
                }
            }
        }
        // id holds the ID that failed. For example, with pingText absent, the first eleven lookups
        // through speedText succeed and the twelfth fails. The message names R.id.pingText, and
        // downloadText, uploadText, serverText, ipText and separatorView are never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static ScrollResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root takes no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the ScrollView root itself; a non-null
        // parent still supplies layout params.
        View rootView = inflater.inflate(R.layout.scroll_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. bind runs after addView, so a
            // missing child throws with the root already attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
