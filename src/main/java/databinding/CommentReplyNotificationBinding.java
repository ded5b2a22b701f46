/*
 * Binds one notification row whose root is a SwipeLayout, together with its card, containers,
 * labels, read-mark icon, time stamp, subject title, and mark-as-read and delete buttons. inflate
 * builds the row from item_ncenter_reply and hands the root to bind, which looks up eleven child
 * views in a fixed order and fails on the first one absent. The root is stored twice, as rootView
 * and as swipeLayout, so both fields refer to the same object.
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
import com.google.android.material.card.MaterialCardView;
import com.senegence.android.senedots.R;

/**
 * Binds a comment-reply row of the notification centre, whose root is the SwipeLayout.
 */
public final class CommentReplyNotificationBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout contentBackground;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TextView deleteLabel;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TextView markAsReadLabel;

    @NonNull
    public final ImageView replyReadMarkIcon;

    @NonNull
    public final TextView replyTimeStamp;

    @NonNull
    public final TextView subjectTitle;

    /**
     * Same object as rootView, taken from the same cast of the root in bind.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    private CommentReplyNotificationBinding(@NonNull SwipeLayout rootView, @NonNull MaterialCardView card, @NonNull RelativeLayout container, @NonNull RelativeLayout contentBackground, @NonNull RelativeLayout deleteButton, @NonNull TextView deleteLabel, @NonNull TextView label, @NonNull RelativeLayout markAsReadButton, @NonNull TextView markAsReadLabel, @NonNull ImageView replyReadMarkIcon, @NonNull TextView replyTimeStamp, @NonNull TextView subjectTitle, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.contentBackground = contentBackground;
        this.deleteButton = deleteButton;
        this.deleteLabel = deleteLabel;
        this.label = label;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadLabel = markAsReadLabel;
        this.replyReadMarkIcon = replyReadMarkIcon;
        this.replyTimeStamp = replyTimeStamp;
        this.subjectTitle = subjectTitle;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached row: there is no parent, so the root gets no layout params from one.
     */
    @NonNull
    public static CommentReplyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentReplyNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends layout params here; attaching happens separately
        // below, and a true attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_ncenter_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentReplyNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup records its id first, so a break leaves id naming the first
        // missing view, checked in the order below.
        missingId: {
            id = R.id.card;
            // The lookup searches the views below rootView by id; null means this root has no such
            // descendant, and the remaining lookups are skipped.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
            if (card == null) {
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

            id = R.id.reply_read_mark_icon;
            ImageView replyReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.reply_read_mark_icon);
            if (replyReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.reply_time_stamp;
            TextView replyTimeStamp = ViewBindings.findChildViewById(rootView, R.id.reply_time_stamp);
            if (replyTimeStamp == null) {
                break missingId;
            }

            id = R.id.subject_title;
            TextView subjectTitle = ViewBindings.findChildViewById(rootView, R.id.subject_title);
            if (subjectTitle == null) {
                break missingId;
            }

            // The root serves as both the binding root and the swipeLayout field; a root that is
            // not a SwipeLayout throws ClassCastException here rather than a missing-view error.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new CommentReplyNotificationBinding((SwipeLayout) rootView, card, container, contentBackground, deleteButton, deleteLabel, label, markAsReadButton, markAsReadLabel, replyReadMarkIcon, replyTimeStamp, subjectTitle, swipeLayout);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/name, so
        // the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
