/*
 * Binds the row_item layout, whose root must be a RelativeLayout, exposing its avatar, name, date,
 * cover photo, video length, counters, bars and divider as typed fields. Only the three-argument
 * inflate exists here, so callers always supply the parent and the attach flag. inflate hands its
 * result to bind, which makes a single pass of id lookups. That pass either builds the binding or
 * throws a NullPointerException naming the first missing id. Unlike the other layout bindings
 * alongside it, the root is stored only once, in rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RowItemBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ShapeableImageView avatarPhoto;

    public final MaterialTextView displayName;

    public final LinearLayout infoBar;

    public final MaterialTextView publishDate;

    /**
     * Found under the id rowItemCoverPhoto, not coverPhoto, so the layout id and the lookup in
     * bind must stay in step.
     */
    public final ShapeableImageView coverPhoto;

    public final MaterialTextView videoLength;

    public final RelativeLayout videoCard;

    public final LinearLayout footerBar;

    public final MaterialTextView reactionCount;

    public final MaterialTextView replyCount;

    /**
     * Typed as plain View, so any kind of view carrying the divider id satisfies the lookup.
     */
    public final View divider;

    public RowItemBinding(RelativeLayout rootView, ShapeableImageView avatarPhoto,
                          MaterialTextView displayName, LinearLayout infoBar,
                          MaterialTextView publishDate, ShapeableImageView coverPhoto,
                          MaterialTextView videoLength, RelativeLayout videoCard,
                          LinearLayout footerBar, MaterialTextView reactionCount,
                          MaterialTextView replyCount, View divider) {
        this.rootView = rootView;
        this.avatarPhoto = avatarPhoto;
        this.displayName = displayName;
        this.infoBar = infoBar;
        this.publishDate = publishDate;
        this.coverPhoto = coverPhoto;
        this.videoLength = videoLength;
        this.videoCard = videoCard;
        this.footerBar = footerBar;
        this.reactionCount = reactionCount;
        this.replyCount = replyCount;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates row_item without attaching it, then adds it to parent only when asked; parent must
     * be non-null in that case because addView is called on it.
     */
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks all eleven children in order and leaves the labeled block at the first null, so id
     * names the failing child when the exception is built.
     */
    @NonNull
    public static RowItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.avatarPhoto;
        ShapeableImageView avatarPhoto = ViewBindings.findChildViewById(view, id);
        if (avatarPhoto == null) break missingId;

        id = R.id.displayName;
        MaterialTextView displayName = ViewBindings.findChildViewById(view, id);
        if (displayName == null) break missingId;

        id = R.id.infoBar;
        LinearLayout infoBar = ViewBindings.findChildViewById(view, id);
        if (infoBar == null) break missingId;

        id = R.id.publishDate;
        MaterialTextView publishDate = ViewBindings.findChildViewById(view, id);
        if (publishDate == null) break missingId;

        // The id differs from the field name; a missing view here is reported as
        // rowItemCoverPhoto.
        id = R.id.rowItemCoverPhoto;
        ShapeableImageView coverPhoto = ViewBindings.findChildViewById(view, id);
        if (coverPhoto == null) break missingId;

        id = R.id.videoLength;
        MaterialTextView videoLength = ViewBindings.findChildViewById(view, id);
        if (videoLength == null) break missingId;

        id = R.id.videoCard;
        RelativeLayout videoCard = ViewBindings.findChildViewById(view, id);
        if (videoCard == null) break missingId;

        id = R.id.footerBar;
        LinearLayout footerBar = ViewBindings.findChildViewById(view, id);
        if (footerBar == null) break missingId;

        id = R.id.reactionCount;
        MaterialTextView reactionCount = ViewBindings.findChildViewById(view, id);
        if (reactionCount == null) break missingId;

        id = R.id.replyCount;
        MaterialTextView replyCount = ViewBindings.findChildViewById(view, id);
        if (replyCount == null) break missingId;

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) break missingId;

        // The root is cast only after all children were found, so a missing child is reported
        // before a root of the wrong type could raise a ClassCastException.
        return new RowItemBinding((RelativeLayout) view, avatarPhoto, displayName,
                infoBar, publishDate, coverPhoto, videoLength, videoCard,
                footerBar, reactionCount, replyCount, divider);
        }
        // Reached only through a break; id is the last lookup attempted, and its full resource
        // name goes into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
