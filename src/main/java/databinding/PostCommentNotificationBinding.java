/*
 * Holds typed references to the views of the item_ncenter_post_comment layout: the author avatar,
 * post title, comment body, time stamp, read mark, icon and label, plus the mark-as-read and
 * delete buttons with their labels. inflate builds the row and passes it to bind. bind looks up
 * thirteen child IDs in a fixed order and hands them to the private constructor together with the
 * root cast to SwipeLayout. The root is stored twice, as the private rootView behind getRoot and
 * as the public swipeLayout field. Any missing child ends binding with a NullPointerException
 * naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.senegence.android.senedots.R;

/**
 * Binds a new-comment row of the notification centre, whose root is the SwipeLayout.
 */
public final class PostCommentNotificationBinding {
    /**
     * Same object as swipeLayout. It is kept private and exposed through getRoot.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final CircleImageView authorAvatar;

    @NonNull
    public final TextView commentBody;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout contentBackground;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TextView deleteLabel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TextView markAsReadLabel;

    @NonNull
    public final ImageView postCommentReadMarkIcon;

    @NonNull
    public final TextView postCommentTimeStamp;

    @NonNull
    public final TextView postTitle;

    /**
     * Set to the same SwipeLayout as rootView, so callers reach the SwipeLayout type from a field
     * as well as through getRoot.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    private PostCommentNotificationBinding(@NonNull SwipeLayout rootView, @NonNull CircleImageView authorAvatar, @NonNull TextView commentBody, @NonNull RelativeLayout container, @NonNull RelativeLayout contentBackground, @NonNull RelativeLayout deleteButton, @NonNull TextView deleteLabel, @NonNull ImageView icon, @NonNull TextView label, @NonNull RelativeLayout markAsReadButton, @NonNull TextView markAsReadLabel, @NonNull ImageView postCommentReadMarkIcon, @NonNull TextView postCommentTimeStamp, @NonNull TextView postTitle, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.commentBody = commentBody;
        this.container = container;
        this.contentBackground = contentBackground;
        this.deleteButton = deleteButton;
        this.deleteLabel = deleteLabel;
        this.icon = icon;
        this.label = label;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadLabel = markAsReadLabel;
        this.postCommentReadMarkIcon = postCommentReadMarkIcon;
        this.postCommentTimeStamp = postCommentTimeStamp;
        this.postTitle = postTitle;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostCommentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent, so no layout params from a list or other container are
        // applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostCommentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the row root
        // itself. A true attachToParent requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_ncenter_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostCommentNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block skips the return and drops to the error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.author_avatar;
            // The lookup passes R.id.author_avatar directly, and id holds the same value.
            // Assigning id first serves only the error message, so a new view added here needs
            // both lines kept in step.
            CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, R.id.author_avatar);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.comment_body;
            TextView commentBody = ViewBindings.findChildViewById(rootView, R.id.comment_body);
            if (commentBody == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_background;
            RelativeLayout contentBackground = ViewBindings.findChildViewById(rootView, R.id.content_background);
            if (contentBackground == null) {
                break missingId;
            }

            id = R.id.delete_button;
            RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_label;
            TextView deleteLabel = ViewBindings.findChildViewById(rootView, R.id.delete_label);
            if (deleteLabel == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
            if (label == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button;
            RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button);
            if (markAsReadButton == null) {
                break missingId;
            }

            id = R.id.mark_as_read_label;
            TextView markAsReadLabel = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_label);
            if (markAsReadLabel == null) {
                break missingId;
            }

            id = R.id.post_comment_read_mark_icon;
            ImageView postCommentReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.post_comment_read_mark_icon);
            if (postCommentReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.post_comment_time_stamp;
            TextView postCommentTimeStamp = ViewBindings.findChildViewById(rootView, R.id.post_comment_time_stamp);
            if (postCommentTimeStamp == null) {
                break missingId;
            }

            id = R.id.post_title;
            TextView postTitle = ViewBindings.findChildViewById(rootView, R.id.post_title);
            if (postTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because ViewBindings.findChildViewById
            // searches only the root's children and their descendants and never matches the root
            // itself. A root that is not a SwipeLayout throws ClassCastException here.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            // The same rootView is cast again for the first argument, so rootView and swipeLayout
            // refer to one object.
            return new PostCommentNotificationBinding((SwipeLayout) rootView, authorAvatar, commentBody, container, contentBackground, deleteButton, deleteLabel, icon, label, markAsReadButton, markAsReadLabel, postCommentReadMarkIcon, postCommentTimeStamp, postTitle, swipeLayout);
        }
        // The numeric ID is turned into its resource name, so the exception names, for example,
        // package:id/post_title rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
