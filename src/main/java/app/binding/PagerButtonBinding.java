/*
 * Wraps the pager_button layout in typed references to a header, an icon, an action button, a
 * ViewPager2 pager and two side images. inflate builds the layout and calls bind, which looks up
 * six children by ID in a fixed order and gives them with the root to the constructor. The root
 * fills both rootLayout and footerLayout, so those fields are one object. The first missing child
 * stops bind with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class PagerButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    /**
     * iconImage, leftImage and rightImage share a type, so reordering those arguments compiles yet
     * binds the wrong images.
     */
    public PagerButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialButton actionButton,
            @NonNull ViewPager2 pager,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.pager = pager;
        this.footerLayout = footerLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerButtonBinding bind(@NonNull View rootView) {
        int id;

        // headerLayout is found under R.id.linearLayout and actionButton under R.id.action_button.
        // The ID, not the field name, decides which view is bound.
        id = R.id.linearLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.action_button;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.pager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        // footerLayout is the root cast, reached only after header, icon, button
                        // and pager are all found, so it is never reported missing.
                        ConstraintLayout footerLayout = (ConstraintLayout) rootView;

                        id = R.id.leftImage;
                        AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftImage != null) {
                            id = R.id.rightImage;
                            AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (rightImage != null) {
                                return new PagerButtonBinding(
                                        (ConstraintLayout) rootView,
                                        headerLayout,
                                        iconImage,
                                        actionButton,
                                        pager,
                                        footerLayout,
                                        leftImage,
                                        rightImage
                                );
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, with pager absent the message names
        // R.id.pager, and leftImage and rightImage are never looked up.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static PagerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout root; attaching is done by
        // addView below.
        View rootView = inflater.inflate(R.layout.pager_button, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here before bind runs, so parent must
            // be given whenever attaching.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
