/*
 * Binds a swipeable notification row whose root is a SwipeLayout. The root holds an avatar, a
 * digest container with its label, content, time stamp and icons, plus delete and mark-as-read
 * buttons, each with an icon and a label. bind is the only factory: it takes an inflated view,
 * resolves fourteen child ids under the root and passes them with the root to the private
 * constructor. The first absent id ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SwipeNotificationBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final CircleImageView authorAvatar;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final ImageView deleteButtonIcon;

    @NonNull
    public final TranslatableCompatTextView deleteButtonText;

    @NonNull
    public final RelativeLayout digestContainer;

    @NonNull
    public final TextView digestContent;

    @NonNull
    public final TextView digestLabel;

    @NonNull
    public final ImageView digestReadMarkIcon;

    @NonNull
    public final TextView digestTimeStamp;

    @NonNull
    public final ImageView digestTypeIcon;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final ImageView markAsReadButtonIcon;

    @NonNull
    public final TranslatableCompatTextView markAsReadButtonText;

    @NonNull
    public final RelativeLayout notificationContainer;

    /**
     * Same object as rootView, exposed under the layout's swipe_layout name.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Receives the root twice, as rootView and as swipeLayout; bind passes one instance for both.
     */
    private SwipeNotificationBinding(@NonNull SwipeLayout rootView,
            @NonNull CircleImageView authorAvatar, @NonNull RelativeLayout deleteButton,
            @NonNull ImageView deleteButtonIcon,
            @NonNull TranslatableCompatTextView deleteButtonText,
            @NonNull RelativeLayout digestContainer, @NonNull TextView digestContent,
            @NonNull TextView digestLabel, @NonNull ImageView digestReadMarkIcon,
            @NonNull TextView digestTimeStamp, @NonNull ImageView digestTypeIcon,
            @NonNull RelativeLayout markAsReadButton, @NonNull ImageView markAsReadButtonIcon,
            @NonNull TranslatableCompatTextView markAsReadButtonText,
            @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
        // The constructor only stores references and does no checks, relying on bind to pass
        // non-null views.
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.deleteButton = deleteButton;
        this.deleteButtonIcon = deleteButtonIcon;
        this.deleteButtonText = deleteButtonText;
        this.digestContainer = digestContainer;
        this.digestContent = digestContent;
        this.digestLabel = digestLabel;
        this.digestReadMarkIcon = digestReadMarkIcon;
        this.digestTimeStamp = digestTimeStamp;
        this.digestTypeIcon = digestTypeIcon;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonIcon = markAsReadButtonIcon;
        this.markAsReadButtonText = markAsReadButtonText;
        this.notificationContainer = notificationContainer;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeNotificationBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Fourteen lookups run in id order, stopping at the first null. Example: if author_avatar
        // and delete_button resolve but delete_button_icon does not, the remaining eleven ids are
        // never searched and the message names delete_button_icon.
        missingId: {
            id = R.id.author_avatar;
            // findChildViewById looks only beneath the root; a view with this id of another class
            // throws ClassCastException on assignment, not the missing-view error.
            CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, R.id.author_avatar);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.delete_button;
            // delete_button and mark_as_read_button are looked up as RelativeLayout containers,
            // separately from their icon and text children, so each part must carry its own id in
            // the layout.
            RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_button_icon;
            ImageView deleteButtonIcon = ViewBindings.findChildViewById(rootView, R.id.delete_button_icon);
            if (deleteButtonIcon == null) {
                break missingId;
            }

            id = R.id.delete_button_text;
            TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, R.id.delete_button_text);
            if (deleteButtonText == null) {
                break missingId;
            }

            id = R.id.digest_container;
            RelativeLayout digestContainer = ViewBindings.findChildViewById(rootView, R.id.digest_container);
            if (digestContainer == null) {
                break missingId;
            }

            id = R.id.digest_content;
            // digest_content, digest_label and digest_time_stamp are plain TextViews, while the
            // two button labels are translatable text views. Changing a view's class in the layout
            // means changing its type here and in the field.
            TextView digestContent = ViewBindings.findChildViewById(rootView, R.id.digest_content);
            if (digestContent == null) {
                break missingId;
            }

            id = R.id.digest_label;
            TextView digestLabel = ViewBindings.findChildViewById(rootView, R.id.digest_label);
            if (digestLabel == null) {
                break missingId;
            }

            id = R.id.digest_read_mark_icon;
            ImageView digestReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.digest_read_mark_icon);
            if (digestReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.digest_time_stamp;
            TextView digestTimeStamp = ViewBindings.findChildViewById(rootView, R.id.digest_time_stamp);
            if (digestTimeStamp == null) {
                break missingId;
            }

            id = R.id.digest_type_icon;
            ImageView digestTypeIcon = ViewBindings.findChildViewById(rootView, R.id.digest_type_icon);
            if (digestTypeIcon == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button;
            RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button);
            if (markAsReadButton == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button_icon;
            ImageView markAsReadButtonIcon = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button_icon);
            if (markAsReadButtonIcon == null) {
                break missingId;
            }

            id = R.id.mark_as_read_button_text;
            // mark_as_read_button_text is one of two TranslatableCompatTextView children; both are
            // looked up like any other view, with no extra setup here.
            TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, R.id.mark_as_read_button_text);
            if (markAsReadButtonText == null) {
                break missingId;
            }

            id = R.id.notification_container;
            // notification_container is the last child checked, so a layout missing only this view
            // still runs all thirteen earlier lookups first.
            RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notification_container);
            if (notificationContainer == null) {
                break missingId;
            }

            // A child search cannot find the root's own id, so the root is cast instead. This cast
            // comes after all lookups, so missing children are reported before a wrong root type
            // fails with ClassCastException.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new SwipeNotificationBinding((SwipeLayout) rootView, authorAvatar, deleteButton,
                    deleteButtonIcon, deleteButtonText, digestContainer, digestContent, digestLabel,
                    digestReadMarkIcon, digestTimeStamp, digestTypeIcon, markAsReadButton,
                    markAsReadButtonIcon, markAsReadButtonText, notificationContainer, swipeLayout);
        }
        // Reached only via break; id names the first missing child in lookup order, rendered by
        // getResourceName as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
