/*
 * Turns a view inflated from the new-message notification row layout into typed references, and
 * stops with an exception naming the first expected child it cannot find. The two inflate
 * overloads only produce the row view and hand it to bind. bind searches for twelve children in a
 * fixed order, then casts the root for both rootView and swipeLayout. The resulting object is a
 * plain holder of view references with no further state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.senegence.android.senedots.R;

/**
 * Binds a new-message row of the notification centre, whose root is the SwipeLayout.
 */
public final class MessageBinding {
    /**
     * Private and returned by getRoot. bind passes the same cast root for this field and for
     * swipeLayout.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TranslatableCompatTextView deleteButtonText;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TranslatableCompatTextView markAsReadButtonText;

    @NonNull
    public final CircleImageView messageAvatar;

    @NonNull
    public final RelativeLayout messageContainer;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageLabel;

    @NonNull
    public final ImageView messageReadMarkIcon;

    @NonNull
    public final TextView messageTimeStamp;

    @NonNull
    public final ImageView messageTypeIcon;

    @NonNull
    public final RelativeLayout notificationContainer;

    /**
     * Never looked up by id: it is the root view itself, so this field and getRoot refer to one
     * SwipeLayout.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Only bind calls this, and only once every lookup has succeeded, so no field is ever null.
     */
    private MessageBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout deleteButton, @NonNull TranslatableCompatTextView deleteButtonText, @NonNull RelativeLayout markAsReadButton, @NonNull TranslatableCompatTextView markAsReadButtonText, @NonNull CircleImageView messageAvatar, @NonNull RelativeLayout messageContainer, @NonNull TextView messageContent, @NonNull TextView messageLabel, @NonNull ImageView messageReadMarkIcon, @NonNull TextView messageTimeStamp, @NonNull ImageView messageTypeIcon, @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.deleteButtonText = deleteButtonText;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonText = markAsReadButtonText;
        this.messageAvatar = messageAvatar;
        this.messageContainer = messageContainer;
        this.messageContent = messageContent;
        this.messageLabel = messageLabel;
        this.messageReadMarkIcon = messageReadMarkIcon;
        this.messageTimeStamp = messageTimeStamp;
        this.messageTypeIcon = messageTypeIcon;
        this.notificationContainer = notificationContainer;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a detached row: with no parent, the root gets no parent-derived layout parameters
     * and is not added to any container.
     */
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is hard-coded false, so the row root rather than the parent comes back to
        // be bound. A non-null parent is used only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.item_ncenter_message, parent, false);
        // The row is added by hand only on request. Passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
        // Holds whichever id is being looked up, so after a failed lookup it still identifies the
        // missing view.
        int id;
        // A null lookup breaks out of this labelled block. Only a full set of twelve found views
        // reaches the return inside it, so the lines after the block run only on failure.
        missingId: {
            id = R.id.delete_button;
            RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_button_text;
            TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, R.id.delete_button_text);
            if (deleteButtonText == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button;
            RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button);
            if (markAsReadButton == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button_text;
            TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button_text);
            if (markAsReadButtonText == null) {
                break missingId;
            }

            id = R.id.message_avatar;
            // The lookups run in this order, so when several views are missing the one checked
            // earliest, here starting with delete_button, is the one reported.
            CircleImageView messageAvatar = ViewBindings.findChildViewById(rootView, R.id.message_avatar);
            if (messageAvatar == null) {
                break missingId;
            }

            id = R.id.message_container;
            RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, R.id.message_container);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, R.id.message_content);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_label;
            TextView messageLabel = ViewBindings.findChildViewById(rootView, R.id.message_label);
            if (messageLabel == null) {
                break missingId;
            }

            id = R.id.message_read_mark_icon;
            ImageView messageReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.message_read_mark_icon);
            if (messageReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.message_time_stamp;
            TextView messageTimeStamp = ViewBindings.findChildViewById(rootView, R.id.message_time_stamp);
            if (messageTimeStamp == null) {
                break missingId;
            }

            id = R.id.message_type_icon;
            ImageView messageTypeIcon = ViewBindings.findChildViewById(rootView, R.id.message_type_icon);
            if (messageTypeIcon == null) {
                break missingId;
            }

            id = R.id.notification_container;
            RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notification_container);
            if (notificationContainer == null) {
                break missingId;
            }

            // A cast, not a lookup. If the root is not a SwipeLayout, this throws
            // ClassCastException rather than the missing-view error.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new MessageBinding((SwipeLayout) rootView, deleteButton, deleteButtonText, markAsReadButton, markAsReadButtonText, messageAvatar, messageContainer, messageContent, messageLabel, messageReadMarkIcon, messageTimeStamp, messageTypeIcon, notificationContainer, swipeLayout);
        }
        // Example: if every view up to message_content is found but message_content is not, id
        // holds R.id.message_content, and getResourceName yields a name of the form
        // package:id/message_content for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
