package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Layout that hosts a single FrameLayout container.
 */
public final class FrameContainerBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FrameLayout frameContainer;

    public FrameContainerBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply. With attachToParent true the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // Only one child is required. It is checked before the root cast, so an absent frame is
        // reported ahead of a wrong root type.
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.frameContainer);
        if (frameContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.frameContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FrameContainerBinding((RelativeLayout) rootView, frameContainer);
    }
}
