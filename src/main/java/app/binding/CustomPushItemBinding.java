/*
 * Wraps one inflated notification-centre row so callers reach its twelve child views, plus the
 * root, through typed final fields instead of repeated lookups. Callers either use inflate, which
 * creates the row view and hands it to bind, or pass an already inflated view straight to bind.
 * bind looks up each child in a fixed order and either builds the binding with all of them or
 * throws on the first one absent, so a returned instance never holds a null view. The root
 * SwipeLayout is held twice: as rootView behind getRoot and as the public swipeLayout field.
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
import com.senegence.android.senedots.R;

/**
 * Binds a custom push row of the notification centre, whose root is the SwipeLayout.
 */
public final class CustomPushItemBinding {
    /**
     * Private so the root is reached through getRoot; it is the same object that swipeLayout
     * holds.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final RelativeLayout customPushContainer;

    @NonNull
    public final ImageView customPushIcon;

    @NonNull
    public final TextView customPushLabel;

    @NonNull
    public final TextView customPushMessage;

    @NonNull
    public final ImageView customPushReadMarkIcon;

    @NonNull
    public final TextView customPushTimeStamp;

    @NonNull
    public final TextView customPushTitle;

    @NonNull
    public final RelativeLayout deleteButton;

    @NonNull
    public final TranslatableCompatTextView deleteButtonText;

    @NonNull
    public final RelativeLayout itemContent;

    @NonNull
    public final RelativeLayout markAsReadButton;

    @NonNull
    public final TranslatableCompatTextView markAsReadButtonText;

    /**
     * Not looked up as a child: bind fills it by casting the root itself, so it always equals
     * getRoot().
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each stored reference is
     * non-null.
     */
    private CustomPushItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout customPushContainer, @NonNull ImageView customPushIcon, @NonNull TextView customPushLabel, @NonNull TextView customPushMessage, @NonNull ImageView customPushReadMarkIcon, @NonNull TextView customPushTimeStamp, @NonNull TextView customPushTitle, @NonNull RelativeLayout deleteButton, @NonNull TranslatableCompatTextView deleteButtonText, @NonNull RelativeLayout itemContent, @NonNull RelativeLayout markAsReadButton, @NonNull TranslatableCompatTextView markAsReadButtonText, @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.customPushContainer = customPushContainer;
        this.customPushIcon = customPushIcon;
        this.customPushLabel = customPushLabel;
        this.customPushMessage = customPushMessage;
        this.customPushReadMarkIcon = customPushReadMarkIcon;
        this.customPushTimeStamp = customPushTimeStamp;
        this.customPushTitle = customPushTitle;
        this.deleteButton = deleteButton;
        this.deleteButtonText = deleteButtonText;
        this.itemContent = itemContent;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonText = markAsReadButtonText;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Returns the same SwipeLayout instance as the swipeLayout field.
     */
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row's root layout_* params are not resolved against any
     * container and the view stays detached.
     */
    @NonNull
    public static CustomPushItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPushItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps the view
        // detached; attaching is then done by hand below. When attachToParent is true, parent must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_ncenter_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPushItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still names the child that was being
        // searched for.
        int id;
        // Labelled block: any failed lookup breaks out to the throw after it, skipping the
        // constructor; running to its end always returns a binding.
        missingId: {
            id = R.id.custom_push_container;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no descendant has the id or rootView is not a ViewGroup.
            RelativeLayout customPushContainer = ViewBindings.findChildViewById(rootView, R.id.custom_push_container);
            if (customPushContainer == null) {
                break missingId;
            }

            id = R.id.custom_push_icon;
            ImageView customPushIcon = ViewBindings.findChildViewById(rootView, R.id.custom_push_icon);
            if (customPushIcon == null) {
                break missingId;
            }

            id = R.id.custom_push_label;
            // The order of these checks decides what is reported when several views are missing:
            // with both label and title gone, the error names custom_push_label because it is
            // checked first.
            TextView customPushLabel = ViewBindings.findChildViewById(rootView, R.id.custom_push_label);
            if (customPushLabel == null) {
                break missingId;
            }

            id = R.id.custom_push_message;
            TextView customPushMessage = ViewBindings.findChildViewById(rootView, R.id.custom_push_message);
            if (customPushMessage == null) {
                break missingId;
            }

            id = R.id.custom_push_read_mark_icon;
            ImageView customPushReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.custom_push_read_mark_icon);
            if (customPushReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.custom_push_time_stamp;
            TextView customPushTimeStamp = ViewBindings.findChildViewById(rootView, R.id.custom_push_time_stamp);
            if (customPushTimeStamp == null) {
                break missingId;
            }

            id = R.id.custom_push_title;
            TextView customPushTitle = ViewBindings.findChildViewById(rootView, R.id.custom_push_title);
            if (customPushTitle == null) {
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

            id = R.id.item_content;
            RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, R.id.item_content);
            if (itemContent == null) {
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

            // The root is found by cast, not by id; a root of another class throws
            // ClassCastException here rather than the missing-view error.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new CustomPushItemBinding((SwipeLayout) rootView, customPushContainer, customPushIcon, customPushLabel, customPushMessage, customPushReadMarkIcon, customPushTimeStamp, customPushTitle, deleteButton, deleteButtonText, itemContent, markAsReadButton, markAsReadButtonText, swipeLayout);
        }
        // getResourceName turns the int id into a package:id/entry string; if the delete button
        // were the first view missing, the message would end in :id/delete_button.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout without a required child break at bind time instead of at
        // the first later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
