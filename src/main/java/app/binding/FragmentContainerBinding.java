package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Layout that hosts a single FragmentContainerView.
 */
public final class FragmentContainerBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FragmentContainerView fragmentContainer;
    // Same view as root.
    public final RelativeLayout rootLayout;

    public FragmentContainerBinding(@NonNull RelativeLayout root, @NonNull FragmentContainerView fragmentContainer, @NonNull RelativeLayout rootLayout) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With attachToParent true the view is added by
        // addView, so parent must not be null.
        View root = inflater.inflate(R.layout.view_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // The child is checked before the root cast. A missing container is reported even when the
        // root is not a RelativeLayout.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.fragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // The same cast view fills both root and rootLayout.
        return new FragmentContainerBinding(rootLayout, fragmentContainer, rootLayout);
    }
}
