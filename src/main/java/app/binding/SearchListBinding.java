/*
 * Binds the stats_list_activity screen, a RelativeLayout root whose descendants include a header,
 * search and list panels, an EditText, search and clear icons, a RecyclerView, a progress bar,
 * filter, tab and bottom bars, and an empty-state panel with its text. inflate creates the tree
 * and hands it to bind. bind searches for thirteen children by ID, keeps the ID currently sought
 * so a failure names it, and constructs the binding once all are present. The root is stored as
 * both rootView and loadingOverlay, one object under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout searchPanel;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayoutCompat tabBar;

    @NonNull
    public final LinearLayoutCompat filterBar;

    /**
     * Holds the root view itself, not a child; the same object is in rootView.
     */
    @NonNull
    public final RelativeLayout loadingOverlay;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout listPanel;

    @NonNull
    public final RelativeLayout emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EditText searchInput;

    /**
     * Takes fifteen parameters in a fixed order that differs from the field order; loadingOverlay
     * appears twice in bind's call, as the first and the tenth argument.
     */
    public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout searchPanel, @NonNull RelativeLayout listPanel,
            @NonNull EditText searchInput, @NonNull RelativeLayout emptyState, @NonNull ImageView searchIcon,
            @NonNull ImageView clearIcon, @NonNull LinearLayoutCompat filterBar,
            @NonNull RelativeLayout loadingOverlay, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat tabBar,
            @NonNull LinearLayoutCompat bottomBar, @NonNull TextView emptyText) {
        // All fields are assigned once and never changed, so the binding stays tied to the tree
        // passed to bind.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.searchPanel = searchPanel;
        this.listPanel = listPanel;
        this.searchInput = searchInput;
        this.emptyState = emptyState;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.filterBar = filterBar;
        this.loadingOverlay = loadingOverlay;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabBar = tabBar;
        this.bottomBar = bottomBar;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root, which is also the loadingOverlay field.
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters without attaching the root. Attachment is done by
        // addView only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.stats_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Each lookup first writes its ID into id, so if the chain stops early the exception names
        // the view that was not found. For example, with the header, both panels and the search
        // input present but no contentPanel view, id is R.id.contentPanel at the throw.
        int id;
        missingId: {
            id = R.id.headerLayout;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // the ID is absent, which is what drives the nested checks.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
            if (headerLayout != null) {
                id = R.id.searchPanel;
                RelativeLayout searchPanel = ViewBindings.findChildViewById(rootView, R.id.searchPanel);
                if (searchPanel != null) {
                    id = R.id.listPanel;
                    RelativeLayout listPanel = ViewBindings.findChildViewById(rootView, R.id.listPanel);
                    if (listPanel != null) {
                        id = R.id.searchInput;
                        EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput);
                        if (searchInput != null) {
                            id = R.id.contentPanel;
                            // emptyState is bound to the contentPanel ID, which
                            // ConstraintButtonBinding and StatsCardBinding bind to a LinearLayout.
                            // The lookup only searches this layout's tree, so here that view must
                            // be a RelativeLayout or the assignment throws ClassCastException.
                            RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, R.id.contentPanel);
                            if (emptyState != null) {
                                id = R.id.searchIcon;
                                ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.searchIcon);
                                if (searchIcon != null) {
                                    id = R.id.clearIcon;
                                    ImageView clearIcon = ViewBindings.findChildViewById(rootView, R.id.clearIcon);
                                    if (clearIcon != null) {
                                        id = R.id.filterBar;
                                        LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, R.id.filterBar);
                                        if (filterBar != null) {
                                            // Casting the root is deferred until the first eight
                                            // lookups succeed; a root that is not a RelativeLayout
                                            // throws ClassCastException here.
                                            RelativeLayout loadingOverlay = (RelativeLayout) rootView;
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.recyclerView;
                                                // bind itself sets no adapter or layout manager on
                                                // the RecyclerView it finds.
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    id = R.id.tabBar;
                                                    LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, R.id.tabBar);
                                                    if (tabBar != null) {
                                                        id = R.id.bottomBar;
                                                        LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
                                                        if (bottomBar != null) {
                                                            id = R.id.valueText;
                                                            // emptyText comes from the valueText ID rather than
                                                            // an ID matching its name.
                                                            TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.valueText);
                                                            if (emptyText != null) {
                                                                return new SearchListBinding(loadingOverlay, headerLayout,
                                                                        searchPanel, listPanel, searchInput, emptyState,
                                                                        searchIcon, clearIcon, filterBar,
                                                                        loadingOverlay, progressBar, recyclerView,
                                                                        tabBar, bottomBar, emptyText);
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
        // Reached whenever a lookup returned null; getResourceName converts id to the resource's
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
