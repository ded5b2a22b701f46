/*
 * Turns a view inflated from the new-level notification row layout into typed references to its
 * children, and fails fast if any expected child is absent. Both inflate overloads end in bind.
 * bind looks up twelve children by id in a fixed order, casts the root, and passes everything to
 * the private constructor. The resulting object only holds view references and keeps no other
 * state. bind can also be called on its own for any view already inflated from the same layout.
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
 * Binds a new-level row of the notification centre, whose root is the SwipeLayout.
 */
public final class LevelBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object as swipeLayout, because
     * bind casts the one root view for both.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TranslatableCompatTextView deleteButtonText;

    @NonNull
    public final RelativeLayout levelContainer;

    @NonNull
    public final TextView levelLabel;

    @NonNull
    public final ImageView levelTypeIcon;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TranslatableCompatTextView markAsReadButtonText;

    @NonNull
    public final CircleImageView newLevelAvatar;

    @NonNull
    public final ImageView newLevelReadMarkIcon;

    @NonNull
    public final TextView newLevelTimeStamp;

    @NonNull
    public final TextView newLevelTitle;

    @NonNull
    public final RelativeLayout notificationContainer;

    /**
     * Not found by id: bind fills it with the root view itself, so this field and getRoot return
     * the same SwipeLayout.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Private, so bind is the only way to get an instance, and bind only calls it after every
     * lookup has returned non-null.
     */
    private LevelBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout deleteButton, @NonNull TranslatableCompatTextView deleteButtonText, @NonNull RelativeLayout levelContainer, @NonNull TextView levelLabel, @NonNull ImageView levelTypeIcon, @NonNull RelativeLayout markAsReadButton, @NonNull TranslatableCompatTextView markAsReadButtonText, @NonNull CircleImageView newLevelAvatar, @NonNull ImageView newLevelReadMarkIcon, @NonNull TextView newLevelTimeStamp, @NonNull TextView newLevelTitle, @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.deleteButtonText = deleteButtonText;
        this.levelContainer = levelContainer;
        this.levelLabel = levelLabel;
        this.levelTypeIcon = levelTypeIcon;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonText = markAsReadButtonText;
        this.newLevelAvatar = newLevelAvatar;
        this.newLevelReadMarkIcon = newLevelReadMarkIcon;
        this.newLevelTimeStamp = newLevelTimeStamp;
        this.newLevelTitle = newLevelTitle;
        this.notificationContainer = notificationContainer;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached row. With no parent, the inflater has no container to take layout
     * parameters from, and the row is not added anywhere.
     */
    @NonNull
    public static LevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row root itself rather than
        // the parent. A non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.item_ncenter_level, parent, false);
        // Attaching by hand keeps the returned binding pointing at the row. Passing true with a
        // null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails the error below can name
        // exactly that view.
        int id;
        // Each null result breaks out of this labelled block. The block returns a binding only
        // when all twelve views are found, so reaching the code after it always means a view is
        // missing.
        missingId: {
            id = R.id.delete_button;
            // The order of these steps decides which id is reported when several views are
            // missing: the first one checked wins.
            RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_button_text;
            TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, R.id.delete_button_text);
            if (deleteButtonText == null) {
                break missingId;
            }

            id = R.id.level_container;
            RelativeLayout levelContainer = ViewBindings.findChildViewById(rootView, R.id.level_container);
            if (levelContainer == null) {
                break missingId;
            }

            id = R.id.level_label;
            TextView levelLabel = ViewBindings.findChildViewById(rootView, R.id.level_label);
            if (levelLabel == null) {
                break missingId;
            }

            id = R.id.level_type_icon;
            ImageView levelTypeIcon = ViewBindings.findChildViewById(rootView, R.id.level_type_icon);
            if (levelTypeIcon == null) {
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

            id = R.id.new_level_avatar;
            CircleImageView newLevelAvatar = ViewBindings.findChildViewById(rootView, R.id.new_level_avatar);
            if (newLevelAvatar == null) {
                break missingId;
            }

            id = R.id.new_level_read_mark_icon;
            ImageView newLevelReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.new_level_read_mark_icon);
            if (newLevelReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.new_level_time_stamp;
            TextView newLevelTimeStamp = ViewBindings.findChildViewById(rootView, R.id.new_level_time_stamp);
            if (newLevelTimeStamp == null) {
                break missingId;
            }

            id = R.id.new_level_title;
            TextView newLevelTitle = ViewBindings.findChildViewById(rootView, R.id.new_level_title);
            if (newLevelTitle == null) {
                break missingId;
            }

            id = R.id.notification_container;
            RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notification_container);
            if (notificationContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a SwipeLayout throws
            // ClassCastException here instead of the missing-view error.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new LevelBinding((SwipeLayout) rootView, deleteButton, deleteButtonText, levelContainer, levelLabel, levelTypeIcon, markAsReadButton, markAsReadButtonText, newLevelAvatar, newLevelReadMarkIcon, newLevelTimeStamp, newLevelTitle, notificationContainer, swipeLayout);
        }
        // Example: if delete_button is present but delete_button_text is not, id still holds
        // R.id.delete_button_text. The exception message then ends with that resource's full name,
        // in the form package:id/delete_button_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
