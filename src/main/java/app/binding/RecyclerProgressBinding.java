/*
 * Binds a layout whose root is a NestedScrollView holding a header layout, a toolbar, a footer
 * layout, a linear progress indicator, a Lottie empty-state animation, a RecyclerView and five
 * texts. inflate builds the layout and calls bind. bind finds the eleven children by id in a fixed
 * order, casts the root after the first three, and either constructs the binding or throws a
 * NullPointerException naming the first missing id. As in the other scroll layouts, the root is
 * stored both as root and as scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for a layout whose root is a {@link NestedScrollView} holding a RecyclerView,
 * a progress indicator, an empty-state animation and texts.
 */
public final class RecyclerProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot as the concrete NestedScrollView.
     */
    @NonNull public final NestedScrollView root;

    @NonNull public final LinearLayout headerLayout;
    @NonNull public final ConstraintLayout toolbar;
    @NonNull public final LinearLayout footerLayout;
    // Same view as root.
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LinearProgressIndicator progressIndicator;
    @NonNull public final LottieAnimationView emptyAnimation;
    /**
     * Only the reference is held. This class sets no adapter or layout manager, so the caller must
     * configure the list.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView headerText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView captionText;
    @NonNull public final TextView actionText;
    @NonNull public final TextView footerText;

    public RecyclerProgressBinding(
        @NonNull NestedScrollView root,
        @NonNull LinearLayout headerLayout,
        @NonNull ConstraintLayout toolbar,
        @NonNull LinearLayout footerLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull LinearProgressIndicator progressIndicator,
        @NonNull LottieAnimationView emptyAnimation,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView headerText,
        @NonNull TextView subtitleText,
        @NonNull TextView captionText,
        @NonNull TextView actionText,
        @NonNull TextView footerText
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.progressIndicator = progressIndicator;
        this.emptyAnimation = emptyAnimation;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerProgressBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // No single-argument overload exists. Callers pass null and false when there is no parent;
        // attachToParent true requires a non-null parent, or addView throws.
        View root = inflater.inflate(app.R.layout.tooltip_view_nested_recycler_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerProgressBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so on failure it still names the view that was not found.
        int id;
        missingId: {
            // Each lookup nests inside the previous success. For example, a missing recyclerView
            // means the first five lookups ran and the root cast succeeded, none of the five texts
            // were checked, and the error names recyclerView.
            id = app.R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                // Field names and ids differ in places: toolbar comes from toolBar, subtitleText
                // from listSubtitle, captionText from listCaption and footerText from listFooter.
                id = app.R.id.toolBar;
                ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = app.R.id.footerLayout;
                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        // The root cast comes after the header, toolbar and footer lookups. A root
                        // of another type that has those three children fails here with a
                        // ClassCastException before the rest are checked.
                        NestedScrollView scrollView = (NestedScrollView) rootView;
                        id = app.R.id.progress;
                        // The progress id must hold a LinearProgressIndicator here, while
                        // NestedScrollBinding reads the same id as a LottieAnimationView. Each
                        // layout decides the class, and a mismatch raises a ClassCastException at
                        // this assignment instead of the missing-view error.
                        LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = app.R.id.emptyAnimation;
                            LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
                            if (emptyAnimation != null) {
                                id = app.R.id.recyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = app.R.id.headerText;
                                    TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                    if (headerText != null) {
                                        id = app.R.id.listSubtitle;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = app.R.id.listCaption;
                                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                id = app.R.id.actionText;
                                                TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                    id = app.R.id.listFooter;
                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        // The same scroll view is passed as both root and
                                                        // scrollView.
                                                        return new RecyclerProgressBinding(
                                                            scrollView,
                                                            headerLayout,
                                                            toolbar,
                                                            footerLayout,
                                                            scrollView,
                                                            progress,
                                                            emptyAnimation,
                                                            recyclerView,
                                                            headerText,
                                                            subtitleText,
                                                            captionText,
                                                            actionText,
                                                            footerText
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
            // Reached only when a lookup returned null. Success leaves through the return above.
            break missingId;
        }
        // getResourceName turns the failing id into its full package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
