/*
 * Wraps the pager_layout layout in typed references to three LinearLayouts, a badge image, two
 * ImageView icons, a ViewPager2 pager and a caption. inflate builds the layout and calls bind,
 * which looks up eight children in a fixed order and passes them with the root to the constructor.
 * The root fills both rootLayout and contentLayout. A missing child stops bind with a
 * NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * firstLayout, secondLayout and thirdLayout share a type, as do startIcon and endIcon, so a
     * swapped argument still compiles. The call in bind must keep this exact order.
     */
    public PagerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout firstLayout,
            @NonNull AppCompatImageView badgeImage,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 pager,
            @NonNull TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.badgeImage = badgeImage;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerLayoutBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.firstLayout;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            // IDs and field names differ here and below: badgeImage comes from R.id.menuBtn,
            // thirdLayout from R.id.toolbarContainer, pager from R.id.pagerLayoutPager and
            // captionText from R.id.screenTitle.
            id = R.id.menuBtn;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                id = R.id.secondLayout;
                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondLayout != null) {
                    id = R.id.toolbarContainer;
                    LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (thirdLayout != null) {
                        id = R.id.startIcon;
                        ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (startIcon != null) {
                            id = R.id.endIcon;
                            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (endIcon != null) {
                                // contentLayout is the root cast, reached only after the first six
                                // lookups succeed.
                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                                id = R.id.pagerLayoutPager;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                if (pager != null) {
                                    id = R.id.screenTitle;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionText != null) {
                                        // The root comes first, then nine values in constructor
                                        // order, one of which (contentLayout) is the root again.
                                        return new PagerLayoutBinding((ConstraintLayout) rootView, firstLayout, badgeImage, secondLayout, thirdLayout, startIcon, endIcon, contentLayout, pager, captionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, with thirdLayout absent the message names
        // R.id.toolbarContainer, not thirdLayout, and startIcon onward is never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attaching, addView below adds the root, and parent
        // must then be non-null. bind runs after addView, so a missing child throws with the root
        // already in parent.
        View rootView = inflater.inflate(R.layout.pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
