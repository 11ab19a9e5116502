/*
 * Binds the stats_fragment layout, whose RelativeLayout root must contain a FragmentContainerView
 * with ID fragmentContainer; inflate builds the tree and bind checks for that child before
 * wrapping both references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentContainerBinding2 implements ViewBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RelativeLayout rootView;

    public FragmentContainerBinding2(@NonNull RelativeLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attachment, when requested, happens
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.stats_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding2 bind(@NonNull View rootView) {
        @IdRes int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        // A missing container is reported by resource name rather than returning a binding with a
        // null field.
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast after the child check, so a root that is not a RelativeLayout throws
        // ClassCastException.
        return new FragmentContainerBinding2((RelativeLayout) rootView, fragmentContainer);
    }
}
