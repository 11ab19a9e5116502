package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a layout with a Lottie animation and a title.
 */
public final class LottieTextBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    // Same view as root.
    public final LinearLayoutCompat content;
    public final LottieAnimationView animation;
    public final TextView title;

    public LottieTextBinding(
    @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat content, @NonNull LottieAnimationView animation, @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.animation = animation;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTextBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the parent only supplies layout params.
        // Attaching, when asked for, is done by the addView call below.
        View root = inflater.inflate(R.layout.view_lottie_text, parent, false);
        // If attachToParent is true and parent is null, this throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a LinearLayoutCompat fails with
        // ClassCastException even when both children exist.
        LinearLayoutCompat content = (LinearLayoutCompat) rootView;

        // Holds the ID of the lookup that ran last, so the error names the first view not found.
        // If only the animation is found, it names title.
        int id;
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new LottieTextBinding((LinearLayoutCompat) rootView, content, animation, title);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
