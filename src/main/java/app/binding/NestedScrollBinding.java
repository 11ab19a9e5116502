/*
 * Binds a layout whose root is a NestedScrollView holding header and content layouts, a Lottie
 * loading animation and four texts. inflate builds the layout and calls bind. bind finds the seven
 * children by id in a fixed order, casts the root, and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. The root
 * reference is stored twice, as root and as scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a layout whose root is a {@link NestedScrollView} holding header and
 * content layouts, texts and a Lottie loading animation.
 */
public final class NestedScrollBinding implements ViewBinding {
    /**
     * Returned by getRoot as the concrete NestedScrollView.
     */
    @NonNull public final NestedScrollView root;

    @NonNull public final LinearLayout headerLayout;
    @NonNull public final LinearLayout contentLayout;
    // Same view as root.
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView captionText;
    @NonNull public final TextView footerText;

    public NestedScrollBinding(
        @NonNull NestedScrollView root,
        @NonNull LinearLayout headerLayout,
        @NonNull LinearLayout contentLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull LottieAnimationView loadingAnimation,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView captionText,
        @NonNull TextView footerText
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // There is no single-argument overload here. Callers without a parent pass null and false;
        // passing true requires a non-null parent, or addView throws.
        View root = inflater.inflate(app.R.layout.tooltip_view_nested_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so it holds the failing id when the block is left.
        int id;
        missingId: {
            // The ids differ from the field names. headerLayout comes from headerContainer,
            // contentLayout from pageContent, loadingAnimation from progress, and the texts from
            // pageTitle, pageSubtitle, pageCaption and pageFooter.
            id = app.R.id.headerContainer;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = app.R.id.pageContent;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // The root cast sits between the second and third lookups. A root that is not
                    // a NestedScrollView but has the header and content children fails here with a
                    // ClassCastException, before the remaining ids are checked.
                    NestedScrollView scrollView = (NestedScrollView) rootView;
                    id = app.R.id.progress;
                    // findChildViewById returns whatever view has the id, and this assignment
                    // casts it. The view under progress must therefore be a LottieAnimationView,
                    // or a ClassCastException is thrown instead of the missing-view error.
                    LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
                    if (loading != null) {
                        id = app.R.id.pageTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = app.R.id.pageSubtitle;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = app.R.id.pageCaption;
                                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                if (captionText != null) {
                                    id = app.R.id.pageFooter;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The same scroll view fills both the root and the
                                        // scrollView parameters.
                                        return new NestedScrollBinding(
                                            scrollView,
                                            headerLayout,
                                            contentLayout,
                                            scrollView,
                                            loading,
                                            titleText,
                                            subtitleText,
                                            captionText,
                                            footerText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds the message from the resource name of the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
