/*
 * Gives typed access to the item_ncenter_task row: twenty-one child views plus the root. Callers
 * either call inflate, which creates the layout and passes its new root to bind, or pass an
 * existing root to bind directly. bind looks each view up below the root in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. Only when every
 * lookup succeeds does it cast the root and build the holder, so the private root and the public
 * swipeLayout field end up as the same object.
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
 * Binds a task row: the task notifications of the notification centre and the task preview of
 * the search, whose root is the SwipeLayout.
 */
public final class TaskItemBinding {
    /**
     * Private and reached only through getRoot. It holds the same SwipeLayout instance as the
     * public swipeLayout field, because bind casts the one root view for both.
     */
    @NonNull
    private final SwipeLayout rootView;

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

    @NonNull
    public final TextView pointsCount;

    @NonNull
    public final ImageView pointsIcon;

    @NonNull
    public final TextView programName;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView summary;

    /**
     * Not looked up by ID. bind fills it with the root view itself, so it is the same instance
     * that getRoot() returns.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final RelativeLayout taskContainer;

    @NonNull
    public final ImageView taskCover;

    @NonNull
    public final ImageView taskImage;

    @NonNull
    public final TextView taskLabel;

    @NonNull
    public final ImageView taskReadMarkIcon;

    @NonNull
    public final ImageView taskStatusIcon;

    @NonNull
    public final RelativeLayout taskStatusIconContainer;

    @NonNull
    public final TextView taskTimeStamp;

    @NonNull
    public final TextView taskTitle;

    @NonNull
    public final TranslatableCompatTextView taskTransitionButton;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found. It stores the references it is given.
     */
    private TaskItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout deleteButton, @NonNull TranslatableCompatTextView deleteButtonText, @NonNull RelativeLayout itemContent, @NonNull RelativeLayout markAsReadButton, @NonNull TranslatableCompatTextView markAsReadButtonText, @NonNull TextView pointsCount, @NonNull ImageView pointsIcon, @NonNull TextView programName, @NonNull ImageView statusIcon, @NonNull TextView summary, @NonNull SwipeLayout swipeLayout, @NonNull RelativeLayout taskContainer, @NonNull ImageView taskCover, @NonNull ImageView taskImage, @NonNull TextView taskLabel, @NonNull ImageView taskReadMarkIcon, @NonNull ImageView taskStatusIcon, @NonNull RelativeLayout taskStatusIconContainer, @NonNull TextView taskTimeStamp, @NonNull TextView taskTitle, @NonNull TranslatableCompatTextView taskTransitionButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.deleteButtonText = deleteButtonText;
        this.itemContent = itemContent;
        this.markAsReadButton = markAsReadButton;
        this.markAsReadButtonText = markAsReadButtonText;
        this.pointsCount = pointsCount;
        this.pointsIcon = pointsIcon;
        this.programName = programName;
        this.statusIcon = statusIcon;
        this.summary = summary;
        this.swipeLayout = swipeLayout;
        this.taskContainer = taskContainer;
        this.taskCover = taskCover;
        this.taskImage = taskImage;
        this.taskLabel = taskLabel;
        this.taskReadMarkIcon = taskReadMarkIcon;
        this.taskStatusIcon = taskStatusIcon;
        this.taskStatusIconContainer = taskStatusIconContainer;
        this.taskTimeStamp = taskTimeStamp;
        this.taskTitle = taskTitle;
        this.taskTransitionButton = taskTransitionButton;
        this.title = title;
    }

    /**
     * Returns the top view of the row, which is the view to hand to a list or a parent. It is the
     * same instance as swipeLayout.
     */
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters for the root, so
     * the root's own size attributes take effect only once it is added to a parent.
     */
    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, so the parent only supplies layout parameters and the
     * inflater returns the layout's own root rather than the parent, which is what bind needs. If
     * attachToParent is true, parent must be non-null, or the addView call fails.
     */
    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ncenter_task, parent, false);
        if (attachToParent) {
            // Appends the row as the last child of parent. The layout parameters were already
            // generated from parent during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a root that is a ViewGroup with every listed ID somewhere below it, and that is itself
     * a SwipeLayout. The child search covers the root's descendants but not the root itself, so
     * the root is reached by a cast, not by ID. Calling bind again on the same root builds a new
     * holder over the same views.
     */
    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it names the view that was
        // missing, and this is the only way the code after the block learns which lookup failed.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. The block ends
        // in a return, so the code after it runs only after a break.
        missingId: {
            // The ID is set before each lookup so that the error message can name the view if it
            // is absent.
            id = R.id.delete_button;
            // If the root is not a ViewGroup, this first search already returns null. The error
            // then names delete_button, even though the real problem is the type of the root.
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

            id = R.id.points_count;
            TextView pointsCount = ViewBindings.findChildViewById(rootView, R.id.points_count);
            if (pointsCount == null) {
                break missingId;
            }

            id = R.id.points_icon;
            ImageView pointsIcon = ViewBindings.findChildViewById(rootView, R.id.points_icon);
            if (pointsIcon == null) {
                break missingId;
            }

            id = R.id.program_name;
            TextView programName = ViewBindings.findChildViewById(rootView, R.id.program_name);
            if (programName == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.status_icon);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
            if (summary == null) {
                break missingId;
            }

            id = R.id.task_container;
            RelativeLayout taskContainer = ViewBindings.findChildViewById(rootView, R.id.task_container);
            if (taskContainer == null) {
                break missingId;
            }

            // Example: a layout that lacks only task_cover passes the eleven checks before this
            // one, breaks here with id equal to R.id.task_cover, and the exception reports that
            // name.
            id = R.id.task_cover;
            ImageView taskCover = ViewBindings.findChildViewById(rootView, R.id.task_cover);
            if (taskCover == null) {
                break missingId;
            }

            id = R.id.task_image;
            ImageView taskImage = ViewBindings.findChildViewById(rootView, R.id.task_image);
            if (taskImage == null) {
                break missingId;
            }

            id = R.id.task_label;
            TextView taskLabel = ViewBindings.findChildViewById(rootView, R.id.task_label);
            if (taskLabel == null) {
                break missingId;
            }

            id = R.id.task_read_mark_icon;
            ImageView taskReadMarkIcon = ViewBindings.findChildViewById(rootView, R.id.task_read_mark_icon);
            if (taskReadMarkIcon == null) {
                break missingId;
            }

            id = R.id.task_status_icon;
            ImageView taskStatusIcon = ViewBindings.findChildViewById(rootView, R.id.task_status_icon);
            if (taskStatusIcon == null) {
                break missingId;
            }

            id = R.id.task_status_icon_container;
            RelativeLayout taskStatusIconContainer = ViewBindings.findChildViewById(rootView, R.id.task_status_icon_container);
            if (taskStatusIconContainer == null) {
                break missingId;
            }

            id = R.id.task_time_stamp;
            TextView taskTimeStamp = ViewBindings.findChildViewById(rootView, R.id.task_time_stamp);
            if (taskTimeStamp == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = ViewBindings.findChildViewById(rootView, R.id.task_title);
            if (taskTitle == null) {
                break missingId;
            }

            id = R.id.task_transition_button;
            TranslatableCompatTextView taskTransitionButton = ViewBindings.findChildViewById(rootView, R.id.task_transition_button);
            if (taskTransitionButton == null) {
                break missingId;
            }

            // This is the last lookup. Only when it succeeds are all twenty-one children known to
            // be present.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after every child is found. A root of the wrong type that is also
            // missing children therefore reports the missing ID. With every child present, a
            // ViewGroup root that is not a SwipeLayout fails here with ClassCastException.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            // rootView is cast a second time for the first argument. Both casts give the same
            // object, so getRoot() and swipeLayout can be used interchangeably.
            return new TaskItemBinding((SwipeLayout) rootView, deleteButton, deleteButtonText, itemContent, markAsReadButton, markAsReadButtonText, pointsCount, pointsIcon, programName, statusIcon, summary, swipeLayout, taskContainer, taskCover, taskImage, taskLabel, taskReadMarkIcon, taskStatusIcon, taskStatusIconContainer, taskTimeStamp, taskTitle, taskTransitionButton, title);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends in
        // a form such as id/task_cover after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing an unchecked exception means callers are not forced to catch it. The holder is
        // either fully built or not built at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
