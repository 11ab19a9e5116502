/*
 * Wraps the web_progress layout in typed references to a progress indicator, a WebView and a
 * nested binding for an included layout. inflate builds the layout and calls bind. bind casts the
 * root, looks up the indicator, hands the view under R.id.thumbnail to IncludedBinding.bind, then
 * looks up the WebView. rootLayout and progressLayout both hold the root, and the first missing
 * view stops bind with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WebProgressBinding implements ViewBinding {
    /**
     * Holds a binding object for the included layout rather than a View; it is built from the view
     * found under R.id.thumbnail.
     */
    @NonNull
    public final IncludedBinding includedLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WebView webView;

    public WebProgressBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout progressLayout,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull IncludedBinding includedLayout,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.progressIndicator = progressIndicator;
        this.includedLayout = includedLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        int id;

        // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before children are checked.
        ConstraintLayout progressLayout = (ConstraintLayout) rootView;

        id = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator =
                (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator != null) {
            id = R.id.thumbnail;
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutView != null) {
                // This runs before the WebView lookup, so the nested binding is built even when
                // webView turns out to be missing.
                IncludedBinding includedLayout = IncludedBinding.bind(includedLayoutView);

                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new WebProgressBinding(
                            (ConstraintLayout) rootView,
                            progressLayout,
                            progressIndicator,
                            includedLayout,
                            webView
                    );
                }
            }
        }
        // For example, with webView absent the message names R.id.webView; with the included view
        // absent it names R.id.thumbnail.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebProgressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false. When attachToParent is true, parent must be non-null, and bind
        // runs after addView.
        View rootView = inflater.inflate(R.layout.web_progress, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
