/*
 * Binds one network-list row. inflate builds the wifi_item layout and hands it to bind, which
 * finds the text view and throws with its resource name when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Row of the analyzer's network list: one text line.
 */
public final class WifiItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView text;

    /**
     * Public, so a binding can also be built directly from views already held, without bind's
     * lookup.
     */
    public WifiItemBinding(@NonNull FrameLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WifiItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching and added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wifi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiItemBinding bind(@NonNull View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The row's root must be a FrameLayout, otherwise the cast throws.
        return new WifiItemBinding((FrameLayout) rootView, text);
    }
}
