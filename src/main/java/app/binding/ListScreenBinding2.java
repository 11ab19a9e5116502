/*
 * Binds the list_screen2 layout, whose root must be a ConstraintLayout, to typed fields for its
 * bars, title, back and menu buttons, empty-state image and RecyclerView. Both inflate methods end
 * in bind, which finds each child by id and builds the binding. If a child is missing, bind throws
 * a NullPointerException naming the first id it could not find. The root appears twice, as
 * rootView and mainContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A minimal binding class for list screen.
 */
public final class ListScreenBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout bottomBar;

    public final ImageView emptyState;

    /**
     * The same object as rootView, because bind casts the root view itself into this slot instead
     * of finding a child.
     */
    public final ConstraintLayout mainContent;

    public final RecyclerView recyclerView;

    public final TextView screenTitle;

    public final ImageView backBtn;

    public final AppCompatImageView menuBtn;

    public final LinearLayout topBar;

    public final LinearLayout toolbarContainer;

    /**
     * Parameters follow the lookup order in bind, not the order in which the fields are declared,
     * so callers must match this signature position by position.
     */
    public ListScreenBinding2(ConstraintLayout rootView, LinearLayout bottomBar,
                              AppCompatImageView menuBtn, LinearLayout topBar,
                              LinearLayout toolbarContainer, ImageView emptyState,
                              ConstraintLayout mainContent, RecyclerView recyclerView,
                              TextView screenTitle, ImageView backBtn) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.menuBtn = menuBtn;
        this.topBar = topBar;
        this.toolbarContainer = toolbarContainer;
        this.emptyState = emptyState;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.screenTitle = screenTitle;
        this.backBtn = backBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the inflated root rather than parent is returned; when
        // attachToParent is true, the parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.list_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups in order and leaves the labeled block at the first missing child, leaving
     * id set to that child's resource for the error message.
     */
    @NonNull
    public static ListScreenBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
        // The bottomBar field is filled from the view whose id is linearLayout, so that id in the
        // layout and this lookup must change together.
        id = R.id.linearLayout;
        LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) break missingId;

        id = R.id.menuBtn;
        AppCompatImageView menuBtn = ViewBindings.findChildViewById(view, id);
        if (menuBtn == null) break missingId;

        id = R.id.topBar;
        LinearLayout topBar = ViewBindings.findChildViewById(view, id);
        if (topBar == null) break missingId;

        id = R.id.toolbarContainer;
        LinearLayout toolbarContainer = ViewBindings.findChildViewById(view, id);
        if (toolbarContainer == null) break missingId;

        id = R.id.emptyState;
        ImageView emptyState = ViewBindings.findChildViewById(view, id);
        if (emptyState == null) break missingId;

        // Casts the root itself for mainContent; a root of another type fails here with a
        // ClassCastException before recyclerView and the remaining children are checked.
        ConstraintLayout mainContent = (ConstraintLayout) view;

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) break missingId;

        id = R.id.screenTitle;
        TextView screenTitle = ViewBindings.findChildViewById(view, id);
        if (screenTitle == null) break missingId;

        id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn == null) break missingId;

        // Reached only when every lookup succeeded; mainContent is passed both as the root and as
        // the mainContent field.
        return new ListScreenBinding2(mainContent, bottomBar, menuBtn, topBar,
                toolbarContainer, emptyState, mainContent, recyclerView,
                screenTitle, backBtn);
        }
        // Builds the message from the full resource name of the first id that failed, for example
        // the name of R.id.menuBtn if that button is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
