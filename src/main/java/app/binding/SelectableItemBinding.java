package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A class that is used for inflating and binding the selectable item to views.
 *
 * @see ViewBinding
 */
public final class SelectableItemBinding implements ViewBinding {
    /** The relative layout. */
    @NonNull
    public final RelativeLayout rootView;

    /** The check box. */
    @NonNull
    public final CheckBox checkBox;

    /** The relative layout. */
    @NonNull
    public final RelativeLayout badgeContainer;

    /** The linear layout. */
    @NonNull
    public final LinearLayout contentLayout;

    /** The relative layout. */
    @NonNull
    public final RelativeLayout container;

    /** The image view. */
    @NonNull
    public final ImageView icon;

    /** The detail text view. */
    @NonNull
    public final TextView detailText;

    /** The label text view. */
    @NonNull
    public final TextView labelText;

    /**
     * <p>Constructor for SelectableItemBinding.</p>
     *
     * @param rootView The rootView.
     * @param contentLayout The content layout.
     * @param container The relative layout.
     * @param checkBox The check box.
     * @param icon The image view.
     * @param badgeContainer The relative layout.
     * @param labelText The label text view.
     * @param detailText The detail text view.
     */
    public SelectableItemBinding(final @NonNull RelativeLayout rootView, final @NonNull LinearLayout contentLayout, final @NonNull RelativeLayout container, final @NonNull CheckBox checkBox, final @NonNull ImageView icon, final @NonNull RelativeLayout badgeContainer, final @NonNull TextView labelText, final @NonNull TextView detailText) {
        // bind passes the same RelativeLayout as rootView and container.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.badgeContainer = badgeContainer;
        this.contentLayout = contentLayout;
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
        this.detailText = detailText;
    }

    /**
     * <p>bind.</p>
     *
     * @param rootView The rootView.
     * @return a {@link SelectableItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SelectableItemBinding bind(final @NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id;
        missingId: {
            id = R.id.menuButton;
            final LinearLayout menuButton;
            // contentLayout is the LinearLayout found under R.id.menuButton. It is checked before
            // the root cast, so its absence is reported ahead of a wrong root type.
            if((menuButton = ViewBindings.findChildViewById(rootView, R.id.menuButton)) != null) {
                final RelativeLayout container;
                // A root that is not a RelativeLayout throws ClassCastException here, after
                // menuButton has been found.
                container = (RelativeLayout)rootView;
                id = R.id.playerCheckBox;
                final CheckBox playerCheckBox;
                if((playerCheckBox = ViewBindings.findChildViewById(rootView, R.id.playerCheckBox)) != null) {
                    id = R.id.image;
                    final ImageView playerIconImageView;
                    if((playerIconImageView = ViewBindings.findChildViewById(rootView, R.id.image)) != null) {
                        id = R.id.playerInfoLayout;
                        final RelativeLayout playerInfoLayout;
                        // badgeContainer is R.id.playerInfoLayout, icon is R.id.image, labelText
                        // is R.id.cell1 and detailText is R.id.playerStatusTextView.
                        if((playerInfoLayout = ViewBindings.findChildViewById(rootView, R.id.playerInfoLayout)) != null) {
                            id = R.id.cell1;
                            final TextView playerNicknameTextView;
                            if((playerNicknameTextView = ViewBindings.findChildViewById(rootView, R.id.cell1)) != null) {
                                id = R.id.playerStatusTextView;
                                final TextView playerStatusTextView;
                                if((playerStatusTextView = ViewBindings.findChildViewById(rootView, R.id.playerStatusTextView)) != null) {
                                    // Arguments follow the constructor order, not the lookup
                                    // order. The root goes in twice, and labelText and detailText
                                    // are both TextView, so a swap would still compile.
                                    return new SelectableItemBinding(container, menuButton, container, playerCheckBox, playerIconImageView, playerInfoLayout, playerNicknameTextView, playerStatusTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @return a {@link SelectableItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SelectableItemBinding inflate(final @NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root no parent layout params, and nothing is attached.
        return SelectableItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * <p>inflate.</p>
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent.
     * @param attachToParent Whether to attach to parent
     * @return a {@link SelectableItemBinding} object.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static SelectableItemBinding inflate(final @NonNull LayoutInflater layoutInflater, final @Nullable ViewGroup parent, final boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        final View view = layoutInflater.inflate(R.layout.selectable_item, parent, false);
        if(attachToParent)
            parent.addView(view);
        return SelectableItemBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
