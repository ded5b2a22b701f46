/*
 * Wraps one inflated flagged-content row so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Construction runs one way: inflate turns the row
 * layout into views and hands the root to bind, which looks up each required child. Only bind
 * calls the private constructor. The root SwipeLayout is stored twice, as rootView behind getRoot
 * and as the public swipeLayout field, and both refer to one object. Nothing changes after
 * construction.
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
 * Binds a flagged-content row of the notification centre, whose root is the SwipeLayout.
 */
public final class FlaggedContentBinding {
    /**
     * Returned by getRoot; it is the same instance as swipeLayout, because bind passes the cast
     * root for both.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final CircleImageView authorAvatar;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TranslatableCompatTextView deleteButtonText;

    @NonNull
    public final RelativeLayout flagContainer;

    @NonNull
    public final TextView flagContent;

    @NonNull
    public final TextView flagLabel;

    @NonNull
    public final ImageView flagReadMarkIcon;

    @NonNull
    public final TextView flagTimeStamp;

    @NonNull
    public final ImageView flagTypeIcon;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TranslatableCompatTextView markAsReadButtonText;

    @NonNull
    public final RelativeLayout notificationContainer;

    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so each field is set
     * once and never holds null.
     */
    private FlaggedContentBinding(@NonNull SwipeLayout rootView, @NonNull CircleImageView authorAvatar, @NonNull RelativeLayout deleteButton, @NonNull TranslatableCompatTextView deleteButtonText, @NonNull RelativeLayout flagContainer, @NonNull TextView flagContent, @NonNull TextView flagLabel, @NonNull ImageView flagReadMarkIcon, @NonNull TextView flagTimeStamp, @NonNull ImageView flagTypeIcon, @NonNull RelativeLayout markAsReadButton, @NonNull TranslatableCompatTextView markAsReadButtonText, @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.deleteButton = deleteButton;
        this.deleteButtonText = deleteButtonText;
        this.flagContainer = flagContainer;
        this.flagContent = flagContent;
        this.flagLabel = flagLabel;
        this.flagReadMarkIcon = flagReadMarkIcon;
        this.flagTimeStamp = flagTimeStamp;
        this.flagTypeIcon = flagTypeIcon;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonText = markAsReadButtonText;
        this.notificationContainer = notificationContainer;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
     * get no parent to build layout params from.
     */
    @NonNull
    public static FlaggedContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given. The parent then only supplies
     * layout params for the root, and the inflater returns the row itself rather than the parent,
     * which is what bind needs.
     */
    @NonNull
    public static FlaggedContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ncenter_flag, parent, false);
        if (attachToParent) {
            // Attachment is done here by hand; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves twelve children under rootView in a fixed order and stops at the first one missing.
     * The id variable always holds the ID being looked up, so breaking out of the labelled block
     * leaves it naming the missing view. For example, if delete_button is absent, authorAvatar
     * succeeds, id is R.id.delete_button at the break, and the exception reports that resource's
     * full name.
     */
    @NonNull
    public static FlaggedContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.author_avatar;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this ID fails with ClassCastException rather than with a break.
            CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, R.id.author_avatar);
            if (authorAvatar == null) {
                break missingId;
            }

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

            id = R.id.flag_container;
            RelativeLayout flagContainer = ViewBindings.findChildViewById(rootView, R.id.flag_container);
            if (flagContainer == null) {
                break missingId;
            }

            id = R.id.flag_content;
            TextView flagContent = ViewBindings.findChildViewById(rootView, R.id.flag_content);
            if (flagContent == null) {
                break missingId;
            }

            id = R.id.flag_label;
            TextView flagLabel = ViewBindings.findChildViewById(rootView, R.id.flag_label);
            if (flagLabel == null) {
                break missingId;
            }

            id = R.id.flag_read_mark_icon;
            ImageView flagReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.flag_read_mark_icon);
            if (flagReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.flag_time_stamp;
            TextView flagTimeStamp = ViewBindings.findChildViewById(rootView, R.id.flag_time_stamp);
            if (flagTimeStamp == null) {
                break missingId;
            }

            id = R.id.flag_type_icon;
            ImageView flagTypeIcon = ViewBindings.findChildViewById(rootView, R.id.flag_type_icon);
            if (flagTypeIcon == null) {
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

            id = R.id.notification_container;
            RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notification_container);
            if (notificationContainer == null) {
                break missingId;
            }

            // The root is taken by cast rather than looked up, since findChildViewById searches
            // the root's children and not the root itself. A root that is not a SwipeLayout throws
            // ClassCastException here, and only after all children were found.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new FlaggedContentBinding((SwipeLayout) rootView, authorAvatar, deleteButton, deleteButtonText, flagContainer, flagContent, flagLabel, flagReadMarkIcon, flagTimeStamp, flagTypeIcon, markAsReadButton, markAsReadButtonText, notificationContainer, swipeLayout);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
